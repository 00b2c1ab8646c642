/*
 * Hosts the report screens: three pager tabs for monthly report, yearly report and order details,
 * plus a search bar and a month picker. The activity holds no report data itself. It reaches the
 * pages only by posting EventBus events: EventSearch with the search text, and
 * EventRefreshReportFromData with the chosen month. Opening search swaps the header for the search
 * bar and jumps to the order tab; cancelling restores the header and posts an empty search.
 */
package com.callenia.app.ui.my.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.event.EventRefreshReportFromData;
import com.callenia.app.model.event.EventSearch;
import com.callenia.app.ui.my.fragment.OrderManagerFragment;
import com.callenia.app.ui.my.fragment.ReportFormFragment;
import com.callenia.app.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 报表：月报表、年报表（按所选月份）和订单明细（可搜索）
 */
public class ReportFormActivity extends RootActivity {
    /**
     * Bound from R.id.container; it is the block that opening search hides and cancel shows again.
     */
    @BindView(R.id.container)
    LinearLayout rl_header;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rl_tabs)
    RelativeLayout rl_tabs;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView mTvSelectedDate;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;

    /**
     * Index of the order-details page in titles and in ReportAdapter.getItem; opening search
     * switches the pager to it.
     */
    private static final int TAB_ORDER = 2;
    /**
     * The array length sets the page count, the tab labels and the offscreen limit, so an added
     * title adds a page that getItem fills through its default branch.
     */
    private final String[] titles = new String[]{"月报表", "年报表", "订单明细"};
    /**
     * Reassigned each time showPickerView runs; the picker's own buttons read this field only when
     * clicked, by which time build has set it.
     */
    private TimePickerView mPvCustomTime;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_form;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        tv_title.setText("报表");
        // With three titles the limit is 2, so all pages stay created while the user swipes
        // between them.
        pager.setOffscreenPageLimit(titles.length - 1);
        pager.setAdapter(new ReportAdapter(getSupportFragmentManager()));
        slidingTabStrip.setViewPager(pager);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Posts the current text when the search key is pressed; returning true
                    // consumes that action, and any other editor action falls back to default
                    // handling.
                    EventBus.getDefault().post(new EventSearch(getTextOfEditText(et_search)));
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_search, R.id.iv_back, R.id.rl_date})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                rl_header.setVisibility(View.GONE);
                rl_search.setVisibility(View.VISIBLE);
                pager.setCurrentItem(TAB_ORDER);
                break;
            case R.id.tv_cancel:
                rl_search.setVisibility(View.GONE);
                rl_header.setVisibility(View.VISIBLE);
                et_search.setText("");
                // An empty EventSearch is posted so receivers get a blank query in place of the
                // last text sent.
                EventBus.getDefault().post(new EventSearch(""));
                break;
            case R.id.rl_date:
                showPickerView();
                break;
        }
    }

    //月份选择器：选中后刷新报表
    private void showPickerView() {
        // Keeps year and month only, four digits, a hyphen, then two digits; the same string is
        // shown in mTvSelectedDate and carried by the refresh event.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = format.format(date);
                mTvSelectedDate.setText(time);
                EventBus.getDefault().post(new EventRefreshReportFromData(time));
            }
        });
        builder.setLayoutRes(R.layout.view_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the picker's built-in buttons, so finish and cancel
                // are wired here: finish calls returnData, which delivers the selection to
                // onTimeSelect, then closes, while cancel only closes.
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Only the year and month wheels are shown; the remaining four flags hide day, hour,
        // minute and second.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setOutSideCancelable(true);
        builder.isCyclic(true);
        builder.setLabel("年", "月", "", "", "", "");
        builder.isCenterLabel(true);
        builder.setDividerColor(Color.RED);
        mPvCustomTime = builder.build();
        mPvCustomTime.show();
    }

    private class ReportAdapter extends FragmentPagerAdapter {

        ReportAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 create the same report fragment with "1" and "2" as its last
            // argument; every other position, here only 2, gives the order-details fragment.
            switch (position) {
                case 0:
                    return ReportFormFragment.newInstance("", "", "1");
                case 1:
                    return ReportFormFragment.newInstance("", "", "2");
                default:
                    return OrderManagerFragment.newInstance("", "", "", "", "");
            }
        }
    }
}
