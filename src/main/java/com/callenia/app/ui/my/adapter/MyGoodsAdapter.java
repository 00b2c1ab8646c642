/*
 * Binds GoodsDetailResult items to commodity cards: image, name, wait days, current price, a
 * struck-through original price and a fixed tag text. Both prices pass through DigitUtils.convert
 * and are shown with two decimals. The isHidden flag, set through setHidden, hides the profits
 * view only on rows bound after it is set. setHidden triggers no refresh, so rows already on
 * screen change only when rebound.
 */
package com.callenia.app.ui.my.adapter;

import android.graphics.Paint;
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

public class MyGoodsAdapter extends  BaseQuickAdapter<GoodsDetailResult, BaseViewHolder>{

    /**
     * Read on every convert call. It is false by default, so the profits view is left as the
     * layout defines it.
     */
    private boolean isHidden = false;

    public MyGoodsAdapter() {
        super(R.layout.item_all_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResult item) {

        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);

        Glide.with(mContext).load(item.getGoodsImages()).apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(iv_icon);

        // Wait days appear twice: inside a labelled text and as a suffix starting with a plus
        // sign, e.g. 7 gives "+7" followed by the day unit.
        helper.setText(R.id.tv_wait_day, String.format("等待天数：%d天",item.getGoodsWaitDays()));
        helper.setText(R.id.tv_tip,"精品");
        helper.setText(R.id.tv_name,item.getGoodsName());
        // %.2f rounds to two decimals, e.g. a converted value of 12.5 shows as ￥12.50.
        helper.setText(R.id.tv_price,String.format("￥%.2f", DigitUtils.convert(item.getNewDatePrice().doubleValue())));
        helper.setText(R.id.tv_days,"+"+ item.getGoodsWaitDays()+"天");

        TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_original_price);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //给originalPrice加上中划线
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginalPrice.setText(String.format("原价 ￥%.2f",DigitUtils.convert(item.getGoodsShowPrice())));

        helper.getView(R.id.line).setVisibility(View.VISIBLE);

        // Only the true case is handled. INVISIBLE keeps the view's space in the row, so the card
        // layout does not shift.
        if (isHidden){
            helper.getView(R.id.tv_profits).setVisibility(View.INVISIBLE);
        }

        Button btn_buy = (Button) helper.getView(R.id.btn_buy);
    }

    public void setHidden(boolean isHidden){
        this.isHidden = isHidden;
    }
}
