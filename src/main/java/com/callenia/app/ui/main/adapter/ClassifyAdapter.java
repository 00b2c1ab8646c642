/*
 * Binds a code-list entry to a classify cell, setting its name and loading its image with a
 * default placeholder.
 */
package com.callenia.app.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.CodeList;
import com.callenia.app.utils.StringUtils;

public class ClassifyAdapter extends BaseQuickAdapter<CodeList, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeList bean) {

        helper.setText(R.id.tv_name,bean.getCodeName());

        ImageView imageView = helper.getView(R.id.imageView);
        // A non-empty URL loads through Glide with the default image as placeholder. An empty one
        // sets that same default directly, so a reused cell never keeps the previous entry's
        // picture.
        if (!StringUtils.isEmpty(bean.getCodeImg())){
            Glide.with(mContext).load(bean.getCodeImg())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_list_default))
                    .into(imageView);
        }else {
            imageView.setImageResource(R.drawable.icon_list_default);
        }
    }
}
