/*
 * Shows a paged list of sell orders for one goods item, filtered by a date that is shown in the
 * title view. Every query sends the current page, the goods id taken from the launching intent and
 * the title's text as the date. Pull-to-refresh, a login-success event and a newly picked date
 * each reset page to 1, while load-more increments it. Results return through the presenter's view
 * callbacks: page 1 replaces the accumulated rows, later pages append, and a failed load steps
 * page back. Tapping the title opens a year-month-day picker seeded with the shown date.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.my.adapter.MyGoodsOrderListAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/*
 * 我的商品订单列表
 */
public class MyGoodsOrderListActivity extends RootActivity<MyGoodsPresenter>
        implements MyGoodsContract.View {


    /**
     * Rows accumulated across pages; cleared only when a page-1 response succeeds, so load-more
     * keeps earlier rows.
     */
    private List<GoodsSellOrderResult> mCollectResults;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    private MyGoodsOrderListAdapter mAdapter;
    private int mPosition;
    /**
     * One-based page number, changed before each request and stepped back in loadMyOrderFail if a
     * later page fails.
     */
    private int page=1;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    private  String currentDate="";
    /**
     * Filled from the "goodsId" extra in initEventAndData and sent unchanged with every query.
     */
    private String goodsId="";
    @BindView(R.id.tv_title)
    TextView tv_title;
    //时间选择器
    private TimePickerView mPvCustomTime;

    /**
     * The extra key written here must match the one read in initEventAndData, or goodsId arrives
     * as null.
     */
    public static Intent newIndexIntent(Context context,String goodsId) {
        Intent intent=new Intent(context, MyGoodsOrderListActivity.class);
        intent.putExtra("goodsId",goodsId);
        return intent;
    }


    @Override
    protected MyGoodsPresenter initPresenter() {
        return new MyGoodsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The title doubles as the date filter, since each findMyOrder call reads its text, so it
        // must hold a date before the first request below.
        tv_title.setText(DateUtil.getCurrentDateStr());
        mCollectResults = new ArrayList<>();
        goodsId = getIntent().getStringExtra("goodsId");
        mAdapter = new MyGoodsOrderListAdapter();
        mAdapter.addData(mCollectResults);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler clear the list instead of
                // appending.
                page=1;
                mPresenter.findMyOrder(page,goodsId,tv_title.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; on failure loadMyOrderFail decrements it so the
                // next load-more asks for the same page again.
                page++;
                mPresenter.findMyOrder(page,goodsId,tv_title.getText().toString());

            }
        });
        mPresenter.findMyOrder(page,goodsId,tv_title.getText().toString());
        // A login finished elsewhere reloads this list from the first page.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                page=1;
                mPresenter.findMyOrder(page,goodsId,tv_title.getText().toString());
            }
        });
            // Cancelling login closes this screen through the application's activity tracking.
            mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                App.getInstance().finishActivity(MyGoodsOrderListActivity.class);
            }
        });
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView(tv_title.getText().toString());
            }
        });
    }
    public void btnClick(View view){
        finish();
    }
    //时间选择器
    private void showPickerView(String date) {
        // Stays null when the title is empty or does not parse as yyyy-MM-dd; the picker then
        // opens on its default date instead of the shown one.
        Date date1 = null;
        final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        if(StringUtils.isNotEmpty(date)){
            try {

                date1 = inputFormat.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TimePickerBuilder pvTime= new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A picked day is formatted as yyyy-MM-dd, becomes the title and therefore the
                // query date, and the list reloads from page 1.
                currentDate=  inputFormat.format(date);
                tv_title.setText(currentDate);
                page=1;
                mPresenter.findMyOrder(page,goodsId,tv_title.getText().toString());
            }

        });
        // The custom layout supplies its own buttons: confirm must call returnData so onTimeSelect
        // fires before dismissing, while cancel only dismisses and leaves the date and list
        // untouched. mPvCustomTime is assigned by build below before show, so it is set when these
        // clicks happen.
        pvTime.setLayoutRes(R.layout.view_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView tv_finish=   v.findViewById(R.id.tv_finish);
                TextView cancel=   v.findViewById(R.id.tv_cancel);
                TextView view_msg=   v.findViewById(R.id.tv_msg);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvCustomTime.returnData();
                        mPvCustomTime.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvCustomTime.dismiss();
                    }
                });

            }
        });
        // Flags are year, month, day, hour, minute, second; only the three date wheels are shown.
        pvTime.setType( new boolean[]{true, true, true,false, false, false});//只显示年月日
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(true);
        pvTime.setLabel("年","月","日","","","");
        pvTime.isCenterLabel(true);
        pvTime.setDividerColor(Color.RED);
        if(date1!=null){
            Calendar calendar= Calendar.getInstance();
            calendar.setTime(date1);
            pvTime.setDate(calendar);
        }
        // A new picker is built on every title tap and replaces the previous reference.
        mPvCustomTime =   pvTime.build();
        mPvCustomTime.show();
    }

    @Override
    public void loadAllGoodsFail(String msg) {

    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {

    }

    /**
     * Response code 1 loads rows, -1 triggers re-login with the server message, 0 shows the
     * message, and any other code changes nothing; the refresh and load-more indicators are
     * stopped in every case.
     */
    @Override
    public void loadMyOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data) {

        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                // Example: page 1 with 10 rows clears and then holds 10, page 2 with 10 more gives
                // 20, and an empty page leaves the list as it was.
                List<GoodsSellOrderResult> dataList = data.getData().getPage().getDataList();
                if (page == 1) {
                    mCollectResults.clear();
                }
                if (CollectionUtil.isNotEmpty(dataList)) {
                    mCollectResults.addAll(dataList);
                }
                //填充数据
                mAdapter.replaceData(mCollectResults);
                Log.e("ORDERHOME","SIZE:"+mCollectResults.size());
                mAdapter.notifyDataSetChanged();
                if (mAdapter != null) {
                    // After each successful load an empty-state view with this text is installed,
                    // which the adapter displays when the list has no rows.
                    LoadingLayout loadingLayout = new LoadingLayout(mContext);
                    loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    loadingLayout.setEmptyText("还没有商品详情哦").setStatus(1);
                    mAdapter.setEmptyView(loadingLayout);
                }
                break;
            case -1:
                Log.e("ORDERHOME", "TOKEN_ILLEGAL");
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
        // Both finish calls run because either a refresh or a load-more may have started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadMyOrderFail(String msg) {
        hideProgress();
        // Only pages above 1 are stepped back, so a failed first load or refresh keeps page at 1.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain rv_property, srl_carts and tv_title for the bound views.
        return R.layout.activity_my_goods;
    }

}
