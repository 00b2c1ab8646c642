/*
 * Shows the user's account records as a paged list with pull-to-refresh and load-more. It loads
 * page 1 on start through TransactionPresenter.findUserAccountRecord, and the shared page counter
 * decides whether a result replaces the list or is appended to it. Four header tabs are
 * highlighted one at a time by checkView. Clicking a tab changes only colours and icons; no
 * request is made.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.UserAccountRecord;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.TransactionDetailsAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsActivity extends RootActivity<TransactionPresenter> implements TransactionContract.View {


    private TextView textDate;
    private TextView textCash;
    private TextView textConsumption;
    private TextView textProfit;
    /**
     * textList and imageList are compared by reference in checkView, so they must hold the same
     * view objects as the single fields.
     */
    private TextView[] textList;

    private ImageView imageDate;
    private ImageView imageCash;
    private ImageView imageConsumption;
    private ImageView imageProfit;
    private ImageView[] imageList;
    private TransactionDetailsAdapter transactionDetailsAdapter;

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
            SmartRefreshLayout refreshLayout;
    /**
     * One-based page last requested. Refresh resets it to 1, load-more increments it, and a
     * failure rolls it back. The success handler reads it to decide whether to clear the list.
     */
    private int page = 1;
    /**
     * Rows accumulated across pages; handed to the adapter through replaceData after each
     * successful load.
     */
    private List<UserAccountRecord> userAccountRecords;

    @Override
    public int getLayoutId() {
        return R.layout.transaction_details_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // mTitle comes from the base activity; the calls chain because each setter returns the
        // title object.
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("交易明细");

        //用于改变颜色
        imageCash = (ImageView) findViewById(R.id.image_cash);
        imageConsumption = (ImageView) findViewById(R.id.image_consumption);
        imageProfit = (ImageView) findViewById(R.id.image_profit);
        imageDate = (ImageView) findViewById(R.id.image_date);

        textDate = (TextView) findViewById(R.id.text_date);
        textCash = (TextView) findViewById(R.id.text_cash);
        textConsumption = (TextView) findViewById(R.id.text_consumption);
        textProfit = (TextView) findViewById(R.id.text_profit);

        textList = new TextView[]{textDate, textCash, textConsumption, textProfit};
        imageList = new ImageView[]{imageDate, imageCash, imageConsumption, imageProfit};


        userAccountRecords = new ArrayList<>();

        transactionDetailsAdapter = new TransactionDetailsAdapter();

        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(transactionDetailsAdapter);
        // First load; the page number is sent as a string, so page 1 becomes "1".
        mPresenter.findUserAccountRecord("" + page);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.findUserAccountRecord("" + page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; loadfindUserAccountRecordFail undoes this if the
                // request fails.
                page++;
                mPresenter.findUserAccountRecord("" + page);

            }
        });

    }

    @Override
    protected TransactionPresenter initPresenter() {
        return new TransactionPresenter();
    }




    /**
     * Each tab passes its own text and icon pair to checkView.
     */
    @OnClick({R.id.layout_date, R.id.layout_cash, R.id.layout_consumption, R.id.layout_profit})
    public void onViewClicked(View view) {


        switch (view.getId()) {

            case R.id.layout_date:

                checkView(textDate, imageDate);

                break;
            case R.id.layout_cash:

                checkView(textCash, imageCash);
                break;
            case R.id.layout_consumption:

                checkView(textConsumption, imageConsumption);
                break;
            case R.id.layout_profit:

                checkView(textProfit, imageProfit);
                break;
        }

    }

    /**
     * Compares each array element to the arguments by reference. For example, clicking the cash
     * tab makes textCash pink and the other three texts colour 333333, and gives imageCash the
     * flag icon while the rest get the plain icon.
     */
    private void checkView(TextView textView, ImageView imageView) {
        for (int i = 0; i < textList.length; i++) {   //遍历所有相关元素
            //激活点击过的元素，其它的全部初始化为未激活状态
            if (textList[i] == textView) {
                textView.setTextColor(getResources().getColor(R.color.pink));
            } else {
                textList[i].setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
        // 选项图标的着色控制
        for (int i = 0; i < imageList.length; i++) {
            if (imageList[i] == imageView) {
                imageView.setImageResource(R.drawable.icon_trans_flag);
            } else {
                imageList[i].setImageResource(R.drawable.icon_trans);
            }
        }

    }



    @Override
    public void loadfindUserAccountRecordSuccess(HttpResponseData<List<UserAccountRecord>> data) {
        // Both indicators are stopped whichever gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        // Page 1 replaces the list; later pages are appended after the rows already shown.
        if (page == 1) {
            userAccountRecords.clear();
        }
        List<UserAccountRecord>list=data.getData();
        // A null or empty page adds nothing, but the adapter is still refreshed below.
        if (CollectionUtil.isNotEmpty(list)) {
            userAccountRecords.addAll(list);
        }
        // Hands the accumulated list to the adapter and redraws all rows.
        transactionDetailsAdapter.replaceData(userAccountRecords);
        transactionDetailsAdapter.notifyDataSetChanged();

        if (transactionDetailsAdapter != null) {
            // Attaches an empty-state view with a "no transaction details yet" text after every
            // successful load.
            LoadingLayout loadingLayout = new LoadingLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingLayout.setLayoutParams(layoutParams);
            loadingLayout
                    .setEmptyText("还没有交易明细哦")
                    .setStatus(1);
            transactionDetailsAdapter.setEmptyView(loadingLayout);
        }

    }

    @Override
    public void loadfindUserAccountRecordFail(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();

        // If page 4 fails, page returns to 3, so the next load-more asks for 4 again. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
showMsg(message);
    }

    @Override
    public void loaddoPresentSuccess(HttpResponseData data) {

    }

    @Override
    public void loaddoPresentFail(String message) {

    }



}
