/*
 * Fills an item_fish_letters row from each ExpressNewsResult, copying the title, summary and time
 * as plain text. It loads the image through Glide with a placeholder when the path is non-empty.
 * The list of items is supplied at construction.
 */
package com.callenia.app.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.utils.StringUtils;

import java.util.List;

/**
 * @describe 鱼信列表的适配器
 */
public class FishLettersAdapter extends BaseQuickAdapter<ExpressNewsResult, BaseViewHolder> {
    public FishLettersAdapter(List<ExpressNewsResult> data) {
        super(R.layout.item_fish_letters, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressNewsResult item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvDate = helper.getView(R.id.tv_date);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvCount = helper.getView(R.id.tv_count);

        String drawablePath = item.getImages();
        String title = item.getTitle();
        String content = item.getSummary();
        String date = item.getTime();
        // An empty or missing image path skips the Glide request entirely.
        if (StringUtils.isNotEmpty(drawablePath)) {
            Glide.with(mContext)
                    .load(drawablePath)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(ivIcon);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        tvDate.setText(date);
        // The count label is the same fixed text for every row; nothing from the item feeds it.
        tvCount.setText(("1件宝贝"));

    }
}
