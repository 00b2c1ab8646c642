/*
 * Shows the user's goods as a paged list in a RecyclerView. Pages are requested through the
 * presenter when the screen opens, on pull-to-refresh, on load-more and after a login-success
 * event, and the presenter answers through loadAllGoodsSuccess or loadAllGoodsFail. The page field
 * is shared state: listeners set it before each request, and the callbacks read it to choose
 * between replacing and appending rows, or to roll it back. mCollectResults mirrors the adapter
 * rows, so a tapped position maps to a goods id whose order list is then opened.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.my.adapter.MyGoodsAdapter;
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

/**
 * 我的货源
 */
public class MyGoodsActivity extends RootActivity<MyGoodsPresenter>
        implements MyGoodsContract.View {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private MyGoodsAdapter mAdapter;
    /**
     * Holds the same rows as the adapter in the same order, so an adapter position indexes
     * straight into it.
     */
    private List<GoodsDetailResult> mCollectResults;
    private int mPosition;
    /**
     * One-based number of the most recently requested page; the callbacks read it after the reply
     * arrives.
     */
    private int page = 1;
    /**
     * Built by showPickerView before it is shown, so the custom layout's button listeners can
     * reach it when clicked.
     */
    private TimePickerView mPvCustomTime;
    /**
     * Last date picked, as yyyy-MM-dd text; empty until a date is chosen.
     */
    private String currentDate = "";

    /**
     * Explicit intent with no extras; the screen needs no input.
     */
    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, MyGoodsActivity.class);
        return intent;
    }

    @Override
    protected MyGoodsPresenter initPresenter() {
        return new MyGoodsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        tv_title.setText("我的收货");
        mCollectResults = new ArrayList<>();
        mAdapter = new MyGoodsAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check ignores taps while the mirror list is empty.
                if (mCollectResults.size() > 0) {
                    GoodsDetailResult goodsDetailResult = mCollectResults.get(position);
                    if (goodsDetailResult != null) {
                        String goodsId = goodsDetailResult.getId();
                        // Only a non-empty id opens the order list for that goods item.
                        if (StringUtils.isNotEmpty(goodsId)) {
                            startActivity(MyGoodsOrderListActivity.newIndexIntent(mContext,goodsId));
                        }
                    }
                }
            }
        });
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace the rows instead of appending
                // them.
                page = 1;
                mPresenter.findMyGoods(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; on failure loadAllGoodsFail steps it back, so a
                // failed page 3 returns to 2 and the next load-more asks for 3 again.
                page++;
                mPresenter.findMyGoods(page);
            }
        });
        // First load, with page still at its initial value of 1.
        mPresenter.findMyGoods(page);

        // After a login, the list reloads from the first page.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        page = 1;
                        mPresenter.findMyGoods(page);
                    }
                });

        // Cancelling login closes this screen through the app-wide activity tracker.
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        App.getInstance().finishActivity(MyGoodsActivity.class);
                    }
                });
    }

    /**
     * Takes a View so it can be bound as a click handler; it just closes the screen.
     */
    public void btnClick(View view) {
        finish();
    }

    /**
     * Parses datestr as yyyy-MM-dd to preselect the wheels; if the text is empty or unparseable,
     * date stays null and the picker keeps its own default. A confirmed pick is stored in
     * currentDate and shown as the title.
     */
    private void showPickerView(String datestr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        if (StringUtils.isNotEmpty(datestr)) {
            try {
                date = format.parse(datestr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentDate = format.format(date);
                tv_title.setText(currentDate);

            }
        });

        builder.setLayoutRes(R.layout.view_pickerview, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_msg);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the current wheel values, and only
                        // then is the dialog dismissed.
                        mPvCustomTime.returnData();
                        mPvCustomTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvCustomTime.dismiss();
                    }
                });
            }
        });

        //年月日时分秒 的显示与否，不设置则默认全部显示
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setOutSideCancelable(true);
        builder.isCyclic(true);
        builder.setLabel("年", "月", "日", "", "", "");
        builder.isCenterLabel(true);
        builder.setDividerColor(Color.RED);
        // The picker is seeded only when parsing succeeded.
        if (date != null) {
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(date);
            builder.setDate(startDate);
        }

        // Assigned before show, so the submit and cancel listeners never see an unbuilt picker.
        mPvCustomTime = builder.build();
        mPvCustomTime.show();
    }


    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        // Both indicators are stopped, because the callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        List<GoodsDetailResult> goods = data.getData();
        // A null payload is treated as an empty page, so the list logic below still runs.
        if (goods == null) {
            goods = new ArrayList<>();
        }
        // Page 1 clears the mirror and replaces the adapter rows; later pages append. For example,
        // page 1 with 10 rows followed by page 2 with 10 rows gives 20 rows.
        if (goods != null && goods.size() > 0) {
            if (page == 1) {
                mCollectResults.clear();
                mAdapter.replaceData(goods);
            } else {
                mAdapter.addData(goods);
            }
        } else {
            if (page == 1) {
                mCollectResults.clear();
                mAdapter.replaceData(goods);
            } else {
                mAdapter.addData(goods);
            }
        }
        // Keeps the mirror in step with the adapter, so click positions resolve to the right item.
        mCollectResults.addAll(goods);
        mAdapter.notifyDataSetChanged();
        if (mAdapter != null) {
            // The adapter shows this view whenever it has no rows, such as when page 1 comes back
            // empty.
            LoadingLayout emptyView = new LoadingLayout(mContext);
            emptyView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            emptyView.setEmptyText("还没有商品哦").setStatus(1);
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void loadAllGoodsFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only pages above 1 are rolled back, so a failed refresh simply retries page 1.
        if (page > 1) {
            page--;
        }
        hideProgress();
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods;
    }

    @Override
    public void loadMyOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data) {

    }

    @Override
    public void loadMyOrderFail(String msg) {

    }
}
