/*
 * Binds one order row per GoodsSellOrderResult in a list: order number, status label, goods image,
 * prices, spec, wait days, paid amount, quantity and countdown text are filled from the item, then
 * a switch on the order state decides which bottom buttons show and what they do. Button clicks
 * are handed to the single ItemClickListener registered through setItemClickListener, mostly with
 * the row position captured at bind time, some with the item itself. Several actions first open a
 * PayOrderDialog and only forward the click when the dialog reports "sure". Because holders are
 * recycled, convert resets views that some state branches change.
 */
package com.callenia.app.ui.order.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.my.activity.MyHangUpActivity;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;

/**
 * Quick-adapter over GoodsSellOrderResult items; all rows share one layout and one listener field.
 */
public class OrderHomeAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {
    /**
     * Every row is inflated from order_home_fragment_item_layout, so all view ids looked up in
     * convert must exist in that layout.
     */
    public OrderHomeAdapter() {
        super(R.layout.order_home_fragment_item_layout);
    }

    /**
     * Called by BaseQuickAdapter each time a row is bound, including when a recycled holder is
     * reused for another item, so any view a branch hides or relabels carries over unless reset
     * here.
     */
    @Override
    protected void convert(BaseViewHolder holder, final GoodsSellOrderResult item) {
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvOrderState = holder.getView(R.id.tv_order_state);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvProfit = holder.getView(R.id.tv_profit);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDeliveryDay = holder.getView(R.id.tv_delivery_day);
        TextView tvPreAmount = holder.getView(R.id.tv_pre_amount);
        TextView tvOldAmount = holder.getView(R.id.tv_old_amount);
        TextView tvParm = holder.getView(R.id.tv_parm);
        TextView tvModel = holder.getView(R.id.tv_model);
        TextView tvWaitDay = holder.getView(R.id.tv_wait_day);
        TextView tvTodayPrice = holder.getView(R.id.tv_today_price);
        TextView tvPayAmount = holder.getView(R.id.tv_pay_amount);
        TextView tvGoodNum = holder.getView(R.id.tv_good_num);

        TextView tvCountDown = holder.getView(R.id.tv_count_down);

        RelativeLayout rlBottom = holder.getView(R.id.rl_botton);
        // Reset before the state switch because state "10" hides the whole bottom bar; without
        // this a recycled holder from a "10" row would show no buttons for every other state.
        rlBottom.setVisibility(View.VISIBLE);

        String orderNo = item.getOrderNo();
        // Drives the main button switch below; a null value would make that String switch throw
        // NullPointerException.
        String orderState = item.getOrderState();
        //订单出售状态
        String orderSellState = item.getOrderSellState();
        //订单编码
        tvShopName.setText(String.format("订单编号   %s", orderNo));
        // The status text comes ready-made from the item rather than being derived from the state
        // code.
        tvOrderState.setText(item.getOrderStateLabel());

        //商品图片
        Glide.with(mContext).load(item.getGoodsImages())
              .apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(ivIcon);

        //日收益
        tvProfit.setText(String.format("收益\n%.2f元/日", DigitUtils.convert(item.getOrderSellProfit())));
        tvProfit.setVisibility(View.GONE);

        //产品名称
        tvName.setText(item.getGoodsName());
        //预发货时间
        tvDeliveryDay.setVisibility(item.getOrderState() == "03" ? View.GONE : View.VISIBLE);
        tvDeliveryDay.setText(String.format("等待时间 %s天", item.getWaitDayCount()));
        tvDeliveryDay.setVisibility(View.GONE);

        //产品售价
        tvPreAmount.setText(String.format("￥%.2f", DigitUtils.convert(item.getGoodsSalePrice())));

        //原价
        tvOldAmount.setText(String.format("原价：￥%.2f", DigitUtils.convert(item.getGoodsShowPrice())));
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, so
        // the original price is drawn crossed out.
        tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //产品规格
        if (StringUtils.isNotEmpty(item.getGoodsModel()) && StringUtils.isNotEmpty(item.getGoodsParm())) {
            tvParm.setText(String.format("规格：%s", item.getGoodsModel()) + " " + (String.format("%s", item.getGoodsParm())));
            tvModel.setVisibility(View.GONE);
        } else if (StringUtils.isNotEmpty(item.getGoodsModel()) && StringUtils.isEmpty(item.getGoodsParm())) {
            tvParm.setText(String.format("规格：%s", item.getGoodsModel()));
            tvModel.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(item.getGoodsModel()) && StringUtils.isNotEmpty(item.getGoodsParm())) {
            tvParm.setText(String.format("规格：%s", item.getGoodsParm()));
            tvModel.setVisibility(View.GONE);
        } else {
            tvParm.setText("规格：无");
            tvModel.setVisibility(View.GONE);
        }

        //等待天数
        tvWaitDay.setText(String.format("%s天", item.getInWaitDay()));

        //今日价格
        tvTodayPrice.setText("今日价：" + String.valueOf(DigitUtils.convert(item.getNewDatePrice())));


        //实付
        tvPayAmount.setText(String.format("实付￥%.2f", DigitUtils.convert(item.getOrderPayPrice())));

        //商品件数
        tvGoodNum.setText(String.format("%s件", (item.getGoodsBuyNum())));

        //倒计时 :小时 :分钟 :秒
        tvCountDown.setText(String.format("订单倒计时：%s时%s分%s秒", item.getHour(), item.getMin(), item.getS()));
        // Hidden by default; only states "00" and "01" make the countdown view visible again.
        tvCountDown.setVisibility(View.GONE);

        //按钮事件
        Button btnLeft = holder.getView(R.id.btn_left);
        Button btnRight = holder.getView(R.id.btn_right);

        // The position is read once when the row is bound, and every position-based callback below
        // passes this captured value, not the position at click time.
        int position = holder.getLayoutPosition();


        // Each branch sets the buttons for one order state; states with no case leave them
        // untouched.
        switch (orderState) {
            // Reuses the countdown view to show the expired text and removes both buttons.
            case "00": //订单已失效
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText("订单已失效");
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
            // Shows the countdown with a cancel button on the left and a continue-payment button
            // on the right.
            case "01":
                tvCountDown.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("取消订单");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("继续支付");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Cancelling asks for confirmation first; paying below goes straight to
                        // the listener.
                        PayOrderDialog payOrderDialog = new PayOrderDialog(mContext, "确定取消当前订单？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String result) {
                                // The callback fires only for the exact result "sure"; an empty,
                                // null or other result closes without action.
                                if (StringUtils.isNotEmpty(result) && result.equals("sure")) {
                                    if (mItemClickListener != null) {
                                        mItemClickListener.onItemCancleCilck(view, position);
                                    }
                                }
                            }
                        });
                        payOrderDialog.show();
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemPayCilck(view, position);
                        }
                    }
                });
                break;
            // The right button depends on the sell state: "01" offers applying to list for sale,
            // "02" shows that it is already listed. The left button is governed by the
            // identity-card flag.
            case "02":
                btnRight.setVisibility(View.VISIBLE);
                switch (orderSellState) {
                    case "01":  //申请挂卖
                        btnRight.setText("申请挂卖");
                        btnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // Listing for sale is confirmed through the dialog before
                                // onItemSellCilck is called.
                                PayOrderDialog payOrderDialog = new PayOrderDialog(mContext, "确定将当前商品设置成挂卖？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                                    @Override
                                    public void onChecked(String result) {
                                        if (StringUtils.isNotEmpty(result) && result.equals("sure")) {
                                            if (mItemClickListener != null) {
                                                mItemClickListener.onItemSellCilck(view, position);
                                            }
                                        }
                                    }
                                });
                                payOrderDialog.show();
                            }
                        });
                        break;
                    case "02":  //挂卖中
                        btnRight.setText("挂卖中");
                        // Already listed: the click starts the activity from
                        // MyHangUpActivity.newIndexIntent instead of calling a listener method.
                        btnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    mContext.startActivity(MyHangUpActivity.newIndexIntent(mContext));
                                }
                            }
                        });
                        break;
                }
                //身份证认证
                if (item.getNeedIdentityCard() == 1) {
                    btnLeft.setText("修改身份信息");
                    btnLeft.setVisibility(View.VISIBLE);
                } else if (item.getNeedIdentityCard() == 2) {
                    btnLeft.setText("添加身份信息");
                    btnLeft.setVisibility(View.VISIBLE);
                } else {
                    btnLeft.setVisibility(View.GONE);
                }

                // The listener is attached even when the button is hidden; a GONE view takes no
                // clicks, so it only matters for flags 1 and 2. The item, not the position, is
                // passed.
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemAddCard(view, item);
                        }
                    }
                });
                break;
            case "03":  //待发货
                //身份证认证
                if (item.getNeedIdentityCard() == 1) {
                    btnLeft.setText("修改身份信息");
                    btnLeft.setVisibility(View.VISIBLE);
                } else if (item.getNeedIdentityCard() == 2) {
                    btnLeft.setText("添加身份信息");
                    btnLeft.setVisibility(View.VISIBLE);
                } else {
                    btnLeft.setVisibility(View.GONE);
                }

                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemAddCard(view, item);
                        }
                    }
                });
                // Waiting for shipment: the right button sends a shipping reminder through the
                // listener.
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("提醒发货 ");
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemConsignmentRemindingCilck(view, position);
                        }
                    }
                });
                break;
            case "04":  //待收货
                //身份证认证
                if (item.getNeedIdentityCard() == 1) {
                    btnLeft.setText("修改身份信息");
                    btnLeft.setVisibility(View.VISIBLE);
                } else if (item.getNeedIdentityCard() == 2) {
                    btnLeft.setText("添加身份信息");
                    btnLeft.setVisibility(View.VISIBLE);
                } else {
                    btnLeft.setVisibility(View.GONE);
                }

                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemAddCard(view, item);
                        }
                    }
                });
                // Waiting for receipt: goods type "2" gets a QR-code button, any other or empty
                // type gets a confirm-receipt button.
                btnRight.setVisibility(View.VISIBLE);

                if (StringUtils.isNotEmpty(item.getGoodsType())) {
                    if (item.getGoodsType().equals("2")) {
                        // For type "2" the left button is hidden after the identity block ran, so
                        // the identity flag has no visible effect in this case.
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText("查看二维码");
                        btnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemLookScanCilck(view, position);
                                }
                            }
                        });
                    } else {
                        btnRight.setText("确认收货");
                        btnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemTakeDeliveryCilck(view, position);
                                }
                            }
                        });
                    }
                } else {
                    btnRight.setText("确认收货");
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemTakeDeliveryCilck(view, position);
                            }
                        }
                    });
                }
                break;
            case "99":  //已完成
                // Comment state 0 offers a first review, 1 and 3 offer an additional review, and 2
                // or any other value hides the left button.
                switch (item.getComment()) {
                    case 0:
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("评价");
                        break;
                    case 1:
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("追加评价");
                        break;
                    case 2:
                        btnLeft.setVisibility(View.GONE);
                        break;
                    case 3:
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("追加评价");
                        break;

                    default:
                        btnLeft.setVisibility(View.GONE);
                        break;
                }

                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("查看物流");

                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The comment state is read again at click time to choose between
                        // onItemComment and onItemAddComment; for 2 or other values the click does
                        // nothing.
                        if (item.getComment() == 0) {
                            mItemClickListener.onItemComment(view, item);
                        } else if (item.getComment() == 1 || item.getComment() == 3) {
                            mItemClickListener.onItemAddComment(view, item);
                        }
                    }
                });

                // Completed orders show a logistics button by default.
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemExpressCilck(view, position);
                        }
                    }
                });
                // Comparing from the literal side keeps a null goods type from throwing; type "2"
                // hides the logistics button, matching state "04" where the same type gets a QR
                // code instead of a receipt confirmation.
                if ("2".equals(item.getGoodsType())) {
                    btnRight.setVisibility(View.GONE);

                }
                break;
            // Exchange in progress: cancelling the exchange is confirmed through the dialog, while
            // logistics is opened directly.
            case "05":  //换货中
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("取消换货");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("查看物流");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        PayOrderDialog payOrderDialog = new PayOrderDialog(mContext, "确定取消换货？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String result) {
                                if (StringUtils.isNotEmpty(result) && result.equals("sure")) {
                                    if (mItemClickListener != null) {
                                        mItemClickListener.onItemCancelExchangeGoodsCilck(view, position);
                                    }
                                }
                            }
                        });
                        payOrderDialog.show();
                    }

                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemExpressCilck(view, position);
                        }
                    }
                });
                break;
            // Only a right button for entering a courier number, which reports through
            // onItemComfirmExchangeGoodsCilck.
            case "06":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("填写快递单号");
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemComfirmExchangeGoodsCilck(view, position);
                        }
                    }
                });
                break;
            // States "07" to "09" keep the bottom bar visible but hide both buttons.
            case "07":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);

                break;
            case "08":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
            case "09":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
            // Hides the entire bottom bar; the reset before the switch is what restores it for
            // later rows.
            case "10": //隐藏底部按钮栏
                rlBottom.setVisibility(View.GONE);

                break;

            // Any other state changes no button, so the buttons keep whatever visibility, text and
            // listener the holder already carries.
            default:

                break;
        }

    }

    /**
     * 按钮点击监听
     */
    public interface ItemClickListener {

        //挂卖
        void onItemSellCilck(View view, int position);

        //取消订单
        void onItemCancleCilck(View view, int position);

        //继续支付
        void onItemPayCilck(View view, int position);

        //订单详情
        void onItemOrderDetailCilck(View view, int position);

        //确认收货
        void onItemTakeDeliveryCilck(View view, int position);

        //查看物流
        void onItemExpressCilck(View view, int position);

        //查看二维码
        void onItemLookScanCilck(View view, int position);

        //添加身份信息
        void onItemAddCard(View view, GoodsSellOrderResult model);

        //提醒发货
        void onItemConsignmentRemindingCilck(View view, int position);

        //换货
        void onItemExchangeGoodsCilck(View view, int position);

        //确认换货
        void onItemComfirmExchangeGoodsCilck(View view, int position);

        //取消换货
        void onItemCancelExchangeGoodsCilck(View view, int position);

        //评价
        void onItemComment(View view, GoodsSellOrderResult model);

        //追加评价
        void onItemAddComment(View view, GoodsSellOrderResult model);
    }

    /**
     * Holds at most one listener; most handlers check it for null and then skip their callback.
     */
    private ItemClickListener mItemClickListener;

    /**
     * Replaces any previous listener. Handlers read the field when clicked, so a listener set
     * after rows are bound is still used.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
