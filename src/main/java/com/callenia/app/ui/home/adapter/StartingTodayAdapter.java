/*
 * Binds each AllGoodsResult to a starting_today_item_layout row with the name, sale and original
 * prices, the waiting day count and an image. The daily profit line is set and then hidden.
 */
package com.callenia.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.AllGoodsResult;
import com.callenia.app.utils.StringUtils;

public class StartingTodayAdapter extends BaseQuickAdapter<AllGoodsResult, BaseViewHolder> {
    public StartingTodayAdapter() {
        super(R.layout.starting_today_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGoodsResult item) {
        // The image target is the view with id tv_profit, which the Glide load below fills.
        ImageView imageView = helper.getView(R.id.tv_profit);
        helper.setText(R.id.text_shop_name, item.getGoodsName());
        // Prices are concatenated exactly as the getters return them, with no rounding and no
        // DigitUtils conversion.
        helper.setText(R.id.tv_price, "￥ " + item.getGoodsSalePrice());
        helper.setText(R.id.tv_good_price, "原价 ￥" + item.getGoodsShowPrice());
        helper.setText(R.id.tv_day, "等待" + item.getGoodsWaitDayCount() + "天");
        helper.setText(R.id.tv_price_day, "收益\n" + item.getGoodsProfits() + "元/日");
        helper.getView(R.id.tv_price_day).setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(item.getGoodsImages())) {
            //鱼丸图片
            Glide.with(mContext).load(item.getGoodsImages()).into(imageView);
        }
    }
}
