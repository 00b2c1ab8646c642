/*
 * Binds each MySellOrderResult to one row of a hang-up list and reports the row's two button
 * actions over EventBus rather than through a listener. convert rebinds the ButterKnife fields to
 * the current row's views on every call, so the fields always point at the row bound last. The
 * item itself travels in each button's tag, which is what the click handler reads.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.listener.EventTypeBundle;
import com.callenia.app.model.bean.MySellOrderResult;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MyHangUpAdapter extends BaseQuickAdapter<MySellOrderResult, BaseViewHolder> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.tcOrderId)
    TextView tcOrderId;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.text_original_price)
    TextView textOriginalPrice;
    @BindView(R.id.btn_discount)
    Button btnDiscount;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.text_number)
    TextView text_number;
    @BindView(R.id.tv_profits)
    TextView tv_profits;

    public MyHangUpAdapter() {
        super(R.layout.my_hang_up_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySellOrderResult item) {
        // Rebinding on each call is what lets the shared fields and the @OnClick handler target
        // this row; without it they would still refer to an earlier row.
        ButterKnife.bind(this, holder.itemView);
        tcOrderId.setText("订单编号：" + item.getOrderNo());
        Glide.with(mContext).load(item.getGoodsImages())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_list_default))
                .into(ivIcon);
        textName.setText(item.getGoodsName());
        // Parameter first, then model, joined by a comma: parameter P1 and model M1 give "P1,M1".
        // With both empty it falls back to "规格：暂无".
        if (StringUtils.isNotEmpty(item.getGoodsParm()) && StringUtils.isNotEmpty(item.getGoodsModel())) {
            text.setText(item.getGoodsParm() + "," + item.getGoodsModel());
        } else if (StringUtils.isNotEmpty(item.getGoodsParm()) && StringUtils.isEmpty(item.getGoodsModel())) {
            text.setText("" + item.getGoodsParm());
        } else if (StringUtils.isEmpty(item.getGoodsParm()) && StringUtils.isNotEmpty(item.getGoodsModel())) {
            text.setText("" + item.getGoodsModel());
        } else {
            text.setText("规格：暂无");
        }
        // The profit is appended as it comes from the item; textTwo is hidden on the next lines,
        // so only tv_profits shows it, e.g. "3.5/日".
        textTwo.setText("收益\n￥" + item.getOrderSellProfit() + "/日");
        tv_profits.setText(item.getOrderSellProfit() + "/日");
        textTwo.setVisibility(View.GONE);
        String newDatePrice = String.format("￥%.2f", DigitUtils.convert(item.getNewDatePrice()));
        textOriginalPrice.setText("今日价：" + newDatePrice);
        tvDays.setText(item.getInWaitDay() + "天后发货");
        // The tags carry the item to onViewClicked, which has only the clicked view and cannot
        // rely on the fields, since they track the last-bound row.
        btnCancel.setTag(item);
        btnDiscount.setTag(item);
        text_number.setText("x" + item.getGoodsBuyNum());
    }

    /**
     * Both buttons of the row bound by ButterKnife.bind route here.
     */
    @OnClick({R.id.btnCancel, R.id.btn_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消挂卖
            case R.id.btnCancel:
                new PayOrderDialog(mContext, "确定取消当前挂卖？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                    @Override
                    public void onChecked(String sure) {
                        if (StringUtils.isNotEmpty(sure) && sure.equals("sure")) {
                            // Code 1 with the tagged item is posted only after the user confirms
                            // the cancel dialog with "sure".
                            EventBus.getDefault().post(new EventTypeBundle(1, view.getTag()));
                        }

                    }
                }).show();
                break;
            //立即折现
            case R.id.btn_discount:
                // Code 2 with the tagged item is posted at once, with no confirmation step.
                EventBus.getDefault().post(new EventTypeBundle(2, view.getTag()));
                break;
        }
    }
}
