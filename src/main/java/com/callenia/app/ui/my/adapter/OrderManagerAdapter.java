/*
 * Binds one sold-goods order row with order number, time, product image, name, unit price, SKU
 * text, quantity and a computed line total. The lower part shows one of two sections. When a scale
 * is present it splits the result into a profit percentage and a commission percentage; otherwise
 * it shows a single income figure. Each branch sets the visibility of both sections, so only one
 * is visible after a bind.
 */
package com.callenia.app.ui.my.adapter;

import java.math.BigDecimal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.StringUtils;

public class OrderManagerAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public OrderManagerAdapter() {
        super(R.layout.fragment_order_manager_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        helper.getLayoutPosition();
        TextView tvOrderNo = (TextView) helper.getView(R.id.tv_order_no);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvProductName = (TextView) helper.getView(R.id.tv_product_name);
        TextView tvProductPrice = (TextView) helper.getView(R.id.tv_product_price);
        TextView tvProductParam = (TextView) helper.getView(R.id.tv_product_param);
        TextView tvProductNumber = (TextView) helper.getView(R.id.tv_product_number);
        TextView tvProductTotalPrice = (TextView) helper.getView(R.id.tv_product_total_price);
        TextView tvLirun = (TextView) helper.getView(R.id.tv_lirun);
        TextView tvYongjin = (TextView) helper.getView(R.id.tv_yongjin);
        ImageView ivProduct = (ImageView) helper.getView(R.id.iv_product);
        LinearLayout linearPercent = (LinearLayout) helper.getView(R.id.linear_percent);
        LinearLayout linearProfit = (LinearLayout) helper.getView(R.id.linear_profit);
        TextView tvProfit = (TextView) helper.getView(R.id.tv_profit);
        TextView tvType = (TextView) helper.getView(R.id.tv_type);


        tvOrderNo.setText("订单号：" + item.getOrderNo());
        tvDate.setText(item.getCreatetime());
        Glide.with(mContext).load(item.getGoodsImages()).into(ivProduct);
        tvProductName.setText(item.getGoodsName());
        // Concatenating with "" turns the numeric price into its decimal text, e.g. 19.9 becomes
        // "19.9".
        tvProductPrice.setText("" + item.getGoodsSalePrice());
        tvProductParam.setText(item.getSkuParameter());
        tvProductNumber.setText("x" + item.getGoodsBuyNum());
        // Both operands go through BigDecimal.valueOf, which uses the double's shortest decimal
        // string, so 19.9 × 3 yields exactly 59.7 rather than the binary double product.
        double v = item.getGoodsSalePrice();
        double v1 = item.getGoodsBuyNum();
        // stripTrailingZeros drops the zeros the multiplication adds, and toPlainString avoids
        // exponent notation: 20.0 × 2.0 gives 40.00, which strips to 4E+1 and prints as "40".
        tvProductTotalPrice.setText(BigDecimal.valueOf(v).multiply(BigDecimal.valueOf(v1)).stripTrailingZeros().toPlainString());


        // Setting visibility in both branches keeps a recycled row from showing both sections.
        if (StringUtils.isNotEmpty(item.getScale())) {
            linearPercent.setVisibility(View.VISIBLE);
            linearProfit.setVisibility(View.GONE);
            // The scale must parse as a float. The profit share is its complement to 100, so scale
            // "30" shows profit 70.0% and commission 30.0%, each printed with a decimal as float
            // concatenation does.
            float scale = Float.valueOf(item.getScale());
            float v2 = 100 - scale;
            tvLirun.setText("利润比例：" + v2 + "%  " + item.getMainIncome() + "元");
            tvYongjin.setText("比例佣金：" + scale + "%  " + item.getIncome() + "元");
        } else {
            linearPercent.setVisibility(View.GONE);
            linearProfit.setVisibility(View.VISIBLE);
            // Without a scale, only the income figure is shown, followed by 元.
            tvProfit.setText("我的收益：" + item.getIncome() + "元");
        }


        tvType.setText(item.getOrderStateLabel());


    }
}
