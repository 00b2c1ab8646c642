/*
 * Binds coupon rows from CouponResult beans for two uses: showing a user's coupons with transfer
 * and use buttons, or choosing a coupon for a product when a goodsId is set. convert styles the
 * row by the coupon's state (0 valid, 1 expired, 3 transferred) and fills in price, threshold,
 * date range and name. It wires the two buttons to ItemButtonClickListener with the bound
 * position. setGoodsId and setIndex only affect rows bound after they are called.
 */
package com.callenia.app.ui.my.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.utils.StringUtils;

import java.util.List;

//优惠券适配器
public class CouponAdapter extends BaseQuickAdapter<CouponResult,BaseViewHolder> {
    private Activity activity;
    private ItemButtonClickListener listener;
    private String goodsId;
    /**
     * Layout position of the selected coupon; it starts at 0, so the first row is the marked one
     * until setIndex is called.
     */
    private int index;
    public CouponAdapter(List<CouponResult> data,Activity activity) {
        super(R.layout.item_coupon, data);
        this.activity =activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponResult item) {
        TextView tv_source = helper.getView(R.id.tv_source);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tv_price_desc = helper.getView(R.id.tv_price_desc);
        TextView tvFixingAmount = helper.getView(R.id.tvFixingAmount);

        TextView tv_state =helper.getView(R.id.tv_state);
        TextView tv_use = helper.getView(R.id.tv_use);

        ImageView iv_selected = helper.getView(R.id.iv_selected);

        final int position = helper.getLayoutPosition();

        // Donation 1 shows the transfer button; state 3 below can relabel and disable it, and a
        // set goodsId hides it again.
        if(item.getDonation()==1){
            tv_state.setText("去转赠");
            tv_state.setBackgroundResource(R.drawable.btn_order_detail);
            tv_state.setVisibility(View.VISIBLE);
        }else{
            tv_state.setVisibility(View.GONE);
        }

        if(item.getState()==0){  // 有效
            tv_price_desc.setTextColor(Color.parseColor("#ea047b"));
            tvPrice.setTextColor(Color.parseColor("#ea047b"));
            tv_source.setBackgroundResource(R.drawable.coupon_tip_1);
            tv_state.setEnabled(true);
            tv_use.setVisibility(View.VISIBLE);
            iv_selected.setVisibility(View.VISIBLE);

            //两种情形：1. 优惠券显示；  2.优惠券选择

            if(position < getItemCount()) {  //有选中状态
                if(index==position){
                    iv_selected.setVisibility(View.VISIBLE);
                }else{
                    iv_selected.setVisibility(View.GONE);
                }
            }else{
                iv_selected.setVisibility(View.VISIBLE);
            }


        }else if(item.getState()==1){   // 过期
            tv_price_desc.setTextColor(Color.parseColor("#666666"));
            tvPrice.setTextColor(Color.parseColor("#666666"));
            tv_source.setBackgroundResource(R.drawable.coupon_tip_2);
            tv_source.setTextColor(Color.parseColor("#666666"));

            tv_state.setVisibility(View.GONE);
            tv_use.setVisibility(View.GONE);

            iv_selected.setVisibility(View.GONE);
        }else if(item.getState()==3){ // 已转赠
            tv_state.setText("已转赠");
            tv_state.setBackgroundResource(R.drawable.coupon_tip_2);
            tv_use.setVisibility(View.GONE);
            tv_state.setEnabled(false);
        }


        tvPrice.setText(""+item.getPrice());
        tvFixingAmount.setText("满"+item.getFixingAmount()+"元可用");
        // Keeps only the text before the first space of each start and end time, so date-time
        // strings show just their date parts, joined by a tilde.
        tv_date.setText(item.getStarttime().split(" ")[0]+"~"+item.getEndtime().split(" ")[0]);
        tv_name.setText(item.getName());

        // Both click handlers capture the position at bind time and do nothing when no listener is
        // set.
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemBuutonClick(view, position);
                }

            }
        });

        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemUsedClick(v, position);
                }
            }
        });
        //跳转到商品详情，显示选择优惠券界面，展示可用的优惠券
        if(StringUtils.isNotEmpty(goodsId)){
            tv_state.setVisibility(View.GONE);
            tv_use.setVisibility(View.GONE);
        }else{
            //跳转到电子券领取商品详情, 则不显示选择
            iv_selected.setVisibility(View.GONE);
        }

    }

    public void setItemButtonClickListener(ItemButtonClickListener listener){
        this.listener = listener;
    }

    public interface ItemButtonClickListener {
        void onItemBuutonClick(View view, int postion);
        void onItemUsedClick(View view, int postion);
    }


    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIndex(int index){
        this.index = index;
    }


}
