/*
 * Drives a product search screen: a keyword typed in the box, picked from saved history tags or
 * picked from server-provided hot words starts a request through the presenter, which calls back
 * into loadAllGoodsSuccess or loadAllGoodsFail to fill a two-column grid. The fields page,
 * priceSort and goodsQuantitySort are shared by every request path, so a new search or sort tap
 * resets page to 1 while load-more increments it. Successful searches are stored as a JSON list in
 * Hawk under history_list and reloaded on start. When a search returns nothing, a no-result banner
 * appears and the query is repeated with an empty keyword, and while that banner is visible
 * refresh and load-more keep using the empty keyword.
 */
package com.callenia.app.ui.main.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.AllGoodsContract;
import com.callenia.app.ui.home.AllGoodsPresenter;
import com.callenia.app.ui.home.adapter.ClassifyGoodsAdapter;
import com.callenia.app.utils.KeyBoardUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.OnItemClick;
import com.callenia.app.widget.SearchTipsGroupView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemClick itself so history tags route taps to onClick(int), while hot-word tags
 * get their own anonymous listener.
 */
public class SearchActivity extends RootActivity<AllGoodsPresenter> implements AllGoodsContract.View,
        OnItemClick {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.text_scan)
    TextView text_scan;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.grid_history)
    SearchTipsGroupView grid_history;
    @BindView(R.id.grid_hot)
    SearchTipsGroupView grid_hot;
    // 历史搜索布局
    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    // 搜索无结果布局
    @BindView(R.id.linear_no_result)
    LinearLayout linear_no_result;

    // 热门搜索布局
    @BindView(R.id.linear_hot)
    LinearLayout linear_hot;
    // 历史搜索清除按钮
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    // 综合布局选择布局
    @BindView(R.id.linear_choose_menu)
    LinearLayout linear_choose_menu;
    // 综合的文本
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;
    // 销量的文本
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    // 价格的文本（切换颜色值时用）
    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;
    // 价格后面的图标（切换样式文本时用）
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    //价格
    @BindView(R.id.linear_price)
    LinearLayout linear_price;
    // 搜索无结果时提示文本
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the grid; cleared only when a page-1 result arrives and appended for later
     * pages, and item taps index into it by adapter position.
     */
    private List<GoodsDetailResult> mAllGoodsResults;
    private ClassifyGoodsAdapter allCommodityAdapter;
    /**
     * Price order sent to the server as a string: 0 while another tab is chosen, then the price
     * tab moves it to 1 (down icon) or 2 (up icon).
     */
    private int priceSort = 0;
    /**
     * 1 only while the sales tab is selected, otherwise 0; sent alongside priceSort on every
     * request.
     */
    private int goodsQuantitySort = 0;
    private List<String> historyList=new ArrayList<String>();       // 历史搜索的列表
    private List<String> hotList=new ArrayList<String>();           // 热门搜索的列表


    /**
     * One-based page number shared by all requests, each asking for 10 items.
     */
    private int page = 1;

    @Override
    protected AllGoodsPresenter initPresenter() {
        return new AllGoodsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mAllGoodsResults = new ArrayList<>();
        allCommodityAdapter = new ClassifyGoodsAdapter();

        rvProperty.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvProperty.setAdapter(allCommodityAdapter);

        // getList() yields null when nothing has been saved or the stored value is an empty
        // string, so the else branch ensures historyList is non-null before loadAllGoodsSuccess
        // uses it.
        historyList = getList();
        if (historyList != null) {
            if (historyList.size() > 0) {
                linear_history.setVisibility(View.VISIBLE);
                grid_history.initViews(historyList, this);
            }
        } else {
            historyList = new ArrayList<>();
        }

        // 点击“搜索”按钮
        text_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a message; otherwise the no-result banner is hidden
                // first, so refresh and load-more go back to using the typed keyword.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    linear_no_result.setVisibility(View.GONE);
                    KeyBoardUtil.hideSoftKeyboard(SearchActivity.this);
                    page = 1;
                    mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                } else {
                    showMsg("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                }
            }
        });

        // 键盘监听事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {

                // Same logic as the search button; returning true consumes every editor action,
                // including when the input is blank.
                if (!TextUtils.isEmpty(tv.getText().toString())) {
                    linear_no_result.setVisibility(View.GONE);
                    KeyBoardUtil.hideSoftKeyboard(SearchActivity.this);
                    page = 1;
                    mPresenter.findAllGoods(page, 10, tv.getText().toString(), "", "", "", "", "", priceSort + "", goodsQuantitySort+"");
                } else {
                    showMsg("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                }
                return true;
            }
        });

        // item 点击事件
        allCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps directly into mAllGoodsResults because the adapter was given
                // that same list in loadAllGoodsSuccess.
                GoodsDetailResult goodsBean = mAllGoodsResults.get(position);
                if (goodsBean != null) {
                    String goodsid = goodsBean.getId();
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsid,0,""));
                }
            }
        });

        // 清除搜索
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwriting with an empty string makes getList() return null, so the branch
                // below recreates an empty list and hides the history section.
                Hawk.put("history_list","");
                historyList=getList();
                if (historyList != null) {
                    if (historyList.size() > 0) {
                        linear_history.setVisibility(View.VISIBLE);
                    }else {
                        linear_history.setVisibility(View.GONE);
                    }
                } else {
                    historyList = new ArrayList<>();
                    linear_history.setVisibility(View.GONE);
                }
            }
        });

        // 返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.finish();
            }
        });



        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // A visible no-result banner means the grid holds fallback results for an empty
                // keyword, so refreshing repeats that fallback query instead of the unmatched
                // keyword.
                if (linear_no_result.getVisibility() == View.VISIBLE) {
                    mPresenter.findAllGoods(page, 10, "", "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                } else {
                    mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");

                }
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; loadAllGoodsFail steps it back if this page
                // cannot be loaded.
                page++;
                if (linear_no_result.getVisibility() == View.VISIBLE) {
                    mPresenter.findAllGoods(page, 10, "", "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                } else {
                    mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                }
            }
        });

        // Requests hot search words; the answer arrives in loadGoodsSearchSuccess or
        // loadGoodsSearchFail.
        mPresenter.selectGoodsSearch();
    }

    /**
     * 获取历史记录的集合
     */
    public List<String> getList() {
        // Reads the JSON array written by loadAllGoodsSuccess and parses it through a TypeToken so
        // Gson builds a List<String>; the result is null when the key is absent or holds an empty
        // string.
        String history_list = Hawk.get("history_list");
        Gson gson = new Gson();
        List<String> list = gson.fromJson(history_list, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    /**
     * 全部商品
     */
    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> listBaseResult) {
        // Both indicators are finished whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        String trim = editText.getText().toString().trim();

        // History is updated on each successful load using the trimmed box text: with 10 entries
        // the last one is dropped, an earlier copy of the keyword is removed, and the keyword goes
        // to the front. Example: [b, a] after searching a loses a at index 1, giving [b], then
        // becomes [a, b].
        if (historyList.size() == 10) {
            historyList.remove(9);
        }
        for (int i = 0; i < historyList.size(); i++) {
            if (trim.equals(historyList.get(i))) {
                historyList.remove(i);
            }
        }
        // Blank text is not recorded, but the list is still written back to storage.
        if (StringUtils.isNotEmpty(trim)) {
            historyList.add(0, trim);
        }
        Hawk.put("history_list", new Gson().toJson(historyList));

        // Once any result list arrives, the history and hot sections give way to the sort menu.
        linear_history.setVisibility(View.GONE);
        linear_hot.setVisibility(View.GONE);
        linear_choose_menu.setVisibility(View.VISIBLE);


        List<GoodsDetailResult> searchGoodsBean = listBaseResult.getData();
        // Page 1 replaces the grid contents; later pages append to them.
        if (page == 1) {
            mAllGoodsResults.clear();
        }
        mAllGoodsResults.addAll(searchGoodsBean);
        allCommodityAdapter.setNewData(mAllGoodsResults);

        if (mAllGoodsResults.size() == 0) {
            // Captured before the banner is shown: if it was already visible, this empty result
            // came from the empty-keyword fallback, and skipping the request below stops an
            // endless chain of fallback queries.
            boolean fallbackShown = linear_no_result.getVisibility() == View.VISIBLE;
            linear_no_result.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("\u6ca1\u6709\u627e\u5230\u201c" + editText.getText().toString() + "\u201d\u7684\u641c\u7d22\u7ed3\u679c\u4e3a\u60a8\u63a8\u8350\u4ee5\u4e0b\u7ed3\u679c");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ea047b"));
            // The span starts at index 4, the opening quote after the four leading characters, and
            // ends exclusively at 6 plus the keyword length, covering both quotes and the keyword;
            // for keyword ab it colours indices 4 through 7.
            spannableString.setSpan(colorSpan, 4, 6 + editText.getText().toString().length(), (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            tv_content.setText(spannableString);

            if (!fallbackShown) {
                // Fallback request with an empty keyword at the current page; its result comes
                // back through this same method with the banner already visible.
                mPresenter.findAllGoods(page, 10, "", "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
            }
        }
        allCommodityAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllGoodsFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        // Undoes the increment from load-more so the next attempt asks for the same page; page 1
        // is never lowered.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    /**
     * Part of the shared contract; both flash-sale callbacks are left empty here.
     */
    @Override
    public void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> listHttpResponsePage) {

    }

    @Override
    public void loadFlashSaleGoodsFail(String s) {

    }


    /**
     * 获取搜索数据后回调
     *
     * @param dataList 搜索String Base
     */
    @Override
    public void loadGoodsSearchSuccess(HttpResponseBean<List<String>> dataList) {
        hideProgress();
        int status = dataList.getCode();
        String msg = dataList.getMsg();
        // Code 1 carries the hot words, 0 carries a message to show, -1 triggers re-login; any
        // other code is ignored.
        switch (status) {
            case 1:
                List<String> dataList1 = dataList.getData().getDataList();
                if (dataList1.size() > 0) {
                    // Kept in a field so the tag listener below reads the word by the tapped
                    // index.
                    hotList = dataList1;
                    grid_hot.initViews(hotList,new OnItemClick(){
                        @Override
                        public void onClick(int index) {
                            linear_no_result.setVisibility(View.GONE);
                            editText.setText(hotList.get(index));
                            page = 1;
                            mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                        }
                    });
                }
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
    public void loadGoodsSearchFail(String msg) {
        hideProgress();
        showMsg(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }

    /**
     * Called by grid_history tags, registered with this activity as listener; the tapped history
     * word is put in the box and searched from page 1.
     */
    @Override
    public void onClick(int index) {
        linear_no_result.setVisibility(View.GONE);
        editText.setText(historyList.get(index));
        page = 1;
        mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");

    }

    /**
     * 按钮点击事件
     *
     * @param view 按钮
     */
    public void btnClick(View view) {
        // Each sort tap restarts from page 1 with the current box text; the no-result banner is
        // left as it is, so a later refresh still follows its visibility.
        page = 1;
        switch (view.getId()) {
            case R.id.tv_comprehensive:         // 综合
                // The selected tab gets the same highlight colour used for the keyword in the
                // no-result text; the other two get the plain text colour.
                tv_comprehensive.setTextColor(Color.parseColor("#ea047b"));
                tv_sales_volume.setTextColor(Color.parseColor("#333333"));
                tv_price_desc.setTextColor(Color.parseColor("#333333"));
                priceSort = 0;
                goodsQuantitySort=0;
                // 设置默认的图标
                ivPrice.setImageResource(R.drawable.icon_guamai_gray);
                mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                break;
            case R.id.tv_sales_volume:   // 销量
                tv_sales_volume.setTextColor(Color.parseColor("#ea047b"));
                tv_comprehensive.setTextColor(Color.parseColor("#333333"));
                tv_price_desc.setTextColor(Color.parseColor("#333333"));
                priceSort = 0;
                goodsQuantitySort = 1;
                // 设置默认的图标
                ivPrice.setImageResource(R.drawable.icon_guamai_gray);
                mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                break;
            case R.id.linear_price:   // 价格
                tv_comprehensive.setTextColor(Color.parseColor("#333333"));
                tv_sales_volume.setTextColor(Color.parseColor("#333333"));
                tv_price_desc.setTextColor(Color.parseColor("#ea047b"));
                goodsQuantitySort = 0;
                // The price tab moves 0 to 1, 1 to 2 and 2 back to 1, so only the other two tabs
                // return priceSort to 0.
                if (priceSort == 0) {
                    priceSort = 1;
                    ivPrice.setImageResource(R.drawable.icon_guamai_down);
                } else if (priceSort == 1) {
                    priceSort = 2;
                    ivPrice.setImageResource(R.drawable.icon_guamai_up);
                } else if (priceSort == 2) {
                    priceSort = 1;
                    ivPrice.setImageResource(R.drawable.icon_guamai_down);
                }
                mPresenter.findAllGoods(page, 10, editText.getText().toString(), "", "", "", "", "", priceSort + "",goodsQuantitySort+"");
                break;
        }
    }
}
