/*
 * Runs the category screen: a ListView of top-level categories, a three-column grid of
 * sub-categories, and a banner fragment for the selected category placed in a child fragment
 * container. On setup it asks ClassifyPresenter for the categories. When they arrive, the first
 * category is shown, and tapping another category swaps the grid data and the banner. A grid tap
 * opens ClassifyGoodsActivity for the chosen sub-category, and the search entry opens
 * SearchActivity.
 */
package com.callenia.app.ui.main.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.CodeList;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.home.ClassifyGoodsFragment;
import com.callenia.app.ui.home.adapter.StartingTodayTitleAdapter;
import com.callenia.app.ui.main.activity.ClassifyGoodsActivity;
import com.callenia.app.ui.main.activity.SearchActivity;
import com.callenia.app.ui.main.adapter.ClassifyAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.StatusBarUtil;

import java.util.List;

/**
 * 分类
 */

public class ClassifyFragment extends RootFragment<ClassifyPresenter> implements ClassifyContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Categories from the last successful load. Category list taps index into it by position.
     */
    private List<GoodsCodeResult> classifyCodeResults;
    /**
     * Sub-categories of the selected category. It is kept equal to what classifyAdapter shows, so
     * a grid position picks the matching CodeList entry.
     */
    private List<CodeList> codeList;

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.re_item_two)
    RecyclerView reItemTwo;
    @BindView(R.id.rv_property)
    ListView rvProperty;

    private ClassifyAdapter classifyAdapter;
    private StartingTodayTitleAdapter startingTodayTitleAdapter;
    /**
     * Banner image of the selected category, passed to each new ClassifyBannerFragment.
     */
    private String codeImag;

    @Override
    protected ClassifyPresenter initPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarOffset(mContext, container);
        mTitle.setTitle(R.string.classify);
        mPresenter.findGoodsCode();
        classifyAdapter = new ClassifyAdapter();
        //设置布局管理器
        reItemTwo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        reItemTwo.setAdapter(classifyAdapter);
        //设置Item点击的监听
        classifyAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void loadGoodsCodeSuccess(HttpResponseData<List<GoodsCodeResult>> result) {
        int code = result.getCode();
        String msg = result.getMsg();
        // Code 0 shows the server message, code 1 fills the screen, and other codes do nothing.
        // ClassifyPresenter already routes code 0 to loadGoodsCodeFail, so from there only code 1
        // arrives here.
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                classifyCodeResults = result.getData();
                // With an empty or null list the title adapter is not created, so the ListView
                // gets null or the adapter from an earlier load.
                if (CollectionUtil.isNotEmpty(classifyCodeResults)) {
                    startingTodayTitleAdapter = new StartingTodayTitleAdapter(getActivity(), classifyCodeResults);

                }
                rvProperty.setAdapter(startingTodayTitleAdapter);

                // The first category starts out selected: its sub-categories and image seed
                // codeList and codeImag.
                if (CollectionUtil.isNotEmpty(classifyCodeResults)) {
                    codeList = classifyCodeResults.get(0).getCodeList();
                    codeImag = classifyCodeResults.get(0).getCodeImg();
                }

                // Each category tap keeps codeList, codeImag and the grid data in step. It then
                // replaces the banner fragment in R.id.page_classify with one built for the new
                // image.
                rvProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startingTodayTitleAdapter.setSelectItem(position);
                        codeList = classifyCodeResults.get(position).getCodeList();
                        codeImag = classifyCodeResults.get(position).getCodeImg();
                        classifyAdapter.replaceData(classifyCodeResults.get(position).getCodeList());
                        classifyAdapter.notifyDataSetChanged();
                        View view1 = getLayoutInflater().inflate(R.layout.fragment_header_classify, null);
                        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        ClassifyBannerFragment classifyBannerFragment = ClassifyBannerFragment.newInstance(codeImag);
                        //将Fragment放入page_classify布局中，交给子FragmentManager管理
                        getChildFragmentManager().beginTransaction().replace(R.id.page_classify, classifyBannerFragment).commit();
                    }
                });
                View view = getLayoutInflater().inflate(R.layout.fragment_header_classify, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // codeImag is still null here when the list was empty, so the banner then gets a
                // null image string.
                ClassifyBannerFragment classifyBannerFragment = ClassifyBannerFragment.newInstance(codeImag);
                //将Fragment放入page_classify布局中，交给子FragmentManager管理
                getChildFragmentManager().beginTransaction().replace(R.id.page_classify, classifyBannerFragment).commit();
                // commit() only schedules the transaction, so it runs after this header view is
                // added to the grid adapter.
                classifyAdapter.addHeaderView(view);
                // The grid starts with the first category's sub-categories, matching the codeList
                // set above.
                if (CollectionUtil.isNotEmpty(classifyCodeResults)) {
                    classifyAdapter.replaceData(classifyCodeResults.get(0).getCodeList());
                }
                break;
        }
    }

    @Override
    public void loadGoodsCodeFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data) {

    }

    @Override
    public void loadtakeDeliveryrQRcodeFail(String msg) {

    }


    /**
     * Pager adapter with one ClassifyGoodsFragment per category. Each page is titled by the
     * category name and keyed by the category id, and a null list gives zero pages.
     */
    public class CouponAdapter extends FragmentPagerAdapter {

        private List<GoodsCodeResult> mClassifyCodeResults;

        public CouponAdapter(FragmentManager fm, List<GoodsCodeResult> classifyCodeResults) {
            super(fm);
            mClassifyCodeResults = classifyCodeResults;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mClassifyCodeResults.get(position).getCodeName();
        }

        @Override
        public int getCount() {
            return mClassifyCodeResults == null ? 0 : mClassifyCodeResults.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ClassifyGoodsFragment.newInstance(mClassifyCodeResults.get(position).getId());
        }
    }

    @OnClick({R.id.ll_sarch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sarch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Until the categories load, codeList is null and grid taps are ignored.
        if (codeList != null) {
            // The local name shadows the field: this.codeList is the list, and codeList is the
            // picked entry.
            CodeList codeList = this.codeList.get(position);
            Intent intent = new Intent(getActivity(), ClassifyGoodsActivity.class);
            // ClassifyGoodsActivity receives the sub-category id and name under these extra keys.
            intent.putExtra("goodsCodeResultId", codeList.getId());
            intent.putExtra("title", codeList.getCodeName());
            startActivity(intent);
        }
    }
}
