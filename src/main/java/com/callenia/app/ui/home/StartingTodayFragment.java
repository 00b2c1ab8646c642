/*
 * Shows the goods screen: a row of category tabs over a ViewPager, a horizontal strip of
 * sub-categories for the selected tab, a date picker in a left sliding menu, and buttons for
 * search, messages and QR scanning. At start it asks the ClassifyPresenter for categories.
 * loadGoodsCodeSuccess then builds the tab list, with an extra entry at index 0, and fills
 * codeLists, which backs the sub-category strip. Changing the page or tapping a sub-category posts
 * the matching id on RxBus. Scan results come back through onActivityResult and are sent by
 * content either to the presenter or to other screens.
 */
package com.callenia.app.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.CodeList;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.bean.Scan;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.activity.StartingTodayActivity;
import com.callenia.app.ui.home.adapter.GoodsSelectAdapter;
import com.callenia.app.ui.main.activity.ScanActivity;
import com.callenia.app.ui.main.activity.SearchActivity;
import com.callenia.app.ui.main.fragment.ClassifyContract;
import com.callenia.app.ui.main.fragment.ClassifyPresenter;
import com.callenia.app.ui.main.fragment.HomepageFragment;
import com.callenia.app.ui.my.activity.AddManagerInfoActivity;
import com.callenia.app.ui.my.activity.MessageCenterActivity;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;
import com.callenia.app.widget.PagerSlidingTabStrip;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @desc 商品
 */
public class StartingTodayFragment extends RootFragment<ClassifyPresenter> implements BaseQuickAdapter.OnItemClickListener, ViewPager.OnPageChangeListener, ClassifyContract.View {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.recycler)
    RecyclerView rv_list;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Built again on every successful category load, each time over the newly filled tab list.
     */
    private CouponAdapter mAdapter;
    private SlidingMenu menu;
    /**
     * Tab model indexed by pager position. Index 0 is a synthetic entry with empty id and code
     * number, and the server categories follow from index 1.
     */
    private List<GoodsCodeResult> mClassifyCodeResults = new ArrayList<>();
    private GoodsSelectAdapter goodsSelectAdapter;
    /**
     * Backs goodsSelectAdapter and is changed in place. Every change is followed by
     * notifyDataSetChanged so the strip redraws. Element 0 is always the category's own id under a
     * fixed label, and its sub-codes follow.
     */
    private List<CodeList> codeLists = new ArrayList<>();
    /**
     * Passed to startActivityForResult for the scanner, and checked again in onActivityResult to
     * pick out that result.
     */
    public static final int REQUEST_CODE = 111;

    @Override
    public int getLayoutId() {
        return R.layout.starting_today_layout;
    }

    @Override
    protected ClassifyPresenter initPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Hidden at start because tab 0, the synthetic entry, has no sub-categories.
        // onPageSelected shows it for every other tab.
        rv_list.setVisibility(View.GONE);
        initRecycler();
        initCalender();
        pager.addOnPageChangeListener(this);
        slidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.small));
        slidingTabStrip.setSelectTextColor(getResources().getColor(R.color.pink));
        slidingTabStrip.setTextColor(getResources().getColor(R.color.color_666666));
        slidingTabStrip.setTabBackground(ContextCompat.getColor(mContext, R.color.transparent));
        slidingTabStrip.setSelectBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        // The pager has no adapter yet at this point, so loadGoodsCodeSuccess applies the same
        // "tabIndex" extra again after it sets the adapter.
        setTabStatus(mActivity.getIntent());
        // Asynchronous. The reply arrives in loadGoodsCodeSuccess or loadGoodsCodeFail, which
        // build the tabs.
        mPresenter.findGoodsCode();
        StatusBarUtil.setStatusBarOffset(mContext,container);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initRecycler() {
        goodsSelectAdapter = new GoodsSelectAdapter(codeLists);
        goodsSelectAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal, so the sub-categories scroll as a single row under the tabs.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(goodsSelectAdapter);
    }

    private void setTabStatus(Intent intent) {
        // Falls back to tab 0 when the launching intent carries no "tabIndex" extra.
        int tabIndex = intent.getIntExtra("tabIndex", 0);
        slidingTabStrip.updateTabStyles(tabIndex);
        pager.setCurrentItem(tabIndex, false);
    }

    /**
     * 时间选择器
     */
    private void initCalender() {
        View view = getLayoutInflater().inflate(R.layout.menu_frame, null);
        DatePicker picker = (DatePicker) view.findViewById(R.id.datepicker);
        final TextView tvDateTime = (TextView) view.findViewById(R.id.tv_date_time);
        // configure the SlidingMenu
        menu = new SlidingMenu(getContext());
        menu.setMode(SlidingMenu.LEFT);
        menu.setMenu(view);
        // With touch mode none the menu cannot be opened by swiping. It opens and closes only
        // through clickDate.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // attachToActivity方法将SlidingMenu加到一个Activity中, SlidingMenu.SLIDING_CONTENT表示只作用于内容区域
        menu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);

        //setShadowWidthRes方法设置滑动的阴影宽度
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);

        //setBehindOffsetRes方法设置SlidingMenu滑动时的留边
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        //获得系统当前时间
        long date = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);//设置当前的初始时间

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int WeekOfYear = calendar.get(Calendar.DAY_OF_WEEK);

        // Calendar.MONTH counts from 0, so the +1 turns it into the 1 to 12 month the picker
        // expects.
        picker.setDate(year, month + 1);//设置日期，不设置则默认选中当前日期
        picker.setMode(DPMode.SINGLE);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // Dates that DateUtil.isAfterTodayTime reports as later only show a message. Any
                // other date opens StartingTodayActivity.
                boolean status = DateUtil.isAfterTodayTime(date);
                if (status) {
                    showMsg("请选择当日之前的日期查看");
                } else {
                    // 月、日补零为 yyyy-MM-dd
                    String checkDate;
                    // The picked string is split on '-' into year, month and day. Integer.parseInt
                    // throws NumberFormatException if a part is not numeric. For example, month 3
                    // and day 5 give "-03-05", and month 11 and day 5 give "-11-05".
                    int monthStatus = Integer.parseInt(date.split("-")[1]);
                    int dayStatus = Integer.parseInt(date.split("-")[2]);
                    if (monthStatus < 10) {
                        if (dayStatus < 10) {
                            checkDate = date.split("-")[0] + "-0" + date.split("-")[1] + "-0" + date.split("-")[2];
                        } else {
                            checkDate = date.split("-")[0] + "-0" + date.split("-")[1] + "-" + date.split("-")[2];
                        }
                    } else {
                        if (dayStatus < 10) {
                            checkDate = date.split("-")[0] + "-" + date.split("-")[1] + "-0" + date.split("-")[2];
                        } else {
                            checkDate = date.split("-")[0] + "-" + date.split("-")[1] + "-" + date.split("-")[2];
                        }
                    }

                    startActivity(StartingTodayActivity.newIndexIntent(mContext, checkDate));
                }
            }
        });

    }

    @OnClick(R.id.ll_data)
    public void clickDate() {
        // Opens the date picker menu if it is closed and closes it if it is open.
        menu.toggle();
    }

    @OnClick(R.id.iv_search)
    public void clickSerch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.iv_message)
    public void clickMsg() {
        startActivity(new Intent(getActivity(), MessageCenterActivity.class));
    }

    @OnClick(R.id.iv_scan)
    public void clickScan() {
        List<String> mPermissionList = new ArrayList<>();
        // Collects only the camera permissions not yet granted. An empty result means the scanner
        // can start at once.
        for (String permission : Constants.CAMERA_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
        if (permissions.length > 0) {
            //说明有权限没有允许
            new PayOrderDialog(getActivity(), "未获取相机的使用权限，无法正常使用拍照功能。请您在应用设置中打开权限", "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {
                @Override
                public void onChecked(String position) {
                    // Only the value "sure" leads to the app's settings page. Any other value,
                    // including null or empty, closes the dialog with no further action.
                    if (StringUtils.isNotEmpty(position) && position.equals("sure")) {
                        //转入设置页面
                        Utils.toSelfSetting(getActivity());
                    }
                }
            }).show();
        } else {
            //有权限拍照
            Intent intent = new Intent(getActivity(), ScanActivity.class);
            // The request code ties the scanner's reply to the REQUEST_CODE check in
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void loadGoodsCodeSuccess(HttpResponseData<List<GoodsCodeResult>> data) {
        int code = data.getCode();
        String msg = data.getMsg();
        // Only codes 0 and 1 are handled. Any other code leaves the tabs as they are.
        switch (code) {
            case 0: {
                showMsg(msg);
                break;
            }
            case 1: {
                mClassifyCodeResults.clear();
                List<GoodsCodeResult> codeResults = data.getData();
                // On a null or empty list the tab list stays empty, and the adapter below is still
                // set with no pages.
                if (CollectionUtil.isNotEmpty(codeResults)) {
                    GoodsCodeResult goodsCodeResult1 = new GoodsCodeResult();
                    goodsCodeResult1.setId("");
                    goodsCodeResult1.setCodeName("全部");
                    goodsCodeResult1.setCodeNo("");
                    mClassifyCodeResults.add(goodsCodeResult1);
                    mClassifyCodeResults.addAll(codeResults);

                    codeLists.clear();
                    // Index 1 is the first server category, and it always exists here because the
                    // list is non-empty. The strip is filled for it even though the strip stays
                    // hidden until a page other than 0 is selected.
                    codeLists.add(new CodeList(mClassifyCodeResults.get(1).getId(), "推荐"));
                    codeLists.addAll(mClassifyCodeResults.get(1).getCodeList());
                    changeTab(0);
                    goodsSelectAdapter.notifyDataSetChanged();
                }
                // The adapter keeps a reference to this same list, not a copy. Later changes to
                // mClassifyCodeResults are therefore seen through the adapter.
                mAdapter = new CouponAdapter(getChildFragmentManager(), mClassifyCodeResults);
                // Keeps every category page alive, so moving between tabs does not recreate their
                // fragments.
                pager.setOffscreenPageLimit(mClassifyCodeResults.size());
                pager.setAdapter(mAdapter);
                slidingTabStrip.setViewPager(pager);

                //选中启动时指定的标签页
                int tabIndex = mActivity.getIntent().getIntExtra("tabIndex", 0);
                slidingTabStrip.updateTabStyles(tabIndex);
                pager.setCurrentItem(tabIndex, false);
                break;
            }
        }
    }

    private void changeTab(int position) {
        // Leaves exactly one element selected when position is in range. On an empty list it does
        // nothing.
        for (int i = 0; i < codeLists.size(); i++) {
            if (position == i) {
                codeLists.get(position).setSelect(true);
            } else {
                codeLists.get(i).setSelect(false);
            }
        }
    }

    @Override
    public void loadGoodsCodeFail(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Cleared for every page. Tab 0 ends up with an empty strip, while other tabs get their
        // category id followed by its sub-codes.
        codeLists.clear();
        if (position != 0) {
            rv_list.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            codeLists.add(new CodeList(mClassifyCodeResults.get(position).getId(), "推荐"));
            codeLists.addAll(mClassifyCodeResults.get(position).getCodeList());
        } else {
            rv_list.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        changeTab(0);
        goodsSelectAdapter.notifyDataSetChanged();
        // Posts the id of the selected tab for RxBus listeners. For tab 0 this is the empty id of
        // the synthetic entry.
        RxBus.getInstance().post(mClassifyCodeResults.get(position).getId());

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("ALLCOMMODITYFRAGMENT", "codeId0000:" + codeLists.get(position).getId());
        // Posts the tapped code's id. Element 0 carries the category's own id, so tapping it
        // selects the whole category.
        RxBus.getInstance().post(codeLists.get(position).getId());
        changeTab(position);
        goodsSelectAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and a null intent or null extras, are ignored.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // A result_type of 1 means the scanner returned text, and 2 means decoding failed.
                // Other values do nothing.
                if (bundle.getInt("result_type") == 1) {
                    //扫码得数据
                    String resultString = bundle.getString("result_string");
                    //解析数据
                    Scan scan = new Scan();
                    if (StringUtils.isNotEmpty(resultString)) {
                        // The tests run in order, so JSON containing both "orderId" and "goodsId"
                        // takes the order branch and goes to the presenter.
                        if (resultString.contains("orderId")) {
                            scan = GsonUtil.parseJsonWithGson(resultString, Scan.class);
                            mPresenter.takeDeliveryrQRcode("", scan.getOrderId());
                        } else if (resultString.contains("goodsId")) {
                            //商品详情
                            scan = GsonUtil.parseJsonWithGson(resultString, Scan.class);
                            startActivity(CommodityDetailsActivity.newIndexIntent(getActivity(), scan.getGoodsId(), 0, ""));
                        } else if (resultString.startsWith("https://m.shopsite.example/applyinfo/1")) {
                            // Takes everything after the first '='. If there is no '=', indexOf
                            // returns -1 and the whole string is used.
                            String managerId = resultString.substring(resultString.indexOf("=") + 1);
                            startActivity(AddManagerInfoActivity.newIndexIntent(mContext, 1, managerId));
                        } else if (resultString.startsWith("https://m.shopsite.example/goods/")) {
                            // distributorId is everything after the first '='. goodsId runs from
                            // after the last '/' up to '?', or to the end if there is none. For
                            // example, a path ending in "goods/42?d=7" gives goodsId "42" and
                            // distributorId "7".
                            String distributorId = resultString.substring(resultString.indexOf("=") + 1);
                            int queryIndex = resultString.indexOf("?");
                            String goodsId = resultString.substring(resultString.lastIndexOf("/") + 1, queryIndex < 0 ? resultString.length() : queryIndex);
                            Log.i("SCANSCANSCAN", "distributorId:" + distributorId + ",goodsId:" + goodsId);
                            // Stores the distributor, the goods id and the current time before
                            // opening the details screen, and sets the "is_open" flag to false.
                            SharedPreferencesUtil.setString("distributorId", distributorId);
                            SharedPreferencesUtil.setString("goodsId", goodsId);
                            SharedPreferencesUtil.setString("save_time", DateUtil.getCurrentDateTime());
                            SharedPreferencesUtil.setBoolean("is_open", false);
                            startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, distributorId));
                        } else {
                            showMsg("当前二维码暂不能识别");
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showMsg("解析二维码失败");
                }
            }
        }
    }

    @Override
    public void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            // -1 starts the re-login flow. 0 and 1 both just show the server message, and other
            // codes do nothing.
            case -1: {
                doReLogin(msg);
                break;
            }
            case 0: {
                showMsg(msg);
                break;
            }
            case 1: {
                showMsg(msg);
                break;
            }
        }
    }

    @Override
    public void loadtakeDeliveryrQRcodeFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }


    /**
     * One page per entry in the tab list, titled with the entry's code name.
     */
    public class CouponAdapter extends FragmentPagerAdapter {
        private List<GoodsCodeResult> mClassifyCodeResults;

        public CouponAdapter(FragmentManager fm, List<GoodsCodeResult> mClassifyCodeResults) {
            super(fm);
            this.mClassifyCodeResults = mClassifyCodeResults;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mClassifyCodeResults.get(position).getCodeName();
        }

        @Override
        public int getCount() {
            // Reports zero pages on a null list, so the pager can accept the adapter before any
            // data exists.
            return mClassifyCodeResults == null ? 0 : mClassifyCodeResults.size();
        }

        @Override
        public Fragment getItem(int position) {
            String codeId = mClassifyCodeResults.get(position).getId();

            // The synthetic first tab shows HomepageFragment. Every other tab shows an
            // AllCommodityFragment for that category's id and today's date string.
            if (position == 0) {
                return new HomepageFragment();
            }
            return AllCommodityFragment.newInstance(codeId, DateUtil.getCurrentDateStr());
        }
    }
}
