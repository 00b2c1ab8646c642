/*
 * Shows the screen after a payment: a header with the paid amount, a payment-method icon and two
 * buttons sits above a two-column grid list, and the screen can ask the user to pick an identity
 * card for the order. initEventAndData reads the order details that newIndexIntent packs into the
 * Intent and wires up the header. When needIdentityCard is 2, or whenever a UserCard event
 * arrives, it asks the presenter for the user's cards. loadSelectUserCardPageSuccess turns that
 * reply into a CardListDialog, sends the chosen card back through fillUpOrderIdentity, and
 * loadFillUpOrderIdentitySuccess closes the dialog on success. For goods type "2" the header
 * button opens a popup with a QR code built from the order id.
 */
package com.callenia.app.ui.activities.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.Data;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.Scan;
import com.callenia.app.model.bean.UserCard;
import com.callenia.app.model.event.EventFinish;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.activities.cart.FavoriteCommodityAdapter;
import com.callenia.app.ui.commodity.widget.CardListDialog;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderPaySuccessActivity extends RootActivity<SaveCardInfoPresenter> implements SaveCardInfoContract.View {

    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    /**
     * Not bound by annotation; it lives in the list header and is looked up after the header is
     * inflated.
     */
    ImageView iv_pay_success_icon;

    /**
     * Holds the most recent QR popup so that the close icon and onStop can dismiss it.
     */
    private PopupWindow popupWindow;
    private FavoriteCommodityAdapter mFavoriteCommodityAdapter;

    /**
     * Replaced on every successful card fetch and dismissed once an identity submission returns
     * code 1.
     */
    private CardListDialog cardListDialog;

    /**
     * The extra keys written here must match those read in initEventAndData; payType travels as
     * "payment" and totalPrice as "payAmount".
     */
    public static Intent newIndexIntent(Context context, String orderNo, String payType, String totalPrice, String waitDayCount, String goodsType,String orderId, int needIdentityCard,String addressId) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("payment", payType);
        intent.putExtra("payAmount", totalPrice);
        intent.putExtra("waitDayCount", waitDayCount);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("needIdentityCard", needIdentityCard);
        intent.putExtra("addressId", addressId);
        return intent;
    }

    private String orderNo;
    private String orderId;
    private String addressId;
    /**
     * Only the value 2 triggers the card prompt; a missing extra reads as 0 and skips it.
     */
    private int needIdentityCard = 0;


    @Override
    protected SaveCardInfoPresenter initPresenter() {
        return new SaveCardInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("支付成功");
        // 支付成功，通知订单详情关闭、订单列表刷新
        RxBus.getInstance().post(new EventFinish());

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");

        String payType = intent.getStringExtra("payment");
        String totalPrice = intent.getStringExtra("payAmount");
        String waitDayCount = intent.getStringExtra("waitDayCount");
        final String goodsType = intent.getStringExtra("goodsType");
        orderId = intent.getStringExtra("orderId");
        addressId = intent.getStringExtra("addressId");
        needIdentityCard = intent.getIntExtra("needIdentityCard", 0);

        mFavoriteCommodityAdapter = new FavoriteCommodityAdapter();
        // The header is inflated without a parent and given to the adapter, so it shows as the
        // first item above the grid.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_success_header, null, false);
        mFavoriteCommodityAdapter.addHeaderView(headerView);
        TextView tvpayAmount = (TextView) headerView.findViewById(R.id.tv_pay_amount);
        Button btn_show_order = (Button) headerView.findViewById(R.id.btn_show_order);
        Button btn_back_home = (Button) headerView.findViewById(R.id.btn_back_home);
        btn_show_order.setVisibility(View.VISIBLE);
        iv_pay_success_icon = (ImageView) headerView.findViewById(R.id.iv_pay_success_icon);
        // A goodsType of "2" labels the button for the QR code, and any other non-empty value
        // labels it for the order list; null or empty keeps the layout's text.
        if (StringUtils.isNotEmpty(goodsType)) {
            if (goodsType.equals("2")) {
                btn_show_order.setVisibility(View.VISIBLE);
                btn_show_order.setText("查看二维码");
            } else {
                btn_show_order.setText("查看订单");
            }
        }

        btn_show_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same split as the label; when goodsType is null or empty the click does
                // nothing.
                if (StringUtils.isNotEmpty(goodsType)) {
                    if (goodsType.equals("2")) {
                        // The QR content is the JSON form of a Scan that carries the order id, not
                        // the bare id.
                        String id = orderId;
                        Scan scan = new Scan();
                        scan.setOrderId(id);
                        Gson gson = new Gson();
                        String data = gson.toJson(scan);
                        Log.e("999999", "id:" + data);
                        showScan(data);
                    } else {
                        Intent intent = new Intent(mContext, OrderHomeActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        btn_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A payType other than "1", "2" or "3" leaves the icon set in the layout.
        if ("1".equals(payType)) { // Alipay
            iv_pay_success_icon.setImageResource(R.drawable.icon_alipay_success);
        } else if ("2".equals(payType)) { // Wechat
            iv_pay_success_icon.setImageResource(R.drawable.icon_wechat_succcess);
        } else if ("3".equals(payType)) {
            iv_pay_success_icon.setImageResource(R.drawable.icon_pay_success);
        }
        // The amount is shown with two decimals, so a converted value of 12.5 appears as 12.50.
        tvpayAmount.setText(String.format("%.2f", DigitUtils.convert(totalPrice)));

        rv_shops.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_shops.setAdapter(mFavoriteCommodityAdapter);

        Log.e("11111111111", "needIdentityCard:" + needIdentityCard);

        // The card list is fetched at once only for orders that need an identity card.
        if (needIdentityCard == 2) {
            mPresenter.selectUserCardPage();
        }

        // Every UserCard posted on the bus refetches the card list, which rebuilds the dialog if
        // the reply has code 1; the subscription is kept in the inherited mSubscription field.
        mSubscription = RxBus.getInstance().toObservable(UserCard.class)
                .subscribe(new Action1<UserCard>() {
                    @Override
                    public void call(UserCard userCard) {
                        mPresenter.selectUserCardPage();
                    }
                });
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 0-1
     */
    public void backgroundAlpha(float alpha) {
        //得到Window的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置此窗口的透明度
        lp.alpha = alpha;
        //透明度生效
        getWindow().setAttributes(lp);
    }

    /**
     * The argument is the full QR content, and each call builds a new popup that replaces the one
     * held in popupWindow.
     */
    public void showScan(String id) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_scan_layout, null);
        Button btnBugOrder = (Button) contentView.findViewById(R.id.btn_bug);
        btnBugOrder.setVisibility(View.GONE);
        final ImageView ivImage = (ImageView) contentView.findViewById(R.id.iv_close);
        ImageView ivScan = (ImageView) contentView.findViewById(R.id.iv_scan);

        // Passing true makes the popup focusable, so it receives back presses and outside touches.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets the popup handle each touch in its usual way.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Dims the window to 0.4 while the popup is shown; the dismiss listener below sets it back
        // to 1.
        backgroundAlpha((float) 0.4);
        // rv_shops serves only as the anchor for the window; the popup is centred with no offset.
        popupWindow.showAtLocation(rv_shops, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        // With empty content no QR image is drawn, and the close icon's listener is attached only
        // in the else branch.
        if (TextUtils.isEmpty(id)) {
            showMsg("当前商品不存在，不能生成二维码");
        } else {
            // Draws a 360 by 360 pixel QR image and passes the launcher icon as its logo.
            ivScan.setImageBitmap(CodeUtils.createImage(id, 360, 360, BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)));
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here also runs the dismiss listener, which restores the window's full
        // opacity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The contract requires the address, save-card and change-identity callbacks, but this screen
     * does nothing with them.
     */
    @Override
    public void loadSelectOrderAddressSuccess(HttpResponseData<Data> data) {

    }

    @Override
    public void loadSelectOrderAddressFail(String message) {

    }

    @Override
    public void loadFillUpOrderIdentitySuccess(HttpResponseData<Data> data) {
        hideProgress();

        int code = data.getCode();
        String msg = data.getMsg();
        // Code 1 is success, 0 shows the server message, -1 sends the user to log in again, and
        // any other code is ignored.
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                // Closing the dialog here is what releases the user, because the dialog cannot be
                // cancelled.
                cardListDialog.dismiss();
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFillUpOrderIdentityFail(String message) {
        hideProgress();
        showMsg(message);
    }

    @Override
    public void loadSelectUserCardPageSuccess(HttpResponseBean responseBean) {
        hideProgress();

        int code = responseBean.getCode();
        String msg = responseBean.getMsg();
        // Uses the same code scheme as the identity submission; only code 1 builds the card
        // dialog.
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                Log.e("11111111111", "SUCCESS");
                // 显示dialog
                List<GoodsSellOrderResult> mDataList = new ArrayList<>();
                mDataList = responseBean.getData().getPage().getDataList();
                // Closes a dialog left open by an earlier fetch so that only one card list is on
                // screen.
                if (null != cardListDialog && cardListDialog.isShowing()) {
                    cardListDialog.dismiss();
                }
                // Picking a non-empty card id submits it with the stored addressId and orderId,
                // and the result comes back in loadFillUpOrderIdentitySuccess.
                cardListDialog = new CardListDialog(OrderPaySuccessActivity.this, mDataList, new CardListDialog.OnItemCheckedCommodityListener() {
                    @Override
                    public void onChecked(String CardId) {
                        // 提交选中的证件
                        if (StringUtils.isNotEmpty(CardId)) {
                            Log.e("11111111111111", "CARDID:" + CardId + ",addressId:" + addressId + ",orderId:" + orderId);
                            mPresenter.fillUpOrderIdentity(addressId, CardId, orderId);
                        }
                    }
                });
                // Back press cannot close the dialog; only a successful submission, a refetch or
                // onStop of the dialog's window closes it.
                cardListDialog.setCancelable(false);
                cardListDialog.show();
                break;
            case -1:
                doReLogin(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSelectUserCardPageFail(String message) {
        hideProgress();
        showMsg(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    /**
     * Part of the view contract; saving a card is not started from this screen.
     */
    @Override
    public void loadSaveUserCardSuccess(HttpResponseData<Data> data) {

    }

    @Override
    public void loadSaveUserCardFail(String message) {

    }

    @Override
    public void loadChangeOrderIdentitySuccess(HttpResponseData<Data> data) {

    }

    @Override
    public void loadChangeOrderIdentityFail(String message) {

    }

}
