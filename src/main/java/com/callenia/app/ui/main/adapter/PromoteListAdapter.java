/*
 * Binds goods detail entries to promotion list rows. Each row shows the goods name, a sale price
 * formatted to one decimal place, and the goods image loaded with Glide using one default drawable
 * as both placeholder and error image.
 */
package com.callenia.app.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;

public class PromoteListAdapter extends BaseQuickAdapter<GoodsDetailResult, BaseViewHolder> {

    public PromoteListAdapter() {
        super(R.layout.activity_promote_sales_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResult bean) {
        ImageView imageView = helper.getView(R.id.iv_logo);
        helper.setText(R.id.tv_content,bean.getGoodsName());
        // The sale price is turned into a double, passed through DigitUtils.convert, and printed
        // with one decimal after a ￥ sign. For example, a result of 12.34 shows as ￥12.3.
        helper.setText(R.id.tv_price, String.format("￥%.1f",DigitUtils.convert(bean.getGoodsSalePrice().doubleValue())));
        // An empty image URL skips loading. A failed load shows the same default drawable as the
        // placeholder.
        if (StringUtils.isNotEmpty(bean.getGoodsImages())) {
            Glide.with(mContext).load(bean.getGoodsImages())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_shopdetail_default)
                            .error(R.drawable.icon_shopdetail_default))
                    .into(imageView);
        }
    }
}
