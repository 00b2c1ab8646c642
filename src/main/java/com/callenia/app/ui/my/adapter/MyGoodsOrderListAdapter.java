/*
 * Binds each GoodsSellOrderResult to one row of an order list: order number, state label, image,
 * name, prices, spec, completion time, user id, amount paid and quantity. It then chooses which of
 * two action buttons to show, and what they do, from the order state code. Some clicks call the
 * registered ItemClickListener directly; others first open a PayOrderDialog, which forwards only
 * when it answers "sure". Each callback gets the clicked view and the row's layout position
 * captured at bind time, so the receiver must look the item up itself. The only shared state is
 * the listener from setItemClickListener; with none set, no callback runs, though confirmation
 * dialogs still open.
 */
package com.callenia.app.ui.my.adapter;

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

public class MyGoodsOrderListAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {
    public MyGoodsOrderListAdapter() {
        // Every row uses this one layout, so all views looked up in convert exist for every item
        // whatever its state.
        super(R.layout.order_home_fragment_item_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsSellOrderResult item) {
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);//订单编号
        TextView tv_order_state = helper.getView(R.id.tv_order_state);//订单状态
        ImageView iv_icon = helper.getView(R.id.iv_icon);//商品图片
        TextView tv_profit = helper.getView(R.id.tv_profit);//日收益
        TextView tv_name = helper.getView(R.id.tv_name);//商品名称
        TextView tv_delivery_day = helper.getView(R.id.tv_delivery_day);//等待天数
        TextView tv_pre_amount = helper.getView(R.id.tv_pre_amount);//当前金额
        TextView tv_old_amount = helper.getView(R.id.tv_old_amount);//原价
        TextView tv_parm = helper.getView(R.id.tv_parm);//参数
        TextView tv_model = helper.getView(R.id.tv_model);  //型号
        TextView tv_wait_day = helper.getView(R.id.tv_wait_day);//订单完成时间
        TextView tv_today_price = helper.getView(R.id.tv_today_price);//今日价
        TextView tv_pay_amount = helper.getView(R.id.tv_pay_amount);//实付
        TextView tv_good_num = helper.getView(R.id.tv_good_num);//商品数量
        TextView int_DownTime = helper.getView(R.id.tv_count_down);//倒计时
        RelativeLayout rl_botton = helper.getView(R.id.rl_botton);//底部信息
        TextView tv_sy_time = helper.getView(R.id.tv_sy_time);//订单完成时间标签
        View v_line = helper.getView(R.id.v_line);//view底线
        TextView tv_phone = helper.getView(R.id.tv_phone);//手机号
        // These resets run before the per-state logic, so the separator and the phone line show
        // and the today-price and profit views stay hidden for every order.
        v_line.setVisibility(View.VISIBLE);
        tv_today_price.setVisibility(View.GONE);
        tv_phone.setVisibility(View.VISIBLE);
        tv_profit.setVisibility(View.GONE);
        //获取商品订单编号
        String orderNo = item.getOrderNo();
        //获取订单状态
        String orderState = item.getOrderState();
        //获取挂卖订单状态
        String orderSellState = item.getOrderSellState();
        // With order number A1 the text reads "订单编号   A1", keeping the three spaces from the
        // format string.
        tv_shop_name.setText(String.format("订单编号   %s", orderNo));
        tv_order_state.setText(item.getOrderStateLabel());
        //加载图片
        Glide.with(mContext).load(item.getGoodsImages())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_list_default))
                .into(iv_icon);
        //商品收益
        tv_profit.setText(String.format("收益\n%.1f元/日", DigitUtils.convert(item.getOrderSellProfit())));
        // The profit text is still filled, but the view stays hidden, as the earlier reset already
        // made it.
        tv_profit.setVisibility(View.GONE);
        //商品名称
        tv_name.setText(item.getGoodsName());
        //是否可发货
        tv_delivery_day.setVisibility(item.getOrderState() == "03" ? View.GONE : View.VISIBLE);
        //等待天数
        String order_wait_day = item.getWaitDayCount();
        // The waiting-days text is filled, e.g. "等待时间 5天" for a wait count of 5, but the next line
        // hides the view whatever the state check above chose.
        tv_delivery_day.setText(String.format("等待时间 %s天", order_wait_day));
        tv_delivery_day.setVisibility(View.GONE);
        //商品当前价
        double goods_sale_price = item.getGoodsSalePrice();
        // Whatever DigitUtils.convert returns is printed with one decimal place, so a converted
        // 12.34 shows as "￥12.3".
        tv_pre_amount.setText(String.format("￥%.1f", DigitUtils.convert(goods_sale_price)));
        //商品原价
        double goods_show_price = item.getGoodsShowPrice();
        // The original price uses two decimals, unlike the current price, and is struck through by
        // the paint flags set next.
        tv_old_amount.setText(String.format("原价：￥%.2f", DigitUtils.convert(goods_show_price)));
        //中划线
        tv_old_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //商品参数
        if (StringUtils.isNotEmpty(item.getGoodsModel()) && StringUtils.isNotEmpty(item.getGoodsParm())) {
            // Model first, then parameter, separated by one space: model M1 and parameter P1 give
            // "规格：M1 P1".
            tv_parm.setText(String.format("规格：%s", item.getGoodsModel()) + " " + String.format("%s", item.getGoodsParm()));
            tv_model.setVisibility(View.GONE);
        } else if (StringUtils.isNotEmpty(item.getGoodsModel()) && StringUtils.isEmpty(item.getGoodsParm())) {
            tv_parm.setText(String.format("规格：%s", item.getGoodsModel()));
            tv_model.setVisibility(View.GONE);

        } else if (StringUtils.isEmpty(item.getGoodsModel()) && StringUtils.isNotEmpty(item.getGoodsParm())) {
            tv_parm.setText(String.format("规格：%s", item.getGoodsParm()));
            tv_model.setVisibility(View.GONE);
        } else {
            // Reached only when both model and parameter are empty; tv_model is hidden in all four
            // branches, so tv_parm alone carries the spec.
            tv_parm.setText("规格：无");
            tv_model.setVisibility(View.GONE);
        }

        // The completion label and value show only when a completion time is present and are
        // hidden otherwise, so recycled rows don't keep an old time.
        if (StringUtils.isNotEmpty(item.getOrderCompleteTime())) {
            tv_sy_time.setText("订单完成时间：");
            tv_wait_day.setText(String.format("%s", item.getOrderCompleteTime()));
            tv_sy_time.setVisibility(View.VISIBLE);
            tv_wait_day.setVisibility(View.VISIBLE);
        } else {
            tv_sy_time.setVisibility(View.GONE);
            tv_wait_day.setVisibility(View.GONE);

        }
        // The label says phone number, but the value printed is the item's user id.
        tv_phone.setText("手机号：" + item.getUserId());
        //实付
        tv_pay_amount.setText(String.format("实付:￥%s", item.getOrderPayPrice()));
        //商品数量
        tv_good_num.setText(String.format("%s件", item.getGoodsBuyNum()));

        //订单倒计时
        int_DownTime.setText(String.format("订单倒计时：%s时%s分%s秒", item.getHour(), item.getMin(), item.getS()));
        // The countdown is hidden by default; only states "00" and "01" show it again, and "00"
        // replaces the countdown text with an expired notice.
        int_DownTime.setVisibility(View.GONE);
        Button btn_left = helper.getView(R.id.btn_left);
        Button btn_right = helper.getView(R.id.btn_right);
        // Captured once at bind time; the click listeners below report this value, not the
        // position at click time.
        final int position = helper.getLayoutPosition();

        // A switch on a String throws NullPointerException when orderState is null. An unlisted
        // code takes the default branch and leaves both buttons as the recycled row had them.
        switch (orderState) {
            case "00"://已失效
                int_DownTime.setVisibility(View.VISIBLE);
                int_DownTime.setText("订单已失效");
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.GONE);
                break;
            case "01"://待付
                int_DownTime.setVisibility(View.VISIBLE);
                btn_left.setVisibility(View.VISIBLE);
                btn_left.setText("取消订单");
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setText("继续支付");
                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The cancel request is sent only after the user confirms in this dialog.
                        new PayOrderDialog(mContext, "确定取消当前订单？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String sure) {
                                // Any answer other than "sure", including null or empty, closes
                                // the flow without calling the listener.
                                if (StringUtils.isNotEmpty(sure) && sure.equals("sure")) {
                                    if (mItemClickListener != null) {
                                        mItemClickListener.onItemCancleCilck(view, position);
                                    }
                                }

                            }
                        }).show();
                    }
                });
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemPayCilck(view, position);
                        }
                    }
                });
                break;
            case "02"://已支付
                btn_left.setVisibility(View.VISIBLE);
                // The nested switch also needs a non-null orderSellState. With a code other than
                // "01" or "02", the left button is visible but keeps whatever text and listener
                // the row had before.
                switch (orderSellState) {
                    // Sell state "01" offers a hang-up request, which is sent only after
                    // confirmation in the dialog.
                    case "01":
                        btn_left.setText("申请挂卖");
                        btn_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                new PayOrderDialog(mContext, "确定将当前商品设置成挂卖？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                                    @Override
                                    public void onChecked(String sure) {
                                        if (StringUtils.isNotEmpty(sure) && sure.equals("sure")) {
                                            if (mItemClickListener != null) {
                                                mItemClickListener.onItemSellCilck(view, position);
                                            }
                                        }

                                    }
                                }).show();
                            }
                        });
                        break;
                    case "02":// 挂卖中
                        btn_left.setText("挂卖中");
                        btn_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    // The hang-up list opens only when an item listener has been
                                    // set, even though the listener itself is never called here.
                                    mContext.startActivity(MyHangUpActivity.newIndexIntent(mContext));
                                }

                            }
                        });
                        break;
                    default:
                        break;
                }
                // For paid orders the right button is hidden, so its reminder label and listener
                // below cannot be reached until another state shows it.
                btn_right.setVisibility(View.GONE);
                btn_right.setText("提醒发货 ");
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemConsignmentRemindingCilck(view, position);
                        }
                    }
                });
                break;
            case "03": //待发货
                btn_left.setVisibility(View.GONE);
                // Awaiting shipment: only a reminder button, which calls the listener with no
                // confirmation.
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setText("提醒发货 ");
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemConsignmentRemindingCilck(view, position);
                        }
                    }
                });

                break;
            case "04"://已发货
                // Shipped orders default to "view logistics" on the left and "confirm receipt" on
                // the right; goods type "2" overrides both below.
                btn_left.setVisibility(View.VISIBLE);
                btn_left.setText("查看物流");
                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemExpressCilck(view, position);
                        }
                    }
                });

                btn_right.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(item.getGoodsType())) {
                    // Goods type "2" hides logistics and turns the right button into a QR-code
                    // viewer; any other non-empty type confirms receipt.
                    if (item.getGoodsType().equals("2")) {
                        btn_left.setVisibility(View.GONE);
                        btn_right.setText("查看二维码");
                        btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemLookScanCilck(view, position);
                                }
                            }
                        });

                    } else {
                        btn_right.setText("确认收货");
                        btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemTakeDeliveryCilck(view, position);
                                }
                            }
                        });

                    }
                } else {
                    // An empty or null goods type is treated like an ordinary type and gets the
                    // confirm-receipt action.
                    btn_right.setText("确认收货");
                    btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemTakeDeliveryCilck(view, position);
                            }
                        }
                    });

                }

                break;
            case "99"://已完成
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setText("查看物流");
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemExpressCilck(view, position);
                        }
                    }
                });
                // Written as "2".equals(...) so a null goods type simply keeps the logistics
                // button visible.
                if ("2".equals(item.getGoodsType())) {
                    btn_right.setVisibility(View.GONE);
                }
                break;
            //-----------------------换货流程---------------//
            case "05"://换货中
                // During an exchange, cancelling needs dialog confirmation, while viewing
                // logistics calls the listener directly.
                btn_left.setVisibility(View.VISIBLE);
                btn_left.setText("取消换货");
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setText("查看物流");
                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        new PayOrderDialog(mContext, "确定取消换货？", new PayOrderDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String sure) {
                                if (StringUtils.isNotEmpty(sure) && sure.equals("sure")) {
                                    if (mItemClickListener != null) {
                                        mItemClickListener.onItemCancelExchangeGoodsCilck(view, position);
                                    }
                                }

                            }
                        }).show();

                    }
                });
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemExpressCilck(view, position);
                        }
                    }
                });
                break;
            case "06"://已同意换货，等待买家发货物流
                // After an exchange is approved, the only action is entering the buyer's tracking
                // number.
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setText("填写快递单号");
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemComfirmExchangeGoodsCilck(view, position);
                        }
                    }
                });

                break;
            case "07":
                // States "07", "08" and "09" hide both buttons and offer no action.
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.GONE);
                break;
            case "08":
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.GONE);
                break;
            case "09":
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.GONE);
                break;
            case "10":
                // The bottom area is hidden here, and the line after the switch hides it again for
                // every state.
                rl_botton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs after every branch, so the bottom area ends up hidden for every order whatever the
        // switch did.
        rl_botton.setVisibility(View.GONE);
    }

    /**
     * The receiver gets the clicked view and the bind-time layout position and must map that
     * position back to its own data.
     */
    public interface ItemClickListener {
        void onItemCancleCilck(View view, int position);//取消订单

        void onItemOrderDetailCilck(View view, int position);//订单详情

        void onItemExpressCilck(View view, int position);//物流

        void onItemTakeDeliveryCilck(View view, int position);//收货

        void onItemExchangeGoodsCilck(View view, int position);//申请换货

        void onItemCancelExchangeGoodsCilck(View view, int position);//取消换货

        void onItemComfirmExchangeGoodsCilck(View view, int position);//填写快递单号

        void onItemConsignmentRemindingCilck(View view, int position);//发起提醒

        void onItemLookScanCilck(View view, int position);//查看二维码

        void onItemPayCilck(View view, int position);//付款
        void onItemSellCilck(View view, int position);//申请挂卖

    }

    /**
     * Null until setItemClickListener is called; every callback site checks for null first.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


}
