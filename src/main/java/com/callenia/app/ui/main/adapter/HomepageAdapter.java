/*
 * Binds goods detail entries to home-page cards. Each card shows the goods name, sale price,
 * waiting days, original price and a profits label that is then hidden. The goods image loads
 * through Glide with a shared mask-and-rounded-corner transformation. The image view reaches the
 * adapter through ButterKnife, which rebinds it to the current row on each convert call.
 */
package com.callenia.app.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.utils.StringUtils;

import jp.wasabeef.glide.transformations.MaskTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomepageAdapter extends BaseQuickAdapter<GoodsDetailResult, BaseViewHolder> {
    /**
     * This single field is shared by all rows. It points at the row most recently passed to
     * ButterKnife.bind, so it is valid only within that convert call.
     */
    @BindView(R.id.imgGoods)
    ImageView imgGoods;

    /**
     * Built once and reused for every image. It masks the bitmap with the default drawable and
     * rounds only the top corners with radius 10 and margin 0.
     */
    MultiTransformation mMultiTransformation = new MultiTransformation(new MultiTransformation(new MaskTransformation(R.drawable.icon_guamai_default)
            , new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)));

    public HomepageAdapter() {
        super(R.layout.home_page_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResult bean) {
        // Must run before the Glide call, or the load would target the image view of a previously
        // bound row.
        ButterKnife.bind(this, helper.itemView);
        helper.setText(R.id.text_name, bean.getGoodsName());
        helper.setText(R.id.tv_sale_price, "?" + bean.getNewDatePrice());
        helper.setText(R.id.tv_days, "+" + bean.getInWaitDay() + "天");
        helper.setText(R.id.tv_original_price, "原价" + " ￥" + bean.getGoodsPrice());
        ProgressBar progressBar = helper.getView(R.id.progress);
        // The literal backslash-n is swapped for a real line break, so the label and the amount
        // sit on two lines.
        helper.setText(R.id.tv_order_sell_profits, ("收益\\n" + bean.getOrderSellProfits() + "元/日").replace("\\n", "\n"));
        // The profits text is set but the view is hidden on every bind.
        helper.getView(R.id.tv_order_sell_profits).setVisibility(View.GONE);
        // The image load is skipped when there is no picture URL.
        if (StringUtils.isNotEmpty(bean.getGoodsPiiic())) {
            Glide.with(mContext).load(bean.getGoodsPiiic())
                    .apply(RequestOptions.bitmapTransform(mMultiTransformation))
                    .into(imgGoods);
        }
    }
}
