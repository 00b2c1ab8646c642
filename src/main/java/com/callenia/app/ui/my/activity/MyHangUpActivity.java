/*
 * Lists the user's sell ("hang up") orders and lets each one be changed. The whole list comes from
 * findMySellOrder in one request, made on start, on pull-to-refresh, after login success and after
 * a successful cancel or update; load-more does nothing. Row actions arrive as EventTypeBundle
 * events over EventBus. Registration happens in initEventAndData and unregistration in onDestroy,
 * and eventSubscriber routes each event by type to a presenter call or a dialog. Tapping a row
 * opens the commodity details page for that order's goods id.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.listener.EventTypeBundle;
import com.callenia.app.model.bean.MySellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.my.adapter.MyHangUpAdapter;
import com.callenia.app.ui.my.widget.HangUpDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.LoadingLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/*
 * 我的挂卖
 */
public class MyHangUpActivity extends RootActivity<MyHangUpPresenter>
        implements MyHangUpContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    private MyHangUpAdapter myHangUpAdapter;
    /**
     * Backing list for the adapter; item clicks index into it by adapter position, so it must hold
     * the same rows the adapter shows.
     */
    private List<MySellOrderResult> mySellOrderResultList;

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, MyHangUpActivity.class);
    }


    @Override
    protected MyHangUpPresenter initPresenter() {
        return new MyHangUpPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registers for the EventTypeBundle events handled in eventSubscriber; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("我的挂卖");
        mySellOrderResultList = new ArrayList<>();
        myHangUpAdapter = new MyHangUpAdapter();
        myHangUpAdapter.setOnItemClickListener(this);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(myHangUpAdapter);

        mPresenter.findMySellOrder();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.findMySellOrder();
            }
        });
        // No paging here; findMySellOrder returns the full list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                mPresenter.findMySellOrder();
            }
        });
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                App.getInstance().finishActivity(MyHangUpActivity.class);
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position matches this list because the adapter was given this same list via setNewData.
        String id = mySellOrderResultList.get(position).getGoodsId();
        mContext.startActivity(CommodityDetailsActivity.newIndexIntent(mContext, id, 0 ,""));

    }


    @Override
    public void loadMySellOrderSuccess(HttpResponseData<List<MySellOrderResult>> data) {
        hideProgress();
        // Every response carries the full list, so old rows are dropped before refilling.
        mySellOrderResultList.clear();
        List<MySellOrderResult> data1 = data.getData();
        if (CollectionUtil.isNotEmpty(data1)) {
            mySellOrderResultList.addAll(data1);
        }
        //填充数据
        myHangUpAdapter.setNewData(mySellOrderResultList);
        myHangUpAdapter.notifyDataSetChanged();
        if (myHangUpAdapter != null) {
            LoadingLayout loadingLayout = new LoadingLayout(mContext);
            loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loadingLayout.setEmptyText("还没有挂卖订单哦").setStatus(1);
            myHangUpAdapter.setEmptyView(loadingLayout);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMySellOrderFail(String msg) {
        hideProgress();
        showMsg(msg);
        refreshLayout.finishRefresh();
    }

    /**
     * Code 1 confirms and reloads the list, -1 triggers a re-login, and 0 shows the server
     * message.
     */
    @Override
    public void loadCancelOrderSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                showMsg("取消成功");
                mPresenter.findMySellOrder();
                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadCancelOrderFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * Same code handling as cancel: 1 confirms and reloads the list, -1 triggers a re-login, and 0
     * shows the message.
     */
    @Override
    public void setUpdateOrderSellSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                showMsg("设置折扣成功");
                mPresenter.findMySellOrder();

                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUpdateOrderSellFail(String msg) {

        hideProgress();
        showMsg(msg);
    }


    @Subscribe
    public void eventSubscriber(EventTypeBundle bundle) {
        // Type 1 carries a MySellOrderResult to change its sell type, type 2 one to show in a
        // dialog, and type 3 an "id,discount" string.
        switch (bundle.getType()) {
            case 1:
                /**修改挂卖方式*/
                MySellOrderResult mySellOrderResult = (MySellOrderResult) bundle.getText();
                // The sell-type code "01" is sent as a literal.
                mPresenter.doUpdateOrderSell(mySellOrderResult.getId(), "01");


                break;
            case 2:
                /**显示挂卖对话框*/
                HangUpDialog hangUpDialog = new HangUpDialog();
                Bundle bundle1 = new Bundle();
                // The order goes into the dialog's arguments as a Serializable under the key
                // "data".
                bundle1.putSerializable("data", (MySellOrderResult) bundle.getText());
                hangUpDialog.setArguments(bundle1);
                hangUpDialog.show(getSupportFragmentManager(), "HangUpDialog");

                break;

            case 3:
                /**设置折扣，文本格式为 "id,折扣"*/
                String text = (String) bundle.getText();
                // For example "12,8" stores discount 8 in Hawk under "discount", then requests id
                // "12" with discount 8.0.
                Hawk.put("discount", Integer.parseInt(text.split(",")[1]));
                mPresenter.doUpdateOrderProfitDiscount(text.split(",")[0], Double.parseDouble(text.split(",")[1]));
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so EventBus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int  getLayoutId() {
        return R.layout.my_hang_up_layout;
    }
}
