/*
 * Binds each GoodsDetailResult to an item_classify_goods row, filling the image, name, waiting
 * days, sale price, discount, original price, sales count and a sold-out mark. Prices and the
 * discount pass through DigitUtils.convert and are formatted with fixed decimals. The daily profit
 * line is filled and then hidden. Every visibility is set on both branches of its condition, so a
 * recycled row does not keep the previous item's state.
 */
package com.callenia.app.ui.home.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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
 * @describe 分类里面的商品数据适配器
 */
public class ClassifyGoodsAdapter extends BaseQuickAdapter<GoodsDetailResult, BaseViewHolder> {

    public ClassifyGoodsAdapter() {
        super(R.layout.item_classify_goods);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsDetailResult goodsDetailResult) {

        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        TextView shoujiaTextView = baseViewHolder.getView(R.id.tv_shoujia);
        TextView tvSubMoney = baseViewHolder.getView(R.id.tv_sub_money);
        TextView tvSalesNum = baseViewHolder.getView(R.id.tv_sales_num);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        if (StringUtils.isNotEmpty(goodsDetailResult.getGoodsImages())) {
            //分类商品图片
            Glide.with(mContext)
                    .load(goodsDetailResult.getGoodsImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(imageView);
        }
        // The profit text is still built, so getGoodsProfits() must be non-null even though the
        // view is hidden on the next line.
        baseViewHolder.setText(R.id.tv_profits, String.format( "收益\n%.1f元/日",DigitUtils.convert(goodsDetailResult.getGoodsProfits().doubleValue())));
        baseViewHolder.getView(R.id.tv_profits).setVisibility(View.GONE);
        baseViewHolder.setText(R.id.tv_wait_day, "总共等待天数：" + goodsDetailResult.getGoodsWaitDays() + "天");
        baseViewHolder.setText(R.id.tv_name, goodsDetailResult.getGoodsName());
        baseViewHolder.setText(R.id.tv_days, "+" + goodsDetailResult.getGoodsWaitDays() + "天");
        //售价
        baseViewHolder.setText(R.id.tv_price, String.format("%.2f" ,DigitUtils.convert(goodsDetailResult.getGoodsSalePrice().doubleValue())));
        // Reads back the text just set on tv_price; the 26 px span then covers the digits after
        // the dot, so for "8.90" the span runs from 2 to 4 and resizes "90".
        SpannableStringBuilder builder = new SpannableStringBuilder(tvPrice.getText().toString());
        builder.setSpan(new AbsoluteSizeSpan(26), tvPrice.getText().toString().indexOf(".") + 1, tvPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(builder);
        // 立减
        tvSubMoney.setText(String.format("立减%.0f元", DigitUtils.convert(goodsDetailResult.getGoodsPrivilege())));
        if (goodsDetailResult.getGoodsPrivilege() == 0) {
            tvSubMoney.setVisibility(View.GONE);
        } else {
            tvSubMoney.setVisibility(View.VISIBLE);
        }
        TextView tvOldAmount = baseViewHolder.getView(R.id.tv_original_price);
        tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // 原价
        tvOldAmount.setText(String.format("原价：￥%.2f",DigitUtils.convert(goodsDetailResult.getGoodsShowPrice())));
        // 销量
        tvSalesNum.setText(goodsDetailResult.getGoodsQuantity() + "人已付款");
        // 商品售罄
        if (goodsDetailResult.getKnum() == 0 && goodsDetailResult.getSurplus() == 0) {
            // The sold-out image shows only when getKnum() and getSurplus() are both 0; a non-zero
            // value in either keeps it hidden.
            baseViewHolder.setVisible(R.id.iv_sold_out, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_sold_out, false);
        }
    }
}
