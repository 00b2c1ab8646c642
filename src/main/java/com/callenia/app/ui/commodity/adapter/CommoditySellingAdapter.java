/*
 * Binds each GoodsSellOrderResult to a sell-order card showing the seller nickname, a model and
 * parameter summary with quantity, the unit price, days until shipping, the actual amount and a
 * discount badge. Two buttons open the buy screen and the detail screen for that order, both keyed
 * by the order id and goods type captured during binding.
 */
package com.callenia.app.ui.commodity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.activities.cart.SellOrderBuyActivity;
import com.callenia.app.ui.activities.cart.SellOrderDetailActivity;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;
import com.zhihu.matisse.compress.StringUtil;

public class CommoditySellingAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {
    public CommoditySellingAdapter() {
        super(R.layout.commodity_selling_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        String id = item.getId();
        // A null or empty nickname shows a placeholder seller label instead of the prefix alone.
        if (StringUtil.isEmpty(item.getNickName())) {
            helper.setText(R.id.text_order_id, "卖家：暂无昵称");
        } else {
            helper.setText(R.id.text_order_id, "卖家：" + item.getNickName());
        }
        // Picks one of four texts by which of model and parameter are non-empty; with model "A",
        // no parameter and 2 pieces the text is "A (2件)", and with neither present it is " (2件)",
        // keeping the leading space.
        if (StringUtils.isNotEmpty(item.getGoodsModel()) && StringUtils.isNotEmpty(item.getGoodsParameter())) {
            helper.setText(R.id.tv_day, item.getGoodsModel() + " " + item.getGoodsParameter() + " (" + item.getGoodsBuyNum() + "件)");
        } else if (StringUtils.isEmpty(item.getGoodsModel()) && StringUtils.isNotEmpty(item.getGoodsParameter())) {
            helper.setText(R.id.tv_day, item.getGoodsParameter() + " (" + item.getGoodsBuyNum() + "件)");
        } else if (StringUtils.isEmpty(item.getGoodsParameter()) && StringUtils.isNotEmpty(item.getGoodsModel())) {
            helper.setText(R.id.tv_day, item.getGoodsModel() + " (" + item.getGoodsBuyNum() + "件)");
        } else {
            helper.setText(R.id.tv_day,  " (" + item.getGoodsBuyNum() + "件)");
        }
        // The quantity suffix is added only above one; a quantity of zero or below matches neither
        // branch, so no price text is set in this pass.
        if (item.getGoodsBuyNum() == 1) {
            helper.setText(R.id.tv_price, "￥" + item.getNewDatePrice());
        } else if (item.getGoodsBuyNum() > 1) {
            helper.setText(R.id.tv_price, "￥" + item.getNewDatePrice() + "(" + item.getGoodsBuyNum() + "件)");
        }
        helper.setText(R.id.tv_weekday, item.getInWaitDay() + "天后发货");
        // The converted actual amount is printed to two decimal places in the default locale, so
        // 12.5 shows as ￥12.50.
        helper.setText(R.id.textView40, "￥" + String.format("%.2f", DigitUtils.convert(item.getActualMoney())));
        // The badge is hidden only when the discount is exactly zero; INVISIBLE keeps its space so
        // the card layout does not shift.
        if (item.getDiscountPrice() == 0) {
            helper.getView(R.id.iv_sell_logo).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_sell_logo).setVisibility(View.VISIBLE);
        }
        //购买
        helper.getView(R.id.btn_sell_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(SellOrderBuyActivity.newIndexIntent(mContext, "01", id, item.getGoodsType()));
            }
        });
        helper.getView(R.id.btn_sell_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(SellOrderDetailActivity.newIndexIntent(mContext, id, item.getGoodsType()));
            }
        });
    }

}
