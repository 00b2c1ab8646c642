/*
 * Shows the user's saved addresses in a RecyclerView. Depending on the intentType extra, tapping a
 * row either opens that address for editing or returns it to the caller. Loading, deleting and
 * setting the default all go through AddressPresenter, whose replies come back to the load*
 * methods. Each success method dispatches on the response code. The list is reloaded on
 * pull-to-refresh, on the EventUpdateData and EventLoginSuccess bus events, after a default is
 * set, and whenever an AddAddressActivity started with REQUEST_CODE returns.
 */
package com.callenia.app.ui.address.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventUpdateData;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.address.adapter.AddressAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddressActivity extends RootActivity<AddressPresenter> implements AddressContract.View, AddressAdapter.IonSlidingViewClickListener {

    /**
     * Builds the launch intent. intentType should be TYPE_SELECT_ADDRESS or TYPE_LOOK_ADDRESS,
     * because onItemClick acts only on those two values.
     */
    public static Intent newIndexIntent(Context context,String intentType) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("intentType",intentType);
        return intent;
    }

    /**
     * Used for every AddAddressActivity launch, so onActivityResult can tell those returns from
     * any others.
     */
    private static final int REQUEST_CODE = 22;
    private List<AddressResult> mAddressResults;
    private AddressAdapter mAdapter;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    public static final String TYPE_SELECT_ADDRESS = "type_select_address";
    public static final String TYPE_LOOK_ADDRESS = "type_look_address";
    private String mIntentType;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    /**
     * Position of the row whose delete request is in flight; loadDelAddressSuccess removes that
     * row when the reply arrives.
     */
    private int mDelPosition;
    private int mDefaultlPosition;

    @Override
    public int getLayoutId() {
        return R.layout.address_layout;
    }

    @Override
    protected AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("我的地址");

        // Launch through newIndexIntent so this extra is set. onItemClick switches on it, and a
        // String switch on null throws NullPointerException.
        mIntentType = getIntent().getStringExtra("intentType");

        mAddressResults = new ArrayList<>();
        mAdapter = new AddressAdapter(mAddressResults);
        mRvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAddress.setItemAnimator(new DefaultItemAnimator());
        mRvAddress.setAdapter(mAdapter);
        mAdapter.setmIDeleteBtnClickListener(this);

        // Initial load; every refresh path below reuses the same call.
        mPresenter.findAddress();

        // Another screen posting EventUpdateData makes this list reload.
        mSubscription = RxBus.getInstance().toObservable(EventUpdateData.class).subscribe(new Action1<EventUpdateData>() {
            @Override
            public void call(EventUpdateData eventUpdateData) {
                mPresenter.findAddress();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                mPresenter.findAddress();
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                mPresenter.findAddress();
            }
        });

        // When login is cancelled, this activity is closed through App.finishActivity.
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {

                App.getInstance().finishActivity(AddressActivity.class);
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mAddressResults directly, so the list and the adapter rows must stay in
        // the same order.
        AddressResult result = mAddressResults.get(position);
        if(result!=null){
            // TYPE_LOOK_ADDRESS opens the editor for this row, and TYPE_SELECT_ADDRESS hands the
            // row back to the caller; any other value does nothing.
            switch (mIntentType){
                case TYPE_LOOK_ADDRESS:
                    String id = result.getId();
                    // Passes "type_update" and the row's id to AddAddressActivity's intent
                    // builder; onActivityResult catches the return and reloads.
                    startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_update",id), REQUEST_CODE);
                    break;
                case TYPE_SELECT_ADDRESS:
                    Intent intent = new Intent();
                    intent.putExtra("addressResult",result);
                    // -1 equals Activity.RESULT_OK, so the caller can read the row from the
                    // "addressResult" extra of the returned intent.
                    setResult(-1,intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onItemDelCilck(View view, int position) {
        AddressResult result = mAddressResults.get(position);
        if(result!=null){
            // Saved now because the delete reply carries only the server's answer, not which row
            // was removed.
            mDelPosition = position;
            String id = result.getId();
            mPresenter.doDelAddress(id);
        }
    }

    @Override
    public void onItemUpdateCilck(View view, int position) {
        AddressResult result = mAddressResults.get(position);
        if(result!=null){
            String id = result.getId();
            startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_update",id), REQUEST_CODE);
        }
    }

    @Override
    public void onItemDefaultlCilck(View view, int position) {
        AddressResult result = mAddressResults.get(position);
        if(result!=null){
            mDefaultlPosition = position;
            String id = result.getId();
            mPresenter.doDefaultAddress(id);
        }
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // "type_add" with an empty id opens the editor for a new address.
        startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_add",""), REQUEST_CODE);
    }

    @Override
    public void loadAddressSuccess(HttpResponseData<List<AddressResult>> data) {
        // Stops the pull-to-refresh spinner, whichever path triggered the load.
        refreshLayout.finishRefresh();
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // Code 1 replaces the list, -1 passes the server message to doReLogin and 0 shows the
        // message; any other code only stops refresh and progress.
        switch (code){
            case 1:
                // Cleared before adding, so a reload never appends duplicates; when the reply
                // holds no addresses the list stays empty.
                mAddressResults.clear();
                List<AddressResult> addressResults = data.getData();
                if(CollectionUtil.isNotEmpty(addressResults)){
                    mAddressResults.addAll(addressResults);
                }
                mAdapter.notifyDataSetChanged();

                // A new LoadingLayout with the empty-list text is built and set as the adapter's
                // empty view on every successful load.
                if(mAdapter!=null){
                    LoadingLayout loadingLayout = new LoadingLayout(mContext);
                    loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    loadingLayout.setEmptyText("还没有添加地址哦").
                            setStatus(1);
                    mAdapter.setEmptyView(loadingLayout);
                }

                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadAddressFail(String msg) {
        refreshLayout.finishRefresh();
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDelAddressSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code){
            case 1:
                showMsg(msg);
                // Removes the row recorded in mDelPosition locally instead of fetching the list
                // again.
                mAdapter.removeData(mDelPosition);
                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadDelAddressFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDefaultAddressSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code){
            case 1:
                showMsg(msg);
                // The list is fetched again rather than patched in place, so every row's default
                // flag comes from the server.
                mPresenter.findAddress();
                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadDefaultAddressFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, including a cancelled editor, as long as the request code
        // matches.
        if(requestCode==REQUEST_CODE){
            mPresenter.findAddress();
        }
    }
}
