/*
 * Shows one page-by-page list of the user's orders, filtered by a state string given through
 * newInstance, and lets each row start an action on its order. Lists are fetched through the
 * presenter: page 1 replaces the shared mOrderResults list and later pages are appended to it, and
 * the adapter displays that same list. Row buttons call back into this fragment, which either
 * opens another screen for the row's order or calls a presenter action. Each action's outcome
 * comes back through a matching load...Success or load...Fail callback, and code 1 there reloads
 * page 1. Pull-to-refresh, bus events, a successful payment, and returning from screens opened
 * with request code 3 also reload page 1. A popup draws a QR code from JSON holding the order id
 * and dims the window while it is open.
 */
package com.callenia.app.ui.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.PayResult;
import com.callenia.app.model.bean.Scan;
import com.callenia.app.model.event.EventFinish;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventRefreshOrderData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.activities.cart.OrderDetailActivity;
import com.callenia.app.ui.activities.cart.OrderPaySuccessActivity;
import com.callenia.app.ui.activities.cart.PayOrderActivity;
import com.callenia.app.ui.activities.cart.SaveCardInfoActivity;
import com.callenia.app.ui.my.activity.AddCommentActivity;
import com.callenia.app.ui.my.activity.CommentActivity;
import com.callenia.app.ui.my.activity.LogisticsActivity;
import com.callenia.app.ui.my.activity.ReturnGoodsActivity;
import com.callenia.app.ui.my.activity.ReturnGoodsTwoActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.ui.order.adapter.OrderHomeAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * A list screen that is also the presenter's view and the adapter's click listener, so every row
 * event and every server reply arrives at a method of this class.
 */
public class OrderHomeFragment extends RootFragment<OrderPresenter> implements OrderContract.View, BaseQuickAdapter.OnItemClickListener, OrderHomeAdapter.ItemClickListener {


    /**
     * Bound from the layout and given its layout manager and adapter in initEventAndData.
     */
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    public static final String ORDER_STATE_ALL = "";
    public static final String ORDER_STATE_OBLIGATION = "01";
    public static final String ORDER_STATE_WAITING = "02";
    public static final String ORDER_STATE_WAITING_DELIVER_GOODS = "03";
    public static final String ORDER_STATE_WAIT_RECEIVE = "04";
    /**
     * The only state value compared anywhere: it routes every reload to findMyOrderSucess instead
     * of findMyOrder.
     */
    public static final String ORDER_STATE_REFUND = "101";
    /**
     * Read from the "state" argument and dereferenced with equals on every reload path, so the
     * fragment relies on being built through newInstance with a non-null state.
     */
    private String mState;
    /**
     * The same instance is handed to the adapter with setNewData, so loads clear and fill it in
     * place and then notify. Adapter positions index straight into it.
     */
    private List<GoodsSellOrderResult> mOrderResults;
    private OrderHomeAdapter mAdapter;
    /**
     * Set in onItemPayCilck, together with the fields below that share this purpose, and read only
     * when mHandler opens the payment-success screen.
     */
    private String mOrderNo;
    private String mOrderId;
    private String mOrderPayPrice;
    /**
     * The Message.what tag posted by doAlipay's worker thread and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Not reassigned in this class, so the success screen always receives "1" as the pay type.
     */
    private String mOrderPayType = "1";
    /**
     * A 1-based page counter shared by every load. Refresh and reloads set it to 1, load-more
     * increments it before requesting, and loadMyOrderFail steps it back when it is above 1.
     * Example: page 2 is shown, load-more asks for 3 and fails, page returns to 2, and the next
     * load-more asks for 3 again.
     */
    private int page = 1;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    private String mWaitDayCount;
    private String goodsType = "";
    /**
     * Copied from the clicked row in onItemPayCilck. It stays 0 until a pay click happens.
     */
    private int needIdentityCard = 0;
    private String addressId = "";
    // 打开子页面的请求码，返回后刷新列表
    private final static int REQUEST_CODE = 3;


    /**
     * Stores the state under the "state" key that initEventAndData reads back.
     */
    public static OrderHomeFragment newInstance(String state) {
        OrderHomeFragment fragment = new OrderHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_home_fragment_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        mOrderResults = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mState = arguments.getString("state");
            // Both request calls send the page number as a decimal string, for example "1".
            if (mState.equals(ORDER_STATE_REFUND)) {
                mPresenter.findMyOrderSucess(mState, "" + page);

            } else {
                mPresenter.findMyOrder(mState, "" + page);
            }
            mAdapter = new OrderHomeAdapter();
            mAdapter.setNewData(mOrderResults);
            mAdapter.setItemClickListener(this);
            mAdapter.setOnItemClickListener(this);

            rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
            rvProperty.setAdapter(mAdapter);

        }

        // Each bus subscription is assigned to mSubscription in turn.
        mSubscription = RxBus.getInstance().toObservable(EventRefreshOrderData.class)
                .subscribe(new Action1<EventRefreshOrderData>() {
                    @Override
                    public void call(EventRefreshOrderData event) {
                        // 状态为101为退换货列表
                        page = 1;
                        if (mState.equals(ORDER_STATE_REFUND)) {
                            mPresenter.findMyOrderSucess(mState, "" + page);

                        } else {
                            mPresenter.findMyOrder(mState, "" + page);
                        }
                    }
                });

        // 添加刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadMyOrderSuccess clear the list before adding the new
                // rows, so a refresh replaces the data rather than appending it.
                page = 1;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that the reply is appended. A failed reply
                // undoes it in loadMyOrderFail.
                page++;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
            }
        });

        // 用户登录成功
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        // After a login succeeds, the first page is fetched again for the same
                        // state.
                        page = 1;
                        if (mState.equals(ORDER_STATE_REFUND)) {
                            mPresenter.findMyOrderSucess(mState, "" + page);

                        } else {
                            mPresenter.findMyOrder(mState, "" + page);
                        }
                    }
                });

        // 取消用户登录
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        // Cancelling login closes the host order activity through the App
                        // singleton.
                        App.getInstance().finishActivity(OrderHomeActivity.class);
                    }
                });


        mSubscription = RxBus.getInstance().toObservable(EventFinish.class)
                .subscribe(new Action1<EventFinish>() {
                    @Override
                    public void call(EventFinish eventFinish) {
                        // Any EventFinish posted on the bus reloads page 1.
                        page = 1;
                        if (mState.equals(ORDER_STATE_REFUND)) {
                            mPresenter.findMyOrderSucess(mState, "" + page);
                        } else {
                            mPresenter.findMyOrder(mState, "" + page);
                        }
                    }
                });
    }

    @Override
    public void loadMyOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                Log.e("ORDERHOME", "TOKEN_ILLEGAL");
                doReLogin(msg);
                break;
            case 1:
                List<GoodsSellOrderResult> list = data.getData().getPage().getDataList();
                // Only the first page clears. For example, page 1 with 10 rows and then page 2
                // with 5 rows leaves 15 rows.
                if (page == 1) {
                    mOrderResults.clear();
                }
                // A null or empty page adds nothing, so the rows already shown stay in place.
                if (CollectionUtil.isNotEmpty(list)) {
                    mOrderResults.addAll(list);
                }
                Log.e("ORDERHOME", "SIZE:" + mOrderResults.size());

                mAdapter.notifyDataSetChanged();

                // A new empty-state view is built and set on every successful load. The adapter
                // shows it in place of rows when the list is empty.
                if (mAdapter != null) {

                    // 添加一个显示内容为空的空布局
                    LoadingLayout mEmptyStateView = new LoadingLayout(mContext);
                    mEmptyStateView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mEmptyStateView.setEmptyText("还没有商品详情哦").setStatus(1);
                    mAdapter.setEmptyView(mEmptyStateView);
                }
                break;
        }
        mAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the load, so neither indicator is left
        // spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadMyOrderFail(String msg) {
        hideProgress();
        if (page > 1) {
            page--;
        }
        showMsg(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadCancelOrderSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 1:
                page = 1;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
                break;
        }
    }

    @Override
    public void loadCancelOrderFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDoPayOrderSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 1:
                String orderStr = data.getOrderId();
                Log.i("ORDERHOME", "orderStr:" + orderStr);
                StringUtils.isNotEmpty(orderStr);
                break;
        }
    }


    @Override
    public void loadDoPayOrderFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadUpdateOrderSellSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 1:
                showMsg("挂卖成功");
                page = 1;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
                break;
        }
    }

    @Override
    public void loadUpdateOrderSellFail(String msg) {
        hideProgress();
        showMsg(msg);
    }


    @Override
    public void loadTakeDeliveryrSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 1:
                showMsg(msg);
                page = 1;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
                break;
        }
    }


    @Override
    public void loadTakeDeliveryrFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadConsignmentRemindingSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 1:
                showMsg(msg);
                page = 1;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
                break;
        }

    }

    @Override
    public void loadConsignmentRemindingFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadCancelApplyExchangeGoodsSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 1:
                page = 1;
                if (mState.equals(ORDER_STATE_REFUND)) {
                    mPresenter.findMyOrderSucess(mState, "" + page);

                } else {
                    mPresenter.findMyOrder(mState, "" + page);
                }
                break;
        }
    }

    @Override
    public void loadCancelApplyExchangeGoodsFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                String orderState = goods.getOrderState();
                String goodId = goods.getGoodsId();

                startActivity(OrderDetailActivity.newIndexIntent(mContext, id, orderState, goodId));
            }
        }
    }

    @Override
    public void onItemPayCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                mOrderNo = goods.getOrderNo();
                mOrderId = goods.getId();
                mOrderPayPrice = goods.getOrderPayPrice();
                mWaitDayCount = goods.getWaitDayCount();
                goodsType = goods.getGoodsType();
                needIdentityCard = goods.getNeedIdentityCard();
                addressId = goods.getAddressId();

                startActivity(PayOrderActivity.newIndexIntent(mContext, id, mWaitDayCount, goodsType, addressId));
            }
        }
    }

    @Override
    public void onItemSellCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                mPresenter.doUpdateOrderSell(id, "02");
            }
        }
    }

    @Override
    public void onItemExchangeGoodsCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                startActivityForResult(ReturnGoodsActivity.newIndexIntent(mContext, goods), REQUEST_CODE);
            }
        }
    }

    @Override
    public void onItemCancelExchangeGoodsCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                mPresenter.doCancelApplyExchangeGoods(id);
            }
        }
    }

    @Override
    public void onItemComfirmExchangeGoodsCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                startActivityForResult(ReturnGoodsTwoActivity.newIndexIntent(mContext, goods), REQUEST_CODE);
            }
        }
    }

    @Override
    public void onItemCancleCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                mPresenter.doCancelOrder(id);
            }
        }
    }

    @Override
    public void onItemConsignmentRemindingCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                mPresenter.doConsignmentReminding(id);
            }
        }
    }

    @Override
    public void onItemExpressCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String expressNo = goods.getExpressNo();
                String orderState = goods.getOrderState();
                startActivity(LogisticsActivity.newIndexIntent(getActivity(), expressNo, goods.getGoodsImages(), goods.getGoodsName(), orderState, goods));
            }
        }
    }

    @Override
    public void onItemTakeDeliveryCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {

                String id = goods.getId();
                mPresenter.doTakeDelivery(id);
            }
        }
    }

    /**
     * Kept as a field so the close icon and onStop can dismiss the popup that is currently open.
     */
    private PopupWindow popupWindow;

    @Override
    public void onItemLookScanCilck(View view, int position) {
        // 查看二维码
        String id = mOrderResults.get(position).getId();

        Scan scan = new Scan();
        scan.setOrderId(id);
        showScan(new Gson().toJson(scan), position);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Builds a focusable popup as wide as the screen, dims the window, and shows the popup centred
     * over the refresh layout. It then checks the content and draws a QR image from it. An empty
     * content shows a message and returns before the image and close icon are set up.
     */
    public void showScan(String content, final int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_scan_layout, null);

        Button bugBtn = (Button) contentView.findViewById(R.id.btn_bug);
        ImageView closeImage = (ImageView) contentView.findViewById(R.id.iv_close);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_scan);


        popupWindow =
                new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        // Dims to 0.4 before showing. The dismiss listener restores 1, so every way of closing the
        // popup, including onStop, undoes the dimming.
        backgroundAlpha(0.4F);
        // 设置好参数之后再show
        popupWindow.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                backgroundAlpha(1f);

            }
        });

        bugBtn.setVisibility(View.GONE);

        bugBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectionUtil.isNotEmpty(mOrderResults)) {
                    GoodsSellOrderResult goods = mOrderResults.get(position);
                    if (goods != null) {
                        String id = goods.getId();
                        mPresenter.doTakeDelivery(id);
                    }
                }
            }
        });

        if (TextUtils.isEmpty(content)) {
            showMsg("当前商品不存在，不能生成二维码");
            return;
        }


        // The app launcher icon is drawn in the centre of a 360 by 360 QR bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap qrCodeBitmap = CodeUtils.createImage(content, 360, 360, bitmap);

        imageView.setImageBitmap(qrCodeBitmap);


        // The close icon only dismisses the popup, and the dismiss listener then restores the
        // window alpha.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onItemOrderDetailCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mOrderResults)) {
            GoodsSellOrderResult goods = mOrderResults.get(position);
            if (goods != null) {
                String id = goods.getId();
                String orderState = goods.getOrderState();
                String goodId = goods.getGoodsId();

                startActivity(OrderDetailActivity.newIndexIntent(mContext, id, orderState, goodId));
            }
        }
    }

    @Override
    public void onItemComment(View view, GoodsSellOrderResult goods) {
        startActivityForResult(CommentActivity.newIndexIntent(getActivity(), goods), 0x3);
    }

    @Override
    public void onItemAddComment(View view, GoodsSellOrderResult goods) {
        // Uses the same 0x3 request code, so adding a comment also refreshes the list on return.
        startActivityForResult(AddCommentActivity.newIndexIntent(getActivity(), goods), 0x3);

    }

    @Override
    public void onItemAddCard(View view, GoodsSellOrderResult goods) {
        // Passes an empty string and the order id. No result is awaited, so returning does not
        // reload.
        startActivity(SaveCardInfoActivity.newIndexIntent(getActivity(), "", goods.getId()));
    }

    /**
     * PayTask.payV2 blocks until payment ends, so it runs on a new thread. Its result map is
     * posted to mHandler under SDK_PAY_FLAG, and mHandler's handleMessage then updates the UI.
     */
    public void doAlipay(final String orderStr) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg("支付成功");
                        // 支付成功跳转到成功界面
                        page = 1;
                        if (mState.equals(ORDER_STATE_REFUND)) {
                            mPresenter.findMyOrderSucess(mState, "" + page);

                        } else {
                            mPresenter.findMyOrder(mState, "" + page);
                        }

                        // These values come from the most recent onItemPayCilck. Without one,
                        // mOrderNo, mOrderId, mOrderPayPrice and mWaitDayCount are null, goodsType
                        // and addressId are "", needIdentityCard is 0, and mOrderPayType is "1".
                        startActivity(OrderPaySuccessActivity.newIndexIntent(mContext, mOrderNo, mOrderPayType, mOrderPayPrice, mWaitDayCount, goodsType, mOrderId, needIdentityCard, addressId));
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        showMsg("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    // 调用onActivityResult结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode is not checked, so a child screen closed with any result still causes a
        // reload.
        super.onActivityResult(requestCode, resultCode, data);
        // 0x3 equals REQUEST_CODE, so the return-goods screens and the comment screens all reach
        // this branch.
        if (requestCode == 0x3) {
            Log.e("AAAAAAAAAA", "code:3");
            page = 1;
            if (mState.equals(ORDER_STATE_REFUND)) {
                Log.e("AAAAAAAAAA", "ORDER_STATE_REFUND:" + ORDER_STATE_REFUND);
                mPresenter.findMyOrderSucess(mState, "" + page);

            } else {
                mPresenter.findMyOrder(mState, "" + page);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses an open QR popup when the fragment stops, which also restores the window alpha
        // through the dismiss listener.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
