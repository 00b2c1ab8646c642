/*
 * Builds the shop home screen: a pull-to-refresh RecyclerView of paged goods whose header view
 * holds an info headline, a category grid, a brand list and several promotion entries.
 * initEventAndData first calls initHeader, which creates commodityAdapter and binds the header
 * views. Only then does it fire the presenter requests, because each answer arrives through a
 * matching load…Success or load…Fail callback that writes into those views and the shared lists.
 * The pageNum field ties the load-more listener to the goods callbacks, which use it to decide
 * between replacing and appending. Camera scan results return through onActivityResult and are
 * routed by the content of the scanned text.
 */
package com.callenia.app.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.base.ShowWebViewActivity;
import com.callenia.app.model.bean.BannerResult;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.InfoMessageResult;
import com.callenia.app.model.bean.Scan;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.activity.AllCommodityMainActivity;
import com.callenia.app.ui.home.activity.FlashSaleActivity;
import com.callenia.app.ui.home.adapter.AllCommodityAdapter;
import com.callenia.app.ui.main.activity.ClassifyGoodsActivity;
import com.callenia.app.ui.main.activity.PromoteListActivity;
import com.callenia.app.ui.main.activity.ScanActivity;
import com.callenia.app.ui.main.activity.SearchActivity;
import com.callenia.app.ui.main.adapter.BannerListViewAdapter;
import com.callenia.app.ui.main.adapter.CategoryGridViewAdapter;
import com.callenia.app.ui.my.activity.AddManagerInfoActivity;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.my.activity.CouponListActivity;
import com.callenia.app.ui.my.activity.MessageCenterActivity;
import com.callenia.app.ui.widget.MyLinearLayoutManager;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view (the load… callbacks), as the click listener for the header entries
 * and the back-to-top button, and as the item click listener for the goods list.
 */
public class HomepageFragment extends RootFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code passed when starting ScanActivity; onActivityResult handles only results that
     * carry this code.
     */
    public static final int REQUEST_CODE = 111;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.ll_personal)
    RelativeLayout ll_personal;

    private ImageView ivNewPerson;
    private ImageView ivNewYear;

    private RelativeLayout layoutAllShop;
    private TextView tvOnline;
    private TextView mTvStartingToday;
    private TextView mTvActivityTheme;
    private TextView mTvSelectGoods;
    private TextView mTvAllGoods;
    private LinearLayout linearFirst;
    private LinearLayout linearDonate;
    private LinearLayout linearNewPerson;
    private LinearLayout linearNewYear;
    /**
     * Scroll threshold for the back-to-top button, which appears only after the total scroll
     * passes twice this value (1280).
     */
    private int height = 640;
    /**
     * Running total of the vertical scroll deltas (dy) reported by onScrolled, despite the X in
     * the name.
     */
    private int overallXScroll = 0;
    /**
     * Page number of the latest goods request. Refresh sets it to 1, load-more increments it and a
     * failed load decrements it. The result callbacks replace the list when it is 1 and append
     * otherwise.
     */
    private int pageNum = 1;
    /**
     * Item count that loadAllGoodsSuccess and loadSellOrderSuccess compare against when they end
     * paging.
     */
    private int defaultSize = 10;
    /**
     * Raised in initEventAndData to the adapter's item count when that count is larger.
     */
    private int pageSize = defaultSize;
    /**
     * Measured height of layoutBg, captured once by the global layout listener in initListeners.
     */
    private int layoutHeight;
    private List<GoodsDetailResult> mGoodsDetailResults;
    /**
     * Backs the category grid; replaced as a whole, together with its adapter, on every successful
     * category response.
     */
    private List<GoodsSellOrderResult> categoryList = new ArrayList<>();
    /**
     * Backs the brand ListView in the header; replaced on every successful brand response.
     */
    private List<GoodsSellOrderResult> bannerList = new ArrayList<>();
    List<InfoMessageResult> mInfoMessages;
    /**
     * Promotion activities. Header taps read index 0 and index 1, and loadselectActivitySuccess
     * appends to this list rather than replacing it.
     */
    List<GoodsSellOrderResult> activityList = new ArrayList<>();
    private CategoryGridViewAdapter categoryAdapter;
    private BannerListViewAdapter listViewAdapter;
    GridView gv_category;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private List<BannerResult> mBanners;
    private AllCommodityAdapter commodityAdapter;
    private ListView lv;

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }


    @Override
    protected void initEventAndData() {
        // initHeader runs before anything else because the scroll listener, the pagination and
        // every callback use commodityAdapter and the header views it creates.
        super.initEventAndData();
        initHeader();
        // A stored login flag of "1" triggers the gift popup. showGift clears the flag, so the
        // popup appears once per time the flag is set. The popup is anchored on tvOnline, so this
        // call must come after initHeader.
        String isLogin = Hawk.get("login_num");
        if (StringUtils.isNotEmpty(isLogin) && isLogin.equals("1")) {
            showGift();
        }
        // The lists are created before the requests go out because the success callbacks clear
        // them and add to them.
        mInfoMessages = new ArrayList<>();
        mBanners = new ArrayList<>();
        mGoodsDetailResults = new ArrayList<>();
        // Each request answers asynchronously through its own callback; only selectActivity is
        // left out of the pull-to-refresh set.
        mPresenter.selectActivity();
        mPresenter.findInfoMessage();
        mPresenter.findAllGoods(1, 10,"","","");
        mPresenter.selectCodeSubject();
        mPresenter.selectBrandSubject();
        rvProperty.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] colorArray = {R.color.banner_bg, R.color.banner_bg_9, R.color.banner_bg_8, R.color.banner_bg_7, R.color.banner_bg_6,
                        R.color.banner_bg_5, R.color.banner_bg_4, R.color.banner_bg_3, R.color.banner_bg_2, R.color.banner_bg_1};

                // With height 640: a total of 500 keeps the button hidden. A total of 1000 falls
                // into the last branch but leaves the visibility unchanged. A total of 1300 shows
                // it. Scrolling back to 0 or less hides it again.
                overallXScroll = overallXScroll + dy;
                if (overallXScroll <= 0) {
                    ivTop.setVisibility(View.GONE);
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    // 滑动超过两倍高度后显示置顶按钮
                    if (overallXScroll > height * 2)
                        ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        pageNum = 1;
        // Keeps the larger of the adapter's current item count and pageSize.
        pageSize = commodityAdapter.getData().size() > pageSize ? commodityAdapter.getData().size() : pageSize;

        mPresenter.findAllGoods(1, 10,"","","");

        // Tapping the button reaches the iv_top case in onClick, which smooth-scrolls the list
        // back to position 0.
        ivTop.setOnClickListener(this);
    }

    @OnClick(R.id.iv_msg)
    public void clickMsg() {
        startActivity(new Intent(getActivity(), MessageCenterActivity.class));
    }

    @OnClick(R.id.iv_serch)
    public void clickSerch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * Collects every camera permission in Constants.CAMERA_PERMISSIONS that is not yet granted. If
     * any are missing, it shows a dialog that can send the user to the app settings and does not
     * request the permissions at runtime. Only when all are granted does it open the scanner for a
     * result.
     */
    @OnClick(R.id.ivScan)
    public void clickScan() {
        List<String> permissions = new ArrayList<>();
        for (String permission : Constants.CAMERA_PERMISSIONS) {
            int type = ActivityCompat.checkSelfPermission(getActivity(), permission);
            if (type != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        String[] needPermissions = permissions.toArray(new String[permissions.size()]);
        // A non-empty array means at least one camera permission is still denied.
        if (needPermissions.length > 0) {
            String content = "未获取相机的使用权限，无法正常使用拍照功能。请您在应用设置中打开权限";
            new PayOrderDialog(getActivity(), content, "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {
                @Override
                public void onChecked(String result) {
                    // Only the result string "sure" opens the settings screen; any other result
                    // just closes the dialog.
                    if (StringUtils.isNotEmpty(result) && result.equals("sure")) {
                        //如果已拒绝权限申请
                        Utils.toSelfSetting(getActivity());
                    }
                }
            }).show();
        } else {
            // The result comes back to onActivityResult tagged with REQUEST_CODE.
            startActivityForResult(new Intent(getActivity(), ScanActivity.class), REQUEST_CODE);
        }
    }

    /**
     * Uses the scroll total directly as the background drawable's alpha, but only while it is
     * below 125, so the alpha stays between 0 and 124. For example, 60 sets alpha 60, while 200
     * leaves the alpha unchanged.
     */
    private void setSystemBarAlpha(int overallXScroll) {
        if (overallXScroll < 125)
            layoutBg.getBackground().setAlpha(overallXScroll);//透明度
    }


    /**
     * Creates the goods adapter and its layout manager, then inflates the header layout and
     * attaches it as the adapter's header view so it scrolls with the goods. It also wires the
     * header's fixed click targets. initListeners runs first so the height listener is in place
     * before layout.
     */
    private void initHeader() {
        initListeners();
        commodityAdapter = new AllCommodityAdapter();
        commodityAdapter.setHidden(true);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        rvProperty.setLayoutManager(layoutManager);
        rvProperty.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(this);
        //显示头视图
        View headView = getLayoutInflater().inflate(R.layout.home_page_header_layout, null);
        RelativeLayout rl_zhengpin = headView.findViewById(R.id.rl_zhengpin);
        gv_category = headView.findViewById(R.id.gv_category);
        lv = headView.findViewById(R.id.lv);
        ImageView iv_same = headView.findViewById(R.id.iv_same);
        // Binds the rest of the header views and registers the refresh and load-more listeners, so
        // it must run before any refresh can start.
        initHeadView(headView);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commodityAdapter.addHeaderView(headView);
        rl_zhengpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShowWebViewActivity.newIndexIntent(mContext, "http://www.shopsite.example/zpbz.html"));

            }
        });
        // The grid position indexes categoryList directly. This stays aligned because
        // loadSelectCodeSubjectSuccess replaces the list and the grid adapter together.
        gv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (categoryList != null) {
                    GoodsSellOrderResult goodsCodeResult = categoryList.get(position);
                    Intent intent = new Intent(getActivity(), ClassifyGoodsActivity.class);
                    intent.putExtra("goodsCodeResultId", goodsCodeResult.getCodeId());
                    intent.putExtra("title", goodsCodeResult.getCodeName());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Registers a one-shot layout listener so the height is read after layoutBg has been measured;
     * before the first layout, getHeight returns 0.
     */
    private void initListeners() {
        layoutBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes later layout passes skip this callback, so
                // layoutHeight keeps its first measured value.
                layoutBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                layoutHeight = layoutBg.getHeight();
            }
        });
    }

    /**
     * Besides binding the header views, it routes each clickable one to onClick and sets up
     * pull-to-refresh and load-more. Pairs of views share a target there, for example linear_first
     * and tv_starting_today both open the flash sale screen.
     */
    private void initHeadView(View view) {
        tvOnline = view.findViewById(R.id.tv_online);
        mTvStartingToday = view.findViewById(R.id.tv_starting_today);
        mTvActivityTheme = view.findViewById(R.id.tv_activity_theme);
        mTvSelectGoods = view.findViewById(R.id.tv_select_goods);
        mTvAllGoods = view.findViewById(R.id.tv_all_goods);
        layoutAllShop = view.findViewById(R.id.layout_all_shop);
        ivNewPerson = view.findViewById(R.id.iv_newperson);
        ivNewYear = view.findViewById(R.id.iv_nianhuo);
        linearFirst = view.findViewById(R.id.linear_first);
        linearDonate = view.findViewById(R.id.linear_donate);
        linearNewPerson = view.findViewById(R.id.linear_person);
        linearNewYear = view.findViewById(R.id.linear_newyear);
        tvOnline.setOnClickListener(this);
        mTvStartingToday.setOnClickListener(this);
        mTvActivityTheme.setOnClickListener(this);
        mTvSelectGoods.setOnClickListener(this);
        mTvAllGoods.setOnClickListener(this);
        layoutAllShop.setOnClickListener(this);

        linearFirst.setOnClickListener(this);
        linearDonate.setOnClickListener(this);
        linearNewPerson.setOnClickListener(this);
        linearNewYear.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // pageNum is reset before the goods request so loadAllGoodsSuccess replaces the
                // list instead of appending. The integer 666 is posted on the default EventBus for
                // any subscribers elsewhere. The promotion activities are not requested again
                // here.
                pageNum = 1;
                EventBus.getDefault().post(666);
                mPresenter.findInfoMessage();
                mPresenter.findAllGoods(1, 10,"","","");
                mPresenter.selectCodeSubject();
                mPresenter.selectBrandSubject();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is incremented before the request; loadAllGoodsFail steps it back so the
                // next attempt asks for the same page.
                pageNum++;
                mPresenter.findAllGoods(pageNum, 10,"","","");
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. The promotion cases read activityList and check its
     * size first, so a tap before loadselectActivitySuccess has filled the list does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top://置顶
                rvProperty.smoothScrollToPosition(0);
                break;

            case R.id.tv_online:
                startActivity(ShowWebViewActivity.newIndexIntent(mContext, "http://www.shopsite.example/zpbz.html"));

                break;
            case R.id.linear_first:
                startActivity(FlashSaleActivity.newIndexIntent(mContext, ""));
                break;
            case R.id.tv_starting_today:
                startActivity(FlashSaleActivity.newIndexIntent(mContext, ""));
                break;
            case R.id.linear_donate:
                startActivity(CouponListActivity.newIndexIntent(mContext));
                break;
            case R.id.tv_select_goods:
                startActivity(CouponListActivity.newIndexIntent(mContext));
                break;
            // Both the new-year entry and the activity theme text open the first activity (index
            // 0) with its id, name, image and color.
            case R.id.linear_newyear:
                if (activityList.size() > 0) {
                    Intent intent = new Intent(getActivity(), PromoteListActivity.class);
                    intent.putExtra("activityId", activityList.get(0).getId());
                    intent.putExtra("title", activityList.get(0).getActivityName());
                    intent.putExtra("activityImage", activityList.get(0).getActivityImage());
                    intent.putExtra("activityColor", activityList.get(0).getActivityColor());
                    startActivity(intent);
                }
                break;
            case R.id.tv_activity_theme:
                if (activityList.size() > 0) {
                    Intent intent = new Intent(getActivity(), PromoteListActivity.class);
                    intent.putExtra("activityId", activityList.get(0).getId());
                    intent.putExtra("title", activityList.get(0).getActivityName());
                    intent.putExtra("activityImage", activityList.get(0).getActivityImage());
                    intent.putExtra("activityColor", activityList.get(0).getActivityColor());
                    startActivity(intent);
                }
                break;
            // Both the new-person entry and the all-goods text open the second activity (index 1)
            // and also pass its activityUrl.
            case R.id.linear_person:
                if (activityList.size() > 1) {
                    Intent intent = new Intent(getActivity(), PromoteListActivity.class);
                    intent.putExtra("activityId", activityList.get(1).getId());
                    intent.putExtra("title", activityList.get(1).getActivityName());
                    intent.putExtra("activityImage", activityList.get(1).getActivityImage());
                    intent.putExtra("activityColor", activityList.get(1).getActivityColor());
                    intent.putExtra("activityUrl", activityList.get(1).getActivityUrl());
                    startActivity(intent);

                }
                break;
            case R.id.tv_all_goods:
                if (activityList.size() > 1) {
                    Intent intent = new Intent(getActivity(), PromoteListActivity.class);
                    intent.putExtra("activityId", activityList.get(1).getId());
                    intent.putExtra("title", activityList.get(1).getActivityName());
                    intent.putExtra("activityImage", activityList.get(1).getActivityImage());
                    intent.putExtra("activityColor", activityList.get(1).getActivityColor());
                    intent.putExtra("activityUrl", activityList.get(1).getActivityUrl());
                    startActivity(intent);
                }
                break;
            case R.id.layout_all_shop:
                startActivity(AllCommodityMainActivity.newIndexIntent(mContext));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions beyond the end of the adapter's data list.
        if (position <= commodityAdapter.getData().size() - 1) {
            GoodsDetailResult record = commodityAdapter.getData().get(position);
            String goodsId = record.getGoodsId();
            // The 0 and the empty string are the remaining arguments of
            // CommodityDetailsActivity.newIndexIntent, passed the same way as in the scan handler.
            startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, ""));
        }
    }

    @Override
    public void loadInfoMessageSuccess(HttpResponseData<List<InfoMessageResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        mInfoMessages.clear();
        List<InfoMessageResult> infoMessageList = data.getData();
        if (CollectionUtil.isNotEmpty(infoMessageList)) {
            mInfoMessages.addAll(infoMessageList);
            InfoMessageResult infoMessageResult = mInfoMessages.get(0);
            if (infoMessageResult != null) {
                String title = infoMessageResult.getTitle();
                if (StringUtils.isNotEmpty(title)) {
                    tvOnline.setText(title);
                }
            }
        }
    }

    @Override
    public void loadInfoMessageFail(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(error);
    }


    @Override
    public void loadGoodsSuccess(HttpResponseData<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mGoodsDetailResults.clear();
        List<GoodsDetailResult> bannerList = data.getData();
        if (CollectionUtil.isNotEmpty(bannerList)) {
            mGoodsDetailResults.addAll(bannerList);
        }
    }

    @Override
    public void loadGoodsFail(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showMsg(error);
    }

    @Override
    public void loadSellOrderSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int page = data.getPagenum();
        List<GoodsDetailResult> goodsDetailResults = data.getData();
        if (goodsDetailResults != null && goodsDetailResults.size() > 0) {
            if (pageNum == 1) {
                commodityAdapter.replaceData(goodsDetailResults);
            } else {
                commodityAdapter.addData(goodsDetailResults);
            }
        } else {
            if (pageNum == 1) {
                commodityAdapter.replaceData(goodsDetailResults);
            } else {
                commodityAdapter.addData(goodsDetailResults);
            }
        }
        commodityAdapter.setEnableLoadMore(true);
        // The page number reported by the response is compared with the page just requested. A
        // larger page means more remain, so load-more stays available. Otherwise paging ends, and
        // loadMoreEnd receives true when the adapter holds 10 or fewer items.
        if (page > pageNum) {
            commodityAdapter.loadMoreComplete();
        } else {
            boolean isMore = commodityAdapter.getData().size() > defaultSize;
            commodityAdapter.loadMoreEnd(!isMore);
        }
        commodityAdapter.setHidden(true);
    }

    @Override
    public void loadSellOrderFail(String error) {
        showMsg(error);
    }

    @Override
    public void loadSelectCodeSubjectSuccess(HttpResponseBean<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                // The list is assigned before the adapter is built from it, keeping grid positions
                // and categoryList indexes in step for the grid click handler.
                categoryList = data.getData().getPage().getDataList();
                categoryAdapter = new CategoryGridViewAdapter(getActivity(), categoryList);
                categoryAdapter.notifyDataSetChanged();
                gv_category.setAdapter(categoryAdapter);
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadSelectCodeSubjectFail(String error) {
        showMsg(error);
    }

    @Override
    public void loadSelectBrandSubjectSuccess(HttpResponseBean<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                bannerList = data.getData().getPage().getDataList();
                listViewAdapter = new BannerListViewAdapter(getActivity(), bannerList);
                lv.setAdapter(listViewAdapter);
                listViewAdapter.notifyDataSetChanged();
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadSelectBrandSubjectFail(String error) {
        showMsg(error);
    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int page = data.getPagenum();
        List<GoodsDetailResult> goodsDetailResults = data.getData();
        if (goodsDetailResults != null && goodsDetailResults.size() > 0) {
            if (pageNum == 1) {
                commodityAdapter.replaceData(goodsDetailResults);
            } else {
                commodityAdapter.addData(goodsDetailResults);
            }
        } else {
            if (pageNum == 1) {
                commodityAdapter.replaceData(new ArrayList<GoodsDetailResult>());
            } else {
                commodityAdapter.addData(new ArrayList<GoodsDetailResult>());
            }
        }
        commodityAdapter.setEnableLoadMore(true);
        if (page > pageNum) {
            commodityAdapter.loadMoreComplete();
        } else {
            // For example, ending with 8 items in total gives isMore false and calls
            // loadMoreEnd(true); ending with 25 items calls loadMoreEnd(false).
            boolean isMore = commodityAdapter.getData().size() > defaultSize;
            commodityAdapter.loadMoreEnd(!isMore);
        }
        commodityAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllGoodsFail(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // pageNum is only stepped back above 1, so a failed first-page load leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        showMsg(error);
    }

    @Override
    public void loadselectActivitySuccess(HttpResponseBean<List<GoodsSellOrderResult>> data) {
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                List<GoodsSellOrderResult> data3 = data.getData().getPage().getDataList();
                // Appended rather than replaced, so index 0 and index 1, which onClick reads, come
                // from the earliest successful response.
                activityList.addAll(data3);
                if (data3.size() > 0) {
                    mTvActivityTheme.setText(data3.get(0).getActivityName());
                    Glide.with(getActivity()).load(data3.get(0).getActivityLogo())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.icon_self_support)//图片加载出来前，显示的图片
                                    .error(R.mipmap.icon_self_support))//图片加载失败后，显示的图片
                            .into(ivNewYear);
                }
                if (data3.size() > 1) {
                    mTvAllGoods.setText(data3.get(1).getActivityName());
                    Glide.with(getActivity()).load(data3.get(1).getActivityLogo())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.icon_all_shop)//图片加载出来前，显示的图片
                                    .error(R.mipmap.icon_all_shop))//图片加载失败后，显示的图片
                            .into(ivNewPerson);
                }
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadselectActivityFail(String error) {
        showMsg(error);
    }

    @Override
    public void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void loadtakeDeliveryrQRcodeFail(String error) {
        hideProgress();
        showMsg(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_layout;
    }

    /**
     * 背景变暗/变亮
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha from 0.0 (invisible) to 1.0 (opaque). showGift dims it to
        // 0.4 while the popup is open and restores 1 when the popup is dismissed.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showGift() {
        // Clearing the flag first means the popup is not shown again on the next init unless the
        // flag is set back to "1".
        Hawk.put("login_num", "");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_receive_layout, null);

        Button btn_bug = view.findViewById(R.id.btn_bug);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        final ImageView iv_gift = view.findViewById(R.id.iv_gift);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }

        });
        backgroundAlpha(0.4f);
        // The anchor view only supplies the window token, which is why tvOnline must already be
        // bound by initHeadView.
        popupWindow.showAtLocation(tvOnline, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The gift picture is loaded from a remote image address into the popup.
        Glide.with(getActivity()).load("https://www.shopsite.example/images/xrzx.png").into(iv_gift);
        iv_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CouponActivity.newIndexIntent(getActivity(), "type_select_coupon", "", 0, 0);
                // The coupon screen is started in a new task and clears any activities above an
                // existing instance; the popup is dismissed afterwards, which also restores the
                // window alpha.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.i("SCANSCAN", "RESULT:" + result);
                    Scan scan = new Scan();
                    if (StringUtils.isNotEmpty(result)) {
                        if (result.contains("orderId")) {
                            // The scanned text is parsed as JSON into Scan, and its order id is
                            // sent to the delivery-code request, which answers in
                            // loadtakeDeliveryrQRcodeSuccess.
                            scan = GsonUtil.parseJsonWithGson(result, Scan.class);
                            //调用提货码接口
                            mPresenter.takeDeliveryrQRcode("", scan.getOrderId());
                        } else if (result.contains("goodsId")) {
                            //跳转商品详情界面
                            scan = GsonUtil.parseJsonWithGson(result, Scan.class);
                            // JSON carrying a goods id opens that item's detail screen with no
                            // distributor.
                            startActivity(CommodityDetailsActivity.newIndexIntent(getActivity(), scan.getGoodsId(), 0, ""));
                        }
                        //扫码浏览指定品牌商品详情界面
                        else if (result.startsWith("https://m.shopsite.example/applyinfo/1")) {//扫码注册
                            // The code is everything after the first "="; for example, a link
                            // ending in "?code=XY9" yields "XY9".
                            String pCode = result.substring(result.indexOf("=") + 1);
                            startActivity(AddManagerInfoActivity.newIndexIntent(mContext, 1, pCode));
                        } else if (result.startsWith("https://m.shopsite.example/goods/")) {
                            String distributorId = result.substring(result.indexOf("=") + 1);
                            // The goods id runs from after the last "/" up to the first "?", or to
                            // the end if there is none. For example, a goods link ending in
                            // "/goods/123?d=45" yields goods id "123" and distributor id "45".
                            String goodsId = result.substring(result.lastIndexOf("/") + 1, result.indexOf("?") < 0 ? result.length() : result.indexOf("?"));
                            Log.i("SCANSCANSCAN", "distributorId:" + distributorId + ",goodsId:" + goodsId);
                            //获取当前经销商，用于跳转商品详情界面
                            SharedPreferencesUtil.setString("distributorId", distributorId);
                            SharedPreferencesUtil.setString("goodsId", goodsId);
                            SharedPreferencesUtil.setString("save_time", DateUtil.getCurrentDateTime());
                            SharedPreferencesUtil.setBoolean("is_open", false);
                            startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, distributorId));
                        } else {
                            // Any other non-empty text shows a fixed message that the code cannot
                            // be recognized; an empty result shows nothing.
                            showMsg("当前二维码暂不能识别");
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    // A result_type of 2 shows a fixed message that decoding the QR code failed.
                    showMsg("解析二维码失败");
                }
            }
        }
    }
}
