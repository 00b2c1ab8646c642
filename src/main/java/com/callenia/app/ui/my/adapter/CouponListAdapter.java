/*
 * Lists coupon offers a member can claim, reusing GoodsSellOrderResult beans for price, category
 * name and validity days. Taps on the claim button go to an optional ItemButtonClickListener along
 * with the row position.
 */
package com.callenia.app.ui.my.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

import java.util.List;

//会员优惠券适配器
public class CouponListAdapter extends BaseQuickAdapter<GoodsSellOrderResult,BaseViewHolder> {
   private Activity activity;
   public CouponListAdapter(List<GoodsSellOrderResult> data,Activity activity) {
        super(R.layout.activity_coupon_item, data);
       this.activity =activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        LinearLayout  iv_icon = (LinearLayout)helper.getView(R.id.iv_icon);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_days = helper.getView(R.id.tv_days);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_get = helper.getView(R.id.tv_get);

        final int position = helper.getLayoutPosition();

        tv_price.setText(item.getPrice());
        tv_type.setText("使用品类："+item.getName());
        // Validity is shown as a count of days after claiming, not as a date range.
        tv_days.setText("使用时间：自领取后"+item.getEffectiveDays()+"天内有效");
        // The position is captured when the row is bound, and the tap is ignored if no listener is
        // set.
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemBuutonClick(view, position);
                }

            }
        });
    }

    private ItemButtonClickListener listener;
    public void setItemButtonClickListener(ItemButtonClickListener listener){
        this.listener = listener;
    }

    /**
     * Single callback; postion is the layout position of the row whose claim button was tapped.
     */
    public interface ItemButtonClickListener {
        void onItemBuutonClick(View view, int postion);
    }


}
