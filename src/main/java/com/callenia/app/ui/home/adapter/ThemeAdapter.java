/*
 * Binds each GoodsDetailResult to a theme_item_layout row: an image with a placeholder, the name,
 * the sale price, a struck-through original price and the waiting days.
 */
package com.callenia.app.ui.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;

/**
 * 专题
 */

public class ThemeAdapter extends BaseQuickAdapter<GoodsDetailResult, BaseViewHolder> {
    public ThemeAdapter() {
        super(R.layout.theme_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResult item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPreAmount = helper.getView(R.id.tv_pre_amount);
        TextView tvOldAmount = helper.getView(R.id.tv_old_amount);
        TextView tvDays = helper.getView(R.id.tv_days);
        // Strike-through and anti-aliasing are set together in one call, so both stay in effect.
        tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        String drawablePath = item.getGoodsImages();
        String title = item.getGoodsName();

        // The sale price arrives as a number and the original price as a string;
        // DigitUtils.convert is applied to each before two-decimal formatting.
        double preAmount = item.getGoodsSalePrice();
        String oldAmount = item.getGoodsShowPrice();
        // No Glide request is made when the image path is empty.
        if (StringUtils.isNotEmpty(drawablePath)) {
            Glide.with(mContext)
                    .load(drawablePath)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(ivIcon);
        }
        tvName.setText(title);
        tvPreAmount.setText(String.format("￥%.2f", DigitUtils.convert(preAmount)));
        tvOldAmount.setText(String.format("原价：￥%.2f", DigitUtils.convert(oldAmount)));
        // Waiting days get a leading plus, so 3 becomes "+3天".
        tvDays.setText("+" + item.getGoodsWaitDays() + "天");
    }
}
