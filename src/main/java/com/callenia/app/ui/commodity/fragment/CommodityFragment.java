/*
 * Shows one product's detail page and runs its buy, favourite, share and comment actions. On start
 * it asks the presenter for the share link, the product details and the comment tag counts. Each
 * answer returns through a matching Success or Fail callback, which fills the views and the fields
 * that the click handlers read later. A spec choice arrives from one of two dialogs as a
 * "param&model@count" string and is kept in mGoodsParam, mGoodsModel, mGoodsNum and skuId. Every
 * buy button either opens that dialog or sends the stored choice to toComfirmOrder, and a
 * successful confirmation opens the order submission screen.
 */
package com.callenia.app.ui.commodity.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.callenia.app.App;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.ComfirmOrderResult;
import com.callenia.app.model.bean.Comment;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.EventTweets;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.YmGoodsLabels;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventUpdateTab;
import com.callenia.app.model.http.ApiConstants;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.activities.cart.SubmitOrderActivity;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.commodity.adapter.CommodityLabelAdapter;
import com.callenia.app.ui.commodity.bean.ParameterNameVOS;
import com.callenia.app.ui.commodity.bean.SkuVOS;
import com.callenia.app.ui.commodity.widget.BrokenView;
import com.callenia.app.ui.commodity.widget.ChooseShareDialog;
import com.callenia.app.ui.commodity.widget.CommodityChangeDialog;
import com.callenia.app.ui.commodity.widget.CommodityDialog;
import com.callenia.app.ui.commodity.widget.ExplainPriceDialog;
import com.callenia.app.ui.commodity.widget.ExplainServiceDialog;
import com.callenia.app.ui.my.activity.CommentListActivity;
import com.callenia.app.ui.my.adapter.CommentDetailItemAdapter;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.SaveImageUtils;
import com.callenia.app.utils.ShareUtils;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;
import com.just.agentweb.AgentWebView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhihu.matisse.compress.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import rx.functions.Action1;

/**
 * Fragment bound to CommodityPresenter through RootFragment. Views are injected by ButterKnife
 * from commodity_detail_layout, and the presenter reports back through the CommodityContract.View
 * callbacks below.
 */
public class CommodityFragment
        extends RootFragment<CommodityPresenter>
        implements CommodityContract.View {
    @BindView(R.id.rl_sell_buy)
    RelativeLayout rl_sell_buy;
    @BindView(R.id.rl_buy)
    RelativeLayout rl_buy;
    @BindView(R.id.tv_jisu)
    TextView tv_jisu;
    @BindView(R.id.tv_jisu_price)
    TextView tv_jisu_price;
    @BindView(R.id.tv_sell)
    TextView tv_sell;
    @BindView(R.id.tv_sell_price)
    TextView tv_sell_price;
    /**
     * Created in code in initEventAndData, not bound from the layout, and then added to rl_web, so
     * it is null until that method has run.
     */
    AgentWebView contentWeb;
    @BindView(R.id.tv_comment_number)
    TextView tv_comment_number;
    @BindView(R.id.rl_web)
    RelativeLayout rl_web;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.linear_comment_box)
    LinearLayout linear_comment_box;

    @BindView(R.id.brokenView)
    BrokenView brokenLineView;
    @BindView(R.id.linear_warn)
    LinearLayout linear_warn;
    @BindView(R.id.tv_warn)
    TextView tv_warn;

    /**
     * Set only when loadGoodsDetailSuccess gets result code 1. The date checks in the buy
     * handlers, sharePort and loadComfirmOrderSuccess all read it without a null check, so they
     * depend on the details having loaded first.
     */
    GoodsDetailResult goodsDetailResult;//商品详情



    @BindView(R.id.linear_two)
    LinearLayout linear_two;

    @BindView(R.id.btn_all)
    Button btn_all;




    @BindView(R.id.iv_ggct)
    ImageView iv_ggctv;

    /**
     * Rebuilt on every successful detail load from mBanners, with the main image first and the
     * extra pictures after it.
     */
    CommodityDetailFragmentPagerAdapter pagerAdapter;
    private CommodityChangeDialog changeDialog;
    private CommodityDialog commodityDialog;
    private ExplainServiceDialog serviceDialog;
    private ExplainPriceDialog priceDialog;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_surplus_count)
    TextView tvSurplusCount;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.text_fire)
    TextView textFire;
    @BindView(R.id.text_tire)
    TextView textTire;
    @BindView(R.id.text_for)
    TextView textFor;
    @BindView(R.id.tv_goods_param)
    TextView tvGoodsParam;
    @BindView(R.id.tv_goods_model)
    TextView tvGoodsModel;
    @BindView(R.id.tv_profits)
    TextView tv_profits;
    @BindView(R.id.tv_share)
    TextView tv_share;


    @BindView(R.id.rg_box)
    RadioGroup rgBox;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.scrollView)
    ScrollView scrollView;


    @BindView(R.id.tv_collect_goods)
    TextView mTvCollectGoods;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;

    @BindView(R.id.rl_buys)
    Button rl_buys;

    @BindView(R.id.tv_type)
    TextView tv_type;

    private View view;

    String[] date = {"1日", "2日", "3日", "4日", "5日", "6日", "7日"};

    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    //-------- data ---------
    private List<String> mBanners = new ArrayList<>();
    /**
     * Read from the fragment arguments in initEventAndData and passed to every presenter request
     * about this product.
     */
    private String mGoodsId;
    /**
     * Id of the user's favourite record. It comes from the detail result or from a successful add,
     * and doDelUserCollect needs it to remove the favourite.
     */
    private String mCollectId;
    /**
     * Tracks whether the product is a favourite, so the one favourite button knows whether to add
     * or delete. It changes only in the detail and favourite success callbacks, not on the click
     * itself.
     */
    private boolean mIsCollect;
    /**
     * Currently chosen parameter and model text, sent to toComfirmOrder. Both start empty, and a
     * "null" token from a dialog is stored as a single space.
     */
    private String mGoodsParam = "";
    private String mGoodsModel = "";
    /**
     * Option lists for CommodityChangeDialog, replaced by the lists in the detail result. The
     * dialog used is chosen by whether skuVOSList is empty.
     */
    private List<String> goodsModels=new ArrayList<>();
    private List<String> goodsParamsStr=new ArrayList<>();
    /**
     * Parameter and SKU data for CommodityDialog, which is used whenever skuVOSList has at least
     * one entry.
     */
    private List<ParameterNameVOS> goodsParams=new ArrayList<>();
    private List<SkuVOS> skuVOSList=new ArrayList<>();

    /**
     * Quantity parsed from the text after "@" in the dialog result. It stays 1 until a spec dialog
     * reports a choice, and it is passed to SubmitOrderActivity.
     */
    private int mGoodsNum = 1;
    /**
     * Both come from the detail result. mSurplusCount is the remaining stock that decides whether
     * the spec dialog can open, and both are handed to the dialogs and to SubmitOrderActivity.
     */
    private int mGoodsBuyNum;
    private int mSurplusCount;
    /**
     * Default labels for the two option groups in CommodityChangeDialog, overwritten by the names
     * in the detail result.
     */
    private String paramName="参数";
    private String modelName="规格";
    private String distributorId;


    private CommodityLabelAdapter labelAdapter = new CommodityLabelAdapter();

    private List<YmGoodsLabels> ymGoodsLabels = new ArrayList<>();

    /**
     * SKU id reported by CommodityDialog. A CommodityChangeDialog choice leaves it unchanged, so
     * it stays empty unless the SKU dialog has been used.
     */
    private String skuId="";
    /**
     * Factory that stores both ids in the argument bundle. initEventAndData reads them back by the
     * same keys, so both places must keep the key names in step.
     */
    public static CommodityFragment newInstance(String goodsId,String distributorId) {
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("distributorId",distributorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CommodityPresenter initPresenter() {
        return new CommodityPresenter();
    }

    /**
     * Runs once the view is bound. It reads the arguments, fires the three start-up requests,
     * subscribes to login events, builds the description WebView and wires the label grid and the
     * comment list. getArguments is used without a null check, so the fragment must be created
     * through newInstance.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle args = getArguments();
        mGoodsId = args.getString("goodsId");
        distributorId=args.getString("distributorId");
        // The three requests run in parallel, and their callbacks can arrive in any order. Only
        // the share link writes a shared static value, ApiConstants.SELECT_GOODSIMAGE_TWO.
        mPresenter.getGoodsShareLink(mGoodsId);
        mPresenter.findGoodsDetail(mGoodsId, distributorId);
        mPresenter.selectCommentNum(mGoodsId);

        // When a login succeeds, the details are fetched again, so that user-specific values such
        // as the favourite state and collect id are refreshed.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        mPresenter.findGoodsDetail(mGoodsId, distributorId);
                    }
                });
        // When a login is cancelled, the whole CommodityDetailsActivity is closed through the App
        // activity stack, not just this fragment.
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        App.getInstance().finishActivity(CommodityDetailsActivity.class);
                    }
                });

        // The product description is an HTML page shown in a WebView built in code. Text zoom is
        // fixed at 100 so the system font size does not rescale the page.
        contentWeb = new AgentWebView(getActivity());

        contentWeb.getSettings().setSupportZoom(false);
        contentWeb.getSettings().setTextZoom(100);

        // Mixed content mode exists only from API 21. On older devices the call is skipped and the
        // WebView's default applies.
        if (Build.VERSION.SDK_INT >= 21) {
            contentWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置自适应屏幕，两者合用
        contentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕的大小
        contentWeb.getSettings().setLoadWithOverviewMode(true);
        //设置此属性，可任意比例缩放
        contentWeb.getSettings().setUseWideViewPort(true);
        // JavaScript must stay on, because imgReset injects a script after each page load.
        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.getSettings().setBlockNetworkImage(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentWeb.setLayoutParams(params);

        // The page is keyed by the product id appended to a fixed path.
        contentWeb.loadUrl("https://www.mall.example/goods/selectGoodsImage/" + mGoodsId);
        contentWeb.getSettings().setBuiltInZoomControls(false);
        contentWeb.getSettings().setSupportZoom(false);
        contentWeb.getSettings().setDisplayZoomControls(false);

        contentWeb.setWebViewClient(new WebViewClient() {
            // On a certificate error the handler is cancelled, so the page does not load and only
            // a log line is written.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("COMMON", "ERROR");
                handler.cancel();
            }

            // After each finished load, images are shrunk to fit the screen width; see imgReset.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();
            }
        });


        // The WebView is placed inside rl_web with WRAP_CONTENT params.
        rl_web.addView(contentWeb);

        // Labels are laid out four per row. The adapter starts with the empty ymGoodsLabels list
        // and gets the real labels through replaceData in loadGoodsDetailSuccess.
        rvProperty.setLayoutManager(new GridLayoutManager(mContext, 4));
        labelAdapter.addData(ymGoodsLabels);
        rvProperty.setAdapter(labelAdapter);
        labelAdapter.notifyDataSetChanged();

        // Tapping any comment row opens the full comment list for this product, whatever row was
        // tapped.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳到评论列表

                startActivity(CommentListActivity.newIndexIntent(getActivity(), mGoodsId));


            }
        });
        initDatas();

    }

    /**
     * Runs a javascript: URL in the loaded page that sets every img element to max-width 100% and
     * height auto. This keeps wide images inside the screen without distorting them. It must run
     * after onPageFinished, because images added later are not touched.
     */
    private void imgReset() {
        // 限制网页图片宽度不超过屏幕
        contentWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");

    }


    /**
     * 初始化数据
     */

    public void initDatas() {

        // The font is loaded from assets on each call and applied to the quick-buy and sell
        // captions and prices. createFromAsset fails if the asset file is missing.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "ruizizhenyan.ttf");
        tv_jisu.setTypeface(fontFace);
        tv_jisu_price.setTypeface(fontFace);

        tv_sell.setTypeface(fontFace);
        tv_sell_price.setTypeface(fontFace);


    }

    @Override
    public int getLayoutId() {
        return R.layout.commodity_detail_layout;
    }


    /**
     * On code 1, stores the share URL in the static ApiConstants.SELECT_GOODSIMAGE_TWO. The link
     * share and the QR code in sharePort both read it from there, so a share started before this
     * callback uses whatever value was already stored.
     */
    @Override
    public void getGoodsShareLinkSuccess(HttpResponseBean responseBeans) {
        hideProgress();
        int resultCode = responseBeans.getCode();
        String msg = responseBeans.getMsg();
        switch (resultCode) {
            case 1:
                // A static field, so the value stays after this fragment is gone and is
                // overwritten by the next product's link.
                ApiConstants.SELECT_GOODSIMAGE_TWO = responseBeans.getData().getShareUrl();
                Log.i("DETILDETILDETIL", "URL:" + ApiConstants.SELECT_GOODSIMAGE_TWO);

                break;
            default:
                break;
        }
    }

    /**
     * The message is shown, and the share URL keeps its previous value.
     */
    @Override
    public void getGoodsShareLinkFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * One ButterKnife handler for the service and price explanation dialogs, spec choice, the
     * all-comments button, sharing and the three buy buttons. The buy branches differ only in the
     * buyType they set before the shared check sequence.
     */
    @OnClick({R.id.linear_service, R.id.relative_guige, R.id.relative_price, R.id.btn_all, R.id.tv_share, R.id.rl_buy, R.id.rl_sell_buy, R.id.rl_buys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_service://不知质保
                serviceDialog = new ExplainServiceDialog(getActivity());
                serviceDialog.setCancelable(false);
                serviceDialog.show();

                break;
            // Opens the spec picker only to record a choice; it does not place an order.
            // CommodityChangeDialog is used when no SKUs exist, CommodityDialog otherwise. Both
            // report the same "param&model@count" string.
            case R.id.relative_guige://选规格
                if (skuVOSList==null ||  skuVOSList.size()==0) {
                    new CommodityChangeDialog(getActivity(), goodsParamsStr, goodsModels, mSurplusCount, mGoodsBuyNum, paramName, modelName, new CommodityChangeDialog.OnItemCheckedCommodityListener() {
                        @Override
                        public void onChecked(String name) {
                            // Splits the result at the first "&" and the first "@". For example
                            // "Red&XL@2" gives param "Red", model "XL" and quantity 2. A string
                            // without both markers throws in substring, and a non-numeric count
                            // throws in Integer.valueOf.
                            if (! StringUtil.isEmpty(name)) {
                                String mGoodsParam1 = name.substring(0, name.indexOf("&"));//参数
                                String mGoodsModel1 = name.substring(name.indexOf("&") + 1, name.indexOf("@"));//型号
                                String mGoodsNum1 = name.substring(name.indexOf("@") + 1, name.length());//数量

                                mGoodsNum = Integer.valueOf(mGoodsNum1);
                                // A literal "null" token from the dialog becomes a single space
                                // rather than the word null.
                                mGoodsParam = mGoodsParam1.equals("null")?" ":mGoodsParam1;
                                mGoodsModel = mGoodsModel1.equals("null")?" ":mGoodsModel1;


                                // Picks the summary text for tv_type. Both present gives
                                // "param,model", and only the parameter present gives the
                                // parameter alone. The remaining branches either set the "选择规格"
                                // placeholder or the model text. The buy buttons look for that
                                // placeholder text to decide whether a choice still has to be
                                // made.
                                if (StringUtils.isNotEmpty(mGoodsParam) && mGoodsParam != "null"
                                        && StringUtils.isNotEmpty(mGoodsModel) && mGoodsModel != "null") {
                                    tv_type.setText(mGoodsParam + "," + mGoodsModel);
                                } else if (StringUtils.isNotEmpty(mGoodsParam) && mGoodsParam != "null"
                                        && (StringUtils.isEmpty(mGoodsModel) || mGoodsModel == "null")) {
                                    tv_type.setText(mGoodsParam);
                                } else if ((!StringUtils.isNotEmpty(mGoodsModel) && mGoodsModel == "null")
                                        || (!StringUtils.isEmpty(mGoodsParam) && mGoodsParam != "null")) {
                                    if ((StringUtils.isEmpty(mGoodsParam) || mGoodsParam == "null")
                                            && (StringUtils.isEmpty(mGoodsModel) || mGoodsModel == "null")) {
                                        tv_type.setText("选择规格");
                                    }
                                } else {
                                    tv_type.setText(mGoodsModel);
                                }

                            }
                        }
                    }).show();
                }else{
                    // The SKU dialog also gets the current buyType, so its behaviour depends on
                    // which buy button was pressed last (0 by default).
                    new CommodityDialog(getActivity(), goodsParams, skuVOSList, mSurplusCount, mGoodsBuyNum, buyType, new CommodityDialog.OnItemCheckedCommodityListener() {
                        @Override
                        public void onChecked(String name, String skuIds) {
                            if (! StringUtil.isEmpty(name)) {
                                String mGoodsParam1 = name.substring(0, name.indexOf("&"));//参数
                                String mGoodsModel1 = name.substring(name.indexOf("&") + 1, name.indexOf("@"));//型号
                                String mGoodsNum1 = name.substring(name.indexOf("@") + 1, name.length());//数量

                                mGoodsNum = Integer.valueOf(mGoodsNum1);
                                mGoodsParam = mGoodsParam1.equals("null")?" ":mGoodsParam1;
                                mGoodsModel = mGoodsModel1.equals("null")?" ":mGoodsModel1;


                                if (StringUtils.isNotEmpty(mGoodsParam) && mGoodsParam != "null"
                                        && StringUtils.isNotEmpty(mGoodsModel) && mGoodsModel != "null") {
                                    tv_type.setText(mGoodsParam + "," + mGoodsModel);
                                } else if (StringUtils.isNotEmpty(mGoodsParam) && mGoodsParam != "null"
                                        && (StringUtils.isEmpty(mGoodsModel) || mGoodsModel == "null")) {
                                    tv_type.setText(mGoodsParam);
                                } else if ((!StringUtils.isNotEmpty(mGoodsModel) && mGoodsModel == "null")
                                        || (!StringUtils.isEmpty(mGoodsParam) && mGoodsParam != "null")) {
                                    if ((StringUtils.isEmpty(mGoodsParam) || mGoodsParam == "null")
                                            && (StringUtils.isEmpty(mGoodsModel) || mGoodsModel == "null")) {
                                        tv_type.setText("选择规格");
                                    }
                                } else {
                                    tv_type.setText(mGoodsModel);
                                }
                                // Only this dialog reports a SKU id, and it is kept for the later
                                // toComfirmOrder call.
                                skuId = skuIds;
                                Log.e("aaaaaaa","skuId:" + skuId);
                            }
                        }
                    }).show();
                }


                break;
            case R.id.relative_price://不知定价

                priceDialog = new ExplainPriceDialog(getActivity());
                priceDialog.setCancelable(false);
                priceDialog.show();
                break;
            case R.id.btn_all:
                startActivity(CommentListActivity.newIndexIntent(getActivity(), mGoodsId));
                break;
            // The two sale dates in the detail result gate every buy button. A negative
            // daysOfTwo(today, start) means the sale has not started, and a positive
            // daysOfTwo(today, end) means it has ended, in which case an EventUpdateTab is posted
            // instead of buying.
            case R.id.rl_sell_buy:
                // buyType 0 is set only here. rl_buys and rl_buy set 1, and btn_buy reuses
                // whatever value was set last.
                buyType = 0;
                // The placeholder text in tv_type means no spec has been chosen yet. In that case
                // the date and stock checks run and the picker opens. Once a choice exists, the
                // stored choice goes straight to toComfirmOrder and the date checks are skipped.
                if (tv_type.getText().toString().contains("选择规格")) {
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleStarttime()) < 0) {
                        showMsg("预兽时间还未开始，再等等吧^_^");
                        return;
                    }
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleEndtime()) > 0) {
                        RxBus.getInstance().post(new EventUpdateTab());
                        return;
                    }
                    // The picker opens only while mSurplusCount is above 0. With no stock, any
                    // mGoodsBuyNum of 0 or more shows "库存不足", and a negative one falls through to
                    // the last message.
                    if (mSurplusCount > 0) {
                        showRecheckParamDialog(tvGoodsParam, tvGoodsModel, goodsParams, goodsParamsStr, goodsModels);
                    } else if (mGoodsBuyNum >= 0) {
                        showMsg("库存不足");
                    }else if (mSurplusCount > 0) {
                        showMsg("限制购买");
                    } else {
                        showMsg("不允许购买，库存不足");
                    }
                }else{
                    mPresenter.toComfirmOrder(mGoodsId, mGoodsParam, mGoodsModel, skuId,buyType);
                }
                break;
            // Same sequence as the other buy buttons, with buyType 1.
            case R.id.rl_buys: //挂卖按钮
                buyType = 1;
                if (tv_type.getText().toString().contains("选择规格")) {
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleStarttime()) < 0) {
                        showMsg("预兽时间还未开始，再等等吧^_^");
                        return;
                    }
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleEndtime()) > 0) {
                        RxBus.getInstance().post(new EventUpdateTab());
                        return;
                    }
                    if (mSurplusCount > 0) {
                        showRecheckParamDialog(tvGoodsParam, tvGoodsModel, goodsParams, goodsParamsStr, goodsModels);
                    } else if (mGoodsBuyNum >= 0) {
                        showMsg("库存不足");
                    }else if (mSurplusCount > 0) {
                        showMsg("限制购买");
                    } else {
                        showMsg("不允许购买，库存不足");
                    }
                }else{
                    mPresenter.toComfirmOrder(mGoodsId, mGoodsParam, mGoodsModel, skuId,buyType);
                }
                break;
            // Quick-buy button. It is disabled in loadGoodsDetailSuccess when quick buy is off or
            // the sale window is closed, and otherwise it runs the same sequence with buyType 1.
            case R.id.rl_buy://极速购买

                buyType = 1;
                if (tv_type.getText().toString().contains("选择规格")) {
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleStarttime()) < 0) {
                        showMsg("预兽时间还未开始，再等等吧^_^");
                        return;
                    }
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleEndtime()) > 0) {
                        RxBus.getInstance().post(new EventUpdateTab());
                        return;
                    }
                    if (mSurplusCount > 0) {
                        showRecheckParamDialog(tvGoodsParam, tvGoodsModel, goodsParams, goodsParamsStr, goodsModels);
                    } else if (mGoodsBuyNum >= 0) {
                        showMsg("库存不足");
                    }else if (mSurplusCount > 0) {
                        showMsg("限制购买");
                    } else {
                        showMsg("不允许购买，库存不足");
                    }
                }else{
                    mPresenter.toComfirmOrder(mGoodsId, mGoodsParam, mGoodsModel, skuId,buyType);
                }
                break;
            // The share dialog reports "url" for a link share or "pic" for an image share. Any
            // other or empty answer does nothing.
            case R.id.tv_share:
                ChooseShareDialog shareDialog = new ChooseShareDialog(mActivity, new ChooseShareDialog.OnItemCheckedCommodityListener() {
                    @Override
                    public void onChecked(String item) {
                        if (StringUtils.isNotEmpty(item)) {
                            if (item.equals("url")) {
                                ShareUtils.showShare(mActivity, "示例优选全球进口母婴", "\n国企供应  阳光放心", ApiConstants.SELECT_GOODSIMAGE_TWO);
                            } else if (item.equals("pic")) {
                                    List<String> permissionLists = new ArrayList<>();
                                    // Collects every photo permission that checkSelfPermission
                                    // does not report as granted (granted is 0). If any are
                                    // missing, a dialog offers to open the app settings instead of
                                    // sharing.
                                    for (String permission : Constants.PHOTO_PERMISSIONS) {
                                        int hasPhotoPermission = ActivityCompat.checkSelfPermission(mActivity, permission);
                                        if (hasPhotoPermission != 0) {
                                            permissionLists.add(permission);
                                        }
                                    }

                                    if (permissionLists.toArray(new String[permissionLists.size()]).length > 0) {
                                        PayOrderDialog dialog = new PayOrderDialog(mActivity, "未获取相机、存储空间的使用权限，无法正常使用拍照SD卡存储权限功能。请您在应用设置中打开权限", "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {
                                            @Override
                                            public void onChecked(String item) {
                                                if (StringUtils.isNotEmpty(item) && item.equals("sure")) {
                                                    Utils.toSelfSetting(mActivity);
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }else{
                                        // All permissions are held, so the share image can be
                                        // built and saved.
                                        sharePort();
                                    }
                            }
                        }
                    }
                });
                shareDialog.setCancelable(true);
                shareDialog.show();
                break;
        }
    }
    /**
     * Adapter for the comment preview list. It is created only when the detail result holds at
     * least one comment.
     */
    private CommentDetailItemAdapter adapter;
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();

    /**
     * Order type passed to the presenter, the SKU dialog and SubmitOrderActivity. It starts at 0
     * and is changed only by the three buy buttons in onClick.
     */
    private int buyType = 0;
    /**
     * Builds a share picture off screen and sends it as an image. It inflates view_photo, fills in
     * the product image, name and price plus a QR code of the share URL, lays the view out at
     * screen size, and saves and shares it 2000 ms later.
     */
    private void sharePort() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//默认蓝牙适配器
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {//判断是否开启了蓝牙
                mBluetoothAdapter.enable();//打开蓝牙
            }
        }
        // The view is inflated with no parent and never attached to the window.
        // SaveImageUtils.layoutView gives it its size before it is drawn to a file.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view1 = inflater.inflate(R.layout.view_photo, null, false);

        ImageView iv_code = view1.findViewById(R.id.iv_scan);
        ImageView iv_product = view1.findViewById(R.id.iv_product);
        TextView tv_pruct_name = view1.findViewById(R.id.tv_product_name);
        TextView tv_pruct_price = view1.findViewById(R.id.tv_price);

        // Glide loads the product image asynchronously into this off-screen view, so the image is
        // in place only if the load finishes before the delayed save.
        Glide.with(CommodityFragment.this).load(goodsDetailResult.getGoodsImages()).into(iv_product);
        tv_pruct_name.setText(goodsDetailResult.getGoodsName());
        tv_pruct_price.setText(goodsDetailResult.getGoodsShowPrice());

        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);//获取Logo图标的Bitmap对象，用于插入到二维码的中心
        // The QR code holds ApiConstants.SELECT_GOODSIMAGE_TWO, set by getGoodsShareLinkSuccess,
        // and has the launcher icon in its centre at 126 by 126 pixels.
        Bitmap codeBitmap = CodeUtils.createImage(
                ApiConstants.SELECT_GOODSIMAGE_TWO, //生成二维码图案的字符串
                126, //指定生成二维码的图片的宽度
                126, //指定生成二维码图片的高度
                mBitmap); //想要在 二维码中心插入的Logo图案
        iv_code.setImageBitmap(codeBitmap);//将生成的二维码图案设置到ImageView上
        // The screen's pixel size is used for the off-screen layout, so the saved picture matches
        // the device width.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //布局位图工具类（将view布局并保存为bitmap）
        SaveImageUtils.layoutView(view1, dm.widthPixels, dm.heightPixels);

        final LinearLayout linear_main = view1.findViewById(R.id.linear_main);

        // Runs on the main thread after the delay. It saves linear_main to an image file named
        // with "makemone", wraps the path in a file Uri and opens the system chooser with an
        // ACTION_SEND image intent.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;   // the screen was left before the picture was ready
                }
                String path = SaveImageUtils.viewSaveToImage(linear_main, "makemone");

                Uri imageUri = Uri.fromFile(new File(path));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享到 "));


            }
        };
        // The Handler is bound to the calling thread's Looper, which is the main thread for a
        // click, so the Runnable later runs there too.
        Handler mHandler = new Handler();
        mHandler.postDelayed(runnable, 2000);

    }

    /**
     * Adds or removes the favourite depending on mIsCollect. The RefreshContent event is posted
     * right away, before the request result is known.
     */
    @OnClick(R.id.tv_collect_goods)
    public void onCollectClicke(View view) {
        // Removal needs the collect id from the detail load or from the last successful add.
        if (mIsCollect) {
            mPresenter.doDelUserCollect(mCollectId);
        } else {
            mPresenter.doAddCollect(mGoodsId);
        }
        //发送一个接口去通知首页那边刷新
        EventTweets eventTweets = new EventTweets();
        eventTweets.setType("RefreshContent");
        RxBus.getInstance().post(eventTweets);
    }

    /**
     * Same check sequence as the buy branches in onClick, but it does not set buyType, so the type
     * from the last buy button press (or 0) is sent.
     */
    @OnClick(R.id.btn_buy)
    public void onViewClicked(View view) {
        if (tv_type.getText().toString().contains("选择规格")) {
            if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleStarttime()) < 0) {
                showMsg("预兽时间还未开始，再等等吧^_^");
                return;
            }
            if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleEndtime()) > 0) {
                RxBus.getInstance().post(new EventUpdateTab());
                return;
            }
            if (mSurplusCount > 0) {
                showRecheckParamDialog(tvGoodsParam, tvGoodsModel, goodsParams, goodsParamsStr, goodsModels);
            } else if (mGoodsBuyNum >= 0) {
                showMsg("库存不足");
            }else if (mSurplusCount > 0) {
                showMsg("限制购买");
            } else {
                showMsg("不允许购买，库存不足");
            }
        }else{
            mPresenter.toComfirmOrder(mGoodsId, mGoodsParam, mGoodsModel, skuId,buyType);
        }
    }

    /**
     * Code -1 asks the user to log in again. Code 1 stores the result, posts it on RxBus and then
     * fills the banner, the option lists, the buy area, prices, labels, sale dates, the favourite
     * icon and the comment preview. Other codes change nothing.
     */
    @Override
    public void loadGoodsDetailSuccess(HttpResponseData<GoodsDetailResult> responseData) {
        hideProgress();
        int resultCode = responseData.getCode();
        String msg = responseData.getMsg();
        switch (resultCode) {
            case -1:
                doReLogin(msg);
                break;
            case 1:
                //结果码：1=正常
                goodsDetailResult = responseData.getData();
                // The full detail object is posted on RxBus for any other subscriber that listens
                // for GoodsDetailResult.
                RxBus.getInstance().post(goodsDetailResult);
                // The banner list is cleared and rebuilt on every load: the main image first, then
                // any extra pictures. For example, one main image and three pictures give four
                // pages and the counter "1/4".
                mBanners.clear();
                mBanners.add(goodsDetailResult.getGoodsImages());
                if (goodsDetailResult.getGoodsPictures() != null && goodsDetailResult.getGoodsPictures().size() > 0) {
                    mBanners.addAll(goodsDetailResult.getGoodsPictures());
                }
                pagerAdapter = new CommodityDetailFragmentPagerAdapter(getChildFragmentManager(), mBanners);
                // The offscreen limit equals the page count, so every banner fragment stays
                // created once loaded.
                viewPager.setOffscreenPageLimit(mBanners.size());
                viewPager.setAdapter(pagerAdapter);
                tv_count.setText("1/" + mBanners.size());
                mCollectId = goodsDetailResult.getCollectId();
                if (goodsDetailResult != null) {
                    // The option lists and SKU list are replaced by the new result's lists. They
                    // decide later which spec dialog opens and what it offers.
                    goodsParams = goodsDetailResult.getParameterNameVOS();
                    goodsModels=goodsDetailResult.getGoodsModels();
                    goodsParamsStr=goodsDetailResult.getGoodsParams();
                    skuVOSList=goodsDetailResult.getSkuVOS();
                    // Goods type "1" shows the quick-buy area and hides sharing and the rl_buys
                    // button. Any other type shows sharing and rl_buys and hides the quick-buy
                    // area.
                    if (goodsDetailResult.getGoodsType().equals("1")) {//极速
                        linear_two.setVisibility(View.VISIBLE);
                        tv_share.setVisibility(View.GONE);
                        rl_buys.setVisibility(View.GONE);
                        // A quickBuy of 0 greys out and disables the quick-buy button, shows ￥0
                        // and shows the warning row. Otherwise the real price is shown and the
                        // warning is hidden.
                        if (goodsDetailResult.getQuickBuy() == 0) {
                            rl_buy.setEnabled(false);
                            rl_buy.setBackgroundColor(Color.parseColor("#999999"));
                            tv_jisu_price.setText("￥0");

                            linear_warn.setVisibility(View.VISIBLE);
                        } else {
                            rl_buy.setEnabled(true);
                            rl_buy.setBackgroundColor(Color.parseColor("#333333"));
                            tv_jisu_price.setText("￥" + goodsDetailResult.getGoodsPrice());

                            linear_warn.setVisibility(View.GONE);
                        }
                    }else{
                        linear_two.setVisibility(View.GONE);
                        tv_share.setVisibility(View.VISIBLE);
                        rl_buys.setVisibility(View.VISIBLE);
                    }
                    // Stock and buy count are taken before the date override below, which changes
                    // only texts and the quick-buy button, not these numbers.
                    mSurplusCount = goodsDetailResult.getSurplus();
                    mGoodsBuyNum = goodsDetailResult.getGoodsBuyNum();
                    paramName = goodsDetailResult.getGoodsParameterName();
                    modelName = goodsDetailResult.getGoodsModelName();

                    tv_sell_price.setText("￥" + goodsDetailResult.getGoodsSalePrice());

                    // A null or empty label list hides the label grid. Otherwise the adapter's
                    // data is replaced.
                    ymGoodsLabels = goodsDetailResult.getYmGoodsLabels();

                    if (ymGoodsLabels != null) {
                        if (ymGoodsLabels.size() == 0) {
                            rvProperty.setVisibility(View.GONE);
                        } else {
                            rvProperty.setVisibility(View.VISIBLE);
                            labelAdapter.replaceData(ymGoodsLabels);
                            labelAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rvProperty.setVisibility(View.GONE);
                    }

                    int isCollect = goodsDetailResult.getIsCollect();
                    String mGoodsSaleStartTime = goodsDetailResult.getGoodsSaleStarttime();

                    String mGoodsSaleEndTime = goodsDetailResult.getGoodsSaleEndtime();

                    // Prices go through DigitUtils.convert and are then formatted to two decimals,
                    // for example 12.5 becomes "12.50". The original price is shown struck
                    // through.
                    String showPrice = String.format("%.2f", DigitUtils.convert(goodsDetailResult.getGoodsSalePrice()));
                    textPrice.setText(showPrice+ "");

                    tvOriginalPrice.setText("原价：￥" + String.format("%.2f",DigitUtils.convert(goodsDetailResult.getGoodsShowPrice())));
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    tvTitle.setText(goodsDetailResult.getGoodsName() + "");
                    tvSurplusCount.setText("剩余：" + goodsDetailResult.getSurplus() + "件");
                    tvTime.setText(goodsDetailResult.getGoodsWaitDays() + "天后发货");
                    textFire.setText(mGoodsSaleStartTime);
                    textTire.setText(mGoodsSaleEndTime);
                    // Only the text before the first space of the delivery time is shown. A value
                    // with no space is shown whole.
                    textFor.setText(goodsDetailResult.getGoodsDeliverytime().split(" ")[0]);
                    tv_profits.setText("收益：" + String.format("%.2f",DigitUtils.convert(goodsDetailResult.getGoodsProfits())) + "元/每日");

                    // Updates the "position/total" counter as pages change; page index 2 of 4
                    // shows "3/4". A new listener is added on every successful load.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            tv_count.setText((position + 1) + "/" + mBanners.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });

                    // Overrides the texts set above when the sale is outside its window. Before
                    // the start date the buttons and labels show the pre-sale wait. After the end
                    // date they point to the resale area. In both cases the quick-buy button is
                    // disabled at ￥0 and the warning row is shown.
                    if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleStarttime()) < 0) {
                        mBtnBuy.setText("预兽时间还未开始");
                        tvSurplusCount.setText("预兽期");
                        tv_sell_price.setText("预售时间还未开始");
                        tv_sell.setVisibility(View.GONE);
                        rl_buy.setEnabled(false);
                        rl_buy.setBackgroundColor(Color.parseColor("#999999"));
                        tv_jisu_price.setText("￥0");
                        tv_warn.setText("提示：该商品目前还未开始预售，您可选择去挂卖区购买哦");
                        linear_warn.setVisibility(View.VISIBLE);
                    } else if (DateUtil.daysOfTwo(DateUtil.getCurrentDateStr(), goodsDetailResult.getGoodsSaleEndtime()) > 0) {
                        mBtnBuy.setText("去挂卖看看吧");
                        tvSurplusCount.setText("挂卖期");
                        tv_sell_price.setText("去挂卖看看吧");
                        tv_sell.setVisibility(View.GONE);
                        rl_buy.setEnabled(false);
                        rl_buy.setBackgroundColor(Color.parseColor("#999999"));
                        tv_jisu_price.setText("￥0");
                        tv_warn.setText("提示：该商品目前还未开始预售，您可选择去挂卖区购买哦");
                        linear_warn.setVisibility(View.VISIBLE);
                    }

                    // Both icons get bounds from their own minimum size, which
                    // setCompoundDrawables needs because it does not measure the drawables itself.
                    Drawable favourite = getResources().getDrawable(R.mipmap.icon_collected);
                    favourite.setBounds(0, 0, favourite.getMinimumWidth(), favourite.getMinimumHeight());

                    Drawable favoured = getResources().getDrawable(R.mipmap.icon_uncollecte);
                    favoured.setBounds(0, 0, favoured.getMinimumWidth(), favoured.getMinimumHeight());

                    // isCollect 0 shows the empty icon and 1 shows the filled icon. Any other
                    // value leaves mIsCollect and the icon unchanged. The label text is the same
                    // in both cases.
                    switch (isCollect) {
                        case 0://商品未被收藏
                            mIsCollect = false;
                            mTvCollectGoods.setCompoundDrawables(null, favoured, null, null);
                            mTvCollectGoods.setText("收藏");
                            break;
                        case 1://商品已被收藏
                            mIsCollect = true;
                            mTvCollectGoods.setCompoundDrawables(null, favourite, null, null);
                            mTvCollectGoods.setText("收藏");
                            break;
                    }

                    // A copy of the description list is built here, separate from the HTML page
                    // shown in the WebView.
                    List<String> goodsDescList = new ArrayList<>();
                    List<String> goodsDesc = goodsDetailResult.getGoodsDesc();
                    if (CollectionUtil.isNotEmpty(goodsDesc)) {
                        goodsDescList.addAll(goodsDesc);
                    }

                    // The comment preview is shown only when the page info, its data list and at
                    // least one entry all exist. Otherwise the box is hidden.
                    if (goodsDetailResult.getCommentPageInfo() != null) {
                        if (goodsDetailResult.getCommentPageInfo().getDataList() != null) {
                            if (goodsDetailResult.getCommentPageInfo().getDataList().size() > 0) {
                                linear_comment_box.setVisibility(View.VISIBLE);
                                commentList = goodsDetailResult.getCommentPageInfo().getDataList();
                                adapter = new CommentDetailItemAdapter(getActivity(), commentList);
                                Log.e("SSSSSSSSSS", "size:" + commentList.size());
                                lv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                linear_comment_box.setVisibility(View.GONE);
                                tv_comment_number.setText("暂无评价");
                            }

                        } else {
                            linear_comment_box.setVisibility(View.GONE);
                            tv_comment_number.setText("暂无评价");
                        }
                    } else {
                        linear_comment_box.setVisibility(View.GONE);
                        tv_comment_number.setText("暂无评价");
                    }
                    // This total decides the final header text. It overwrites the "暂无评价" set above
                    // whenever the count is above 0, even if the preview list was empty.
                    if (goodsDetailResult.getCommentAllNum() > 0) {
                        tv_comment_number.setText("商家评价 (" + goodsDetailResult.getCommentAllNum() + ")");
                    } else {
                        tv_comment_number.setText("暂无评价");
                    }
                }
                break;
        }
    }

    @Override
    public void loadGoodsDetailFail(String error) {
        hideProgress();
        showMsg(error);
    }

    /**
     * On code 1, adds product-level fields to the confirmation result and opens
     * SubmitOrderActivity with the stock, quantity, SKU, buy type and distributor. Code 0 shows
     * the server message, and -1 asks for a new login.
     */
    @Override
    public void loadComfirmOrderSuccess(HttpResponseData<ComfirmOrderResult> responseData) {
        hideProgress();
        int resultCode = responseData.getCode();
        String msg = responseData.getMsg();

        switch (resultCode) {
            case 1:
                //挂卖金额
                double salePrice = goodsDetailResult.getGoodsSalePrice();
                //挂卖个数
                double goodsBuyNum=goodsDetailResult.getGoodsBuyNum();

                // The total is the sale price times the product's buy count from the detail
                // result, not the chosen quantity. For example 12.5 × 4 = 50.0.
                double sellAll = salePrice * goodsBuyNum;
                ComfirmOrderResult comfirmOrderResult = responseData.getData();
                // Fields that the confirmation result does not carry are copied from the loaded
                // details. The show price string is parsed as a double here, so a non-numeric
                // value throws NumberFormatException.
                comfirmOrderResult.setGoodsType(goodsDetailResult.getGoodsType());   //普通商品or极速商品
                comfirmOrderResult.setGoodsShowPrice(Double.parseDouble(goodsDetailResult.getGoodsShowPrice()));
                comfirmOrderResult.setGoodsResell(goodsDetailResult.getGoodsResell());
                comfirmOrderResult.setGoodsPrivilege(goodsDetailResult.getGoodsPrivilege());
                // The chosen quantity mGoodsNum, stock values, skuId, buyType and distributorId
                // all come from fields set earlier, so the order uses the last spec choice.
                startActivity(SubmitOrderActivity.newIndexIntent(mContext, mGoodsBuyNum, mSurplusCount, mGoodsNum, comfirmOrderResult, skuId,buyType,distributorId,sellAll));
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadComfirmOrderlFail(String error) {
        hideProgress();
        showMsg(error);
    }

    /**
     * On success, marks the product as a favourite, keeps the new collect id from the response for
     * a later delete, and switches to the filled icon.
     */
    @Override
    public void loadAddCollectSuccess(HttpResponseData responseData) {
        hideProgress();
        int resultCode = responseData.getCode();
        String msg = responseData.getMsg();
        switch (resultCode) {
            case 1:
                mIsCollect = true;
                mCollectId = responseData.getCollectId();
                //添加收藏
                Drawable favourite = getResources().getDrawable(R.mipmap.icon_collected);
                favourite.setBounds(0, 0, favourite.getMinimumWidth(), favourite.getMinimumHeight());
                mTvCollectGoods.setCompoundDrawables(null, favourite, null, null);
                mTvCollectGoods.setText("收藏");
                showMsg("收藏成功");
                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAddCollectlFail(String error) {
        hideProgress();
        showMsg(error);
    }

    /**
     * On success, clears the favourite flag and shows the empty icon. mCollectId keeps its old
     * value, and the next click adds a new favourite.
     */
    @Override
    public void loadDelUserCollectSuccess(HttpResponseData responseData) {
        hideProgress();
        int resultCode = responseData.getCode();
        String msg = responseData.getMsg();
        switch (resultCode) {
            case 1:
                mIsCollect = false;
                Drawable uncollected = getResources().getDrawable(R.mipmap.icon_uncollecte);
                uncollected.setBounds(0, 0, uncollected.getMinimumWidth(), uncollected.getMinimumHeight());
                mTvCollectGoods.setCompoundDrawables(null, uncollected, null, null);
                mTvCollectGoods.setText("收藏");
                showMsg("取消成功");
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
    public void loadDelUserCollectFail(String error) {
        hideProgress();
        showMsg(error);
    }

    /**
     * Builds one RadioButton per comment tag in rgBox, labelled "name (value)" when the value is
     * not empty. Tapping any tag recolours the buttons and opens the comment list. A null data
     * object adds no buttons.
     */
    @Override
    public void selectCommentNumSuccess(HttpResponseData<DataModel> data) {
        int resultCode = data.getCode();
        String msg = data.getMsg();
        switch (resultCode) {
            case 1:
                if (data.getData() != null) {
                    List<Comment> chooseList = data.getData().getDataList();

                    // Buttons are appended to whatever rgBox already holds, so running this twice
                    // would add a second set.
                    for (int i = 0; i < chooseList.size(); i++) {
                        Comment bean = chooseList.get(i);
                        //创建RadioButton
                        RadioButton btn = new RadioButton(getActivity());
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        //距离右边30px
                        params.rightMargin = 30;

                        btn.setBackgroundResource(R.drawable.rb_comment_selector);
                        btn.setButtonDrawable(new BitmapDrawable((Bitmap) null));
                        btn.setTextColor(getResources().getColor(R.color.color_999999));
                        // Each button's id is its index, which the listener compares with the
                        // checked id. The listener also reads child j as tag j, so rgBox must hold
                        // only these buttons, in this order.
                        btn.setId(i);
                        btn.setPadding(30, 10, 30, 10);
                        btn.setTextSize(12);
                        if (StringUtils.isNotEmpty(bean.getValue())) {
                            btn.setText(bean.getName() + " (" + bean.getValue() + ")");
                        } else {
                            btn.setText(bean.getName());
                        }

                        btn.setGravity(Gravity.CENTER);
                        btn.setLayoutParams(params);
                        // The first tag starts checked and pink. Setting it before the listener is
                        // attached keeps this from opening the comment list.
                        if (i == 0) {
                            btn.setChecked(true);
                            btn.setTextColor(getResources().getColor(R.color.pink));
                        }
                        rgBox.addView(btn);
                    }
                    // Any check change recolours the buttons (pink for the checked one, grey for
                    // the rest) and then opens the full comment list. Tapping the already-checked
                    // tag does not fire this.
                    rgBox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            for (int j = 0; j < chooseList.size(); j++) {
                                RadioButton bt = (RadioButton) group.getChildAt(j);
                                if (group.getCheckedRadioButtonId() == bt.getId()) {
                                    bt.setTextColor(getResources().getColor(R.color.pink));
                                } else {
                                    bt.setTextColor(getResources().getColor(R.color.color_999999));
                                }
                            }
                            startActivity(CommentListActivity.newIndexIntent(getActivity(), mGoodsId));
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
            default:
                break;
        }
    }

    @Override
    public void selectCommentNumFail(String error) {
        showMsg(error);
    }


    /**
     * Opens the same picker that onClick uses. After a choice it writes the parameter and model
     * into the given TextViews, not into tv_type, and then requests order confirmation straight
     * away. This makes it the buy path used when no spec has been chosen yet.
     */
    private void showRecheckParamDialog(final TextView tv_param, final TextView tv_model,
                                        List<ParameterNameVOS> goodsParams, List<String> list, List<String> models) {
        // With no SKUs the plain option dialog is used, and skuId keeps its earlier value. With
        // SKUs, CommodityDialog also reports a SKU id, and that id is stored.
        if (skuVOSList==null ||  skuVOSList.size()==0) {
            new CommodityChangeDialog(getActivity(), list, models, mSurplusCount, mGoodsBuyNum, paramName, modelName, new CommodityChangeDialog.OnItemCheckedCommodityListener() {
                @Override
                public void onChecked(String name) {
                    if (! StringUtil.isEmpty(name)) {
                        String mGoodsParam1 = name.substring(0, name.indexOf("&"));//参数
                        String mGoodsModel1 = name.substring(name.indexOf("&") + 1, name.indexOf("@"));//型号
                        String mGoodsNum1 = name.substring(name.indexOf("@") + 1, name.length());//数量

                        mGoodsNum = Integer.valueOf(mGoodsNum1);
                        mGoodsParam = mGoodsParam1.equals("null")?" ":mGoodsParam1;
                        mGoodsModel = mGoodsModel1.equals("null")?" ":mGoodsModel1;


                        // The values go through the TextViews and are read back, so mGoodsParam
                        // and mGoodsModel hold exactly the displayed strings when the order
                        // request is sent.
                        tv_param.setText(mGoodsParam);
                        tv_model.setText(mGoodsModel);
                        mGoodsParam = tv_param.getText().toString();
                        mGoodsModel = tv_model.getText().toString();

                        // Confirmation follows the choice directly, and its result arrives in
                        // loadComfirmOrderSuccess or loadComfirmOrderlFail.
                        mPresenter.toComfirmOrder(mGoodsId, mGoodsParam, mGoodsModel, skuId,buyType);

                    }
                }
            }).show();
        }else{
            new CommodityDialog(getActivity(), goodsParams, skuVOSList, mSurplusCount, mGoodsBuyNum, buyType, new CommodityDialog.OnItemCheckedCommodityListener() {
                @Override
                public void onChecked(String name, String skuIds) {
                    if (! StringUtil.isEmpty(name)) {
                        String mGoodsParam1 = name.substring(0, name.indexOf("&"));//参数
                        String mGoodsModel1 = name.substring(name.indexOf("&") + 1, name.indexOf("@"));//型号
                        String mGoodsNum1 = name.substring(name.indexOf("@") + 1, name.length());//数量

                        mGoodsNum = Integer.valueOf(mGoodsNum1);
                        mGoodsParam = mGoodsParam1.equals("null")?" ":mGoodsParam1;
                        mGoodsModel = mGoodsModel1.equals("null")?" ":mGoodsModel1;


                        tv_param.setText(mGoodsParam);
                        tv_model.setText(mGoodsModel);
                        mGoodsParam = tv_param.getText().toString();
                        mGoodsModel = tv_model.getText().toString();
                        // Stored before the request so that loadComfirmOrderSuccess passes the
                        // same SKU to SubmitOrderActivity.
                        skuId= skuIds;
                        Log.e("aaaaaaa","skuId:" + skuId);
                        mPresenter.toComfirmOrder(mGoodsId, mGoodsParam, mGoodsModel, skuId,buyType);
                    }
                }
            }).show();
        }



    }

    /**
     * Pager adapter for the banner images. Each page is a CommodityDetailPicFragment given the
     * whole URL list and its own index.
     */
    private class CommodityDetailFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The list is shared with the fragment's mBanners, so clearing that list changes what this
         * adapter reports.
         */
        private List<String> list;

        public CommodityDetailFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public CommodityDetailFragmentPagerAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        /**
         * FragmentPagerAdapter keeps the created fragments in the child FragmentManager, so the
         * position is what pairs a page with its image.
         */
        @Override
        public Fragment getItem(int position) {
            return CommodityDetailPicFragment.newInstance(list, position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


}
