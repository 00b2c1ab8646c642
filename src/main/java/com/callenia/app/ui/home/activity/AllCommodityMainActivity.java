/*
 * Shows all goods categories as a two-pane picker: a ListView of top-level categories beside a
 * three-column grid of their subcategories with a banner fragment. initEventAndData sets up the
 * grid and asks the presenter for the category tree. loadGoodsCodeSuccess fills the list, selects
 * the first category, and installs a row handler that swaps the grid data, banner and header for
 * the tapped category. codeList and codeImag hold the current category's subcategories and image.
 * Grid taps read codeList to open ClassifyGoodsActivity with the subcategory's id and name.
 */
package com.callenia.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.CodeList;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.home.AllCommodityFragment;
import com.callenia.app.ui.home.adapter.StartingTodayTitleAdapter;
import com.callenia.app.ui.main.activity.ClassifyGoodsActivity;
import com.callenia.app.ui.main.adapter.ClassifyAdapter;
import com.callenia.app.ui.main.fragment.ClassifyBannerFragment;
import com.callenia.app.ui.main.fragment.ClassifyContract;
import com.callenia.app.ui.main.fragment.ClassifyPresenter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AllCommodityMainActivity extends RootActivity<ClassifyPresenter> implements ClassifyContract.View,BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.re_item_two)
    RecyclerView reItemTwo;
    @BindView(R.id.rv_property)
    ListView rvProperty;
    private StartingTodayTitleAdapter startingTodayTitleAdapter;
    private ClassifyAdapter classifyAdapter;
    /**
     * Top-level categories from the last code-1 response; the list's click handler indexes it by
     * row position.
     */
    private List<GoodsCodeResult> classifyCodeResults;
    /**
     * The intent carries no extras, because the categories are fetched after launch.
     */
    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context,AllCommodityMainActivity.class);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.all_commodity_main_layout;
    }

    @Override
    protected ClassifyPresenter initPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("全部商品");
        // This list is created here but never filled; the category data lives in
        // classifyCodeResults.
        mClassifyCodeResults=new ArrayList<>();
        classifyAdapter= new ClassifyAdapter();
        reItemTwo.setLayoutManager(new GridLayoutManager(this,3));
        reItemTwo.setAdapter(classifyAdapter);
        // Grid taps are handled by this activity's own onItemClick.
        classifyAdapter.setOnItemClickListener(this);
        mPresenter.findGoodsCode();
    }
    @Override
    public void loadGoodsCodeSuccess(HttpResponseData<List<GoodsCodeResult>> data) {
        // Code 0 shows the server message, code 1 carries data, and any other code is ignored.
        int code=data.getCode();
        String msg=data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                classifyCodeResults=data.getData();

                if (CollectionUtil.isNotEmpty(classifyCodeResults)) {
                    // On a null or empty list no new adapter is built, so the field keeps its
                    // earlier value, which is null on the first response.
                    startingTodayTitleAdapter = new StartingTodayTitleAdapter(this, classifyCodeResults);
                }

                rvProperty.setAdapter(startingTodayTitleAdapter);
                if (CollectionUtil.isNotEmpty(classifyCodeResults)){
                     // Category 0 becomes the default selection, so the grid and banner show it
                     // before any tap.
                     codeList=classifyCodeResults.get(0).getCodeList();
                     codeImag= classifyCodeResults.get(0).getCodeImg();
                }

                rvProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Highlights the tapped row, then makes that category current for codeList
                        // (read by grid taps) and for the banner image.
                        startingTodayTitleAdapter.setSelectItem(position);
                        codeList=classifyCodeResults.get(position).getCodeList();
                        codeImag=classifyCodeResults.get(position).getCodeImg();
                        classifyAdapter.replaceData(classifyCodeResults.get(position).getCodeList());
                        classifyAdapter.notifyDataSetChanged();
                          // A new header is inflated on each tap. removeAllHeaderView below leaves
                          // exactly this one on the grid.
                          View header = getLayoutInflater().inflate(R.layout.fragment_header_classify, null);
                          header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ClassifyBannerFragment classifyBanner=ClassifyBannerFragment.newInstance(codeImag);
                        // Replacing the fragment in page_classify swaps the banner for the
                        // selected category's image.
                        getSupportFragmentManager().beginTransaction().replace(R.id.page_classify, classifyBanner).commit();
                          classifyAdapter.removeAllHeaderView();
                          classifyAdapter.addHeaderView(header);
                    }
                });
                View header = getLayoutInflater().inflate(R.layout.fragment_header_classify, null);
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // On first load codeImag comes from category 0, or is null if the list was empty.
                ClassifyBannerFragment classifyBanner=ClassifyBannerFragment.newInstance(codeImag);
                getSupportFragmentManager().beginTransaction().replace(R.id.page_classify, classifyBanner).commit();
                // Added without clearing earlier headers; the row click handler clears them before
                // adding.
                classifyAdapter.addHeaderView(header);
                if (CollectionUtil.isNotEmpty(classifyCodeResults)) {
                    classifyAdapter.replaceData(classifyCodeResults.get(0).getCodeList());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadGoodsCodeFail(String message) {
        showMsg(message);

    }

    @Override
    public void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data) {

    }

    @Override
    public void loadtakeDeliveryrQRcodeFail(String message) {

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position comes from the grid and indexes codeList. Nothing happens until a response has
        // set codeList.
        if (codeList!=null){
            CodeList Hotcodes=codeList.get(position);
            Intent intent = new Intent(this, ClassifyGoodsActivity.class);
            // These are the same extra keys that AllCommodityGoodsActivity reads for its category
            // id and title.
            intent.putExtra("goodsCodeResultId",Hotcodes.getId());
            intent.putExtra("title",Hotcodes.getCodeName());
            startActivity(intent);
        }
    }

    private CouponAdapter mAdapter;
    private List<GoodsCodeResult> mClassifyCodeResults;
    private String codeImag;
    /**
     * Subcategories of the selected top-level category; null until the first code-1 response with
     * data.
     */
    private List<CodeList> codeList;

    //Tab适配器
    public class CouponAdapter  extends FragmentPagerAdapter{
        /**
         * A list separate from the activity's field of the same name; getCount treats null as zero
         * pages.
         */
        private List<GoodsCodeResult> mClassifyCodeResults;

        public CouponAdapter(FragmentManager fm,List<GoodsCodeResult> mClassifyCodeResults) {
            super(fm);
            this.mClassifyCodeResults=mClassifyCodeResults;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are the category names at the same position.
            return mClassifyCodeResults.get(position).getCodeName();
        }

        @Override
        public int getCount() {
            return mClassifyCodeResults ==null? 0 : mClassifyCodeResults.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is an AllCommodityFragment for the subcategory id at that position in the
            // activity's current codeList.
            return AllCommodityFragment.newInstance(codeList.get(position).getId());
        }

    }
}
