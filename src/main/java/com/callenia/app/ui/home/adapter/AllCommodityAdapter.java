/*
 * Binds each GoodsDetailResult to an item_all_commodity row. It fills an image loaded by Glide
 * with a placeholder, the name, the waiting days in two wordings, and a two-decimal price whose
 * fractional digits get their own size. It also shows a struck-through original price and an
 * optional discount badge. Both prices pass through DigitUtils.convert before formatting.
 */
package com.callenia.app.ui.home.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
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
 * @describe 全部商品数据适配器
 */
public class AllCommodityAdapter extends BaseQuickAdapter<GoodsDetailResult, BaseViewHolder> {
    private boolean isHidden = false;

    public AllCommodityAdapter() {
        super(R.layout.item_all_commodity);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsDetailResult goodsDetailResult) {

        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        TextView tvPrivilege = baseViewHolder.getView(R.id.tv_privilege);

        TextView textView = baseViewHolder.getView(R.id.tv_price);
        if (StringUtils.isNotEmpty(goodsDetailResult.getGoodsImages())) {
            //鱼丸图片
            Glide.with(mContext)
                    .load(goodsDetailResult.getGoodsImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(imageView);
        }
        baseViewHolder.setText(R.id.tv_wait_day, String.format("等待天数：%d天", goodsDetailResult.getGoodsWaitDays()));
        baseViewHolder.setText(R.id.tv_name, goodsDetailResult.getGoodsName());
        // Writes the formatted price into the same TextView held in textView, so the next lines
        // read back exactly this string.
        baseViewHolder.setText(R.id.tv_price, String.format("%.2f", DigitUtils.convert(goodsDetailResult.getNewDatePrice().doubleValue())));
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        // The span covers everything after the first dot up to the end at size 26 px, so "12.50"
        // resizes "50" (start 3, end 5); with no dot, indexOf gives -1 and the span starts at 0,
        // covering the whole text.
        builder.setSpan(new AbsoluteSizeSpan(26), textView.getText().toString().indexOf(".") + 1, textView.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        baseViewHolder.setText(R.id.tv_days, (goodsDetailResult.getGoodsWaitDays()) + "天后发货");
        TextView tvOldAmount = baseViewHolder.getView(R.id.tv_original_price);
        tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces rather than adds, so only this call's flags stay in effect: the text
        // is drawn anti-aliased and struck through.
        tvOldAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldAmount.setText(String.format("原价 ￥%.2f", DigitUtils.convert(goodsDetailResult.getGoodsShowPrice())));
        baseViewHolder.getView(R.id.line).setVisibility(View.VISIBLE);

        Button btnBuy = baseViewHolder.getView(R.id.btn_buy);

        // Both branches set visibility because rows are reused; a zero privilege hides the badge,
        // and any other value shows text such as "立减5元" for 5.
        if (goodsDetailResult.getGoodsPrivilege() == 0) {
            tvPrivilege.setVisibility(View.GONE);
        } else {
            tvPrivilege.setVisibility(View.VISIBLE);
            tvPrivilege.setText("立减" + goodsDetailResult.getGoodsPrivilege() + "元");
        }
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }
}
