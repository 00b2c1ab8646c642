/*
 * Shows a product detail screen with two ViewPager tabs, a product fragment and a selling
 * fragment, using the goods id, tab index and distributor id carried by the intent from
 * newIndexIntent. On start it asks the presenter for the product's share link, and a code-1
 * response stores that link in ApiConstants.SELECT_GOODSIMAGE_TWO. Sharing then uses that value
 * either as a plain link or as a QR code drawn onto a generated image. RxBus events switch to the
 * selling tab and supply the GoodsDetailResult that the image share needs.
 */
package com.callenia.app.ui.commodity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.event.EventUpdateTab;
import com.callenia.app.model.http.ApiConstants;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.commodity.fragment.CommodityFragment;
import com.callenia.app.ui.commodity.fragment.CommoditySellingFragment;
import com.callenia.app.ui.commodity.widget.ChooseShareDialog;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.SaveImageUtils;
import com.callenia.app.utils.ShareUtils;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.utils.Utils;
import com.callenia.app.widget.PagerSlidingTabStrip;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 商品大V店 详情页
 */

public class CommodityDetailsActivity extends RootActivity<CommodityDetailsPresenter> implements CommodityDetailContract.View {

    /**
     * tab标题
     */
    private int titles[] = {R.string.commodity, R.string.selling};
    /**
     * ViewPager
     */
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * tabs
     */
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    /**
     * 分享
     */
    @BindView(R.id.image_share)
    ImageView shareImage;
    /**
     * 选择日期
     */
    private TimePickerView mPvCustomTime;
    /**
     * click product goodsID
     */
    private String mGoodsId;
    /**
     * 分销商ID
     */
    private String distributorId = "";

    /**
     * Set only by the GoodsDetailResult RxBus event; sharePort does nothing while this is null.
     */
    private GoodsDetailResult goodsDetailResult;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        slidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.big_small));
        slidingTabStrip.setSelectTextColor(getResources().getColor(R.color.pink));
        slidingTabStrip.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        slidingTabStrip.setSelectBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // There are only two pages, so this limit keeps both fragments alive while the user
        // switches tabs.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new CouponAdapter(getSupportFragmentManager(), this));

        slidingTabStrip.setViewPager(pager);
        // Selects the tab from the "tabIndex" extra, defaulting to 0, and keeps the strip's
        // highlight in step with the pager.
        setTabStatus(getIntent());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra("goodsId");
        distributorId = intent.getStringExtra("distributorId");
        // The share link is requested as soon as the goods id is known. Until a code-1 reply
        // arrives, both share paths use whatever value ApiConstants.SELECT_GOODSIMAGE_TWO already
        // holds.
        mPresenter.getGoodsShareLink(mGoodsId);

        //   大V店详情RxBus
        mSubscription = RxBus.getInstance().toObservable(EventUpdateTab.class).subscribe(new Action1<EventUpdateTab>() {
            @Override
            public void call(EventUpdateTab eventUpdateTab) {
                // Any EventUpdateTab jumps to tab 1, the selling page, without animation, and
                // restyles the strip to match.
                slidingTabStrip.updateTabStyles(1);
                pager.setCurrentItem(1, false);
            }
        });
        // 商品详情页面的RxBus
        mSubscription = RxBus.getInstance().toObservable(GoodsDetailResult.class).subscribe(new Action1<GoodsDetailResult>() {
            @Override
            public void call(GoodsDetailResult goodsDetail) {
                // The latest product details posted on the bus are cached for the image share.
                goodsDetailResult = goodsDetail;
            }
        });
    }

    private void setTabStatus(Intent intent) {
        int index = intent.getIntExtra("tabIndex", 0);
        slidingTabStrip.updateTabStyles(index);
        pager.setCurrentItem(index, false);
    }

    @Override
    protected CommodityDetailsPresenter initPresenter() {
        return new CommodityDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_detail_home_layout;
    }

    @OnClick({R.id.image_back, R.id.image_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // The dialog returns "url" for a link share or "pic" for an image share; an empty
                // choice does nothing.
                ChooseShareDialog dialog = new ChooseShareDialog(CommodityDetailsActivity.this, new ChooseShareDialog.OnItemCheckedCommodityListener() {
                    @Override
                    public void onChecked(String choice) {
                        if (StringUtils.isNotEmpty(choice)) {
                            if (choice.equals("url"))
                                ShareUtils.showShare(CommodityDetailsActivity.this, "宝宝湾全球进口母婴", "\n国企供应  阳光放心", ApiConstants.SELECT_GOODSIMAGE_TWO);
                            else if (choice.equals("pic")) {
                                // 检查sdcard、相机权限
                                List<String> denyPermissionList = new ArrayList<String>();
                                // Collects every photo permission that is not yet granted.
                                // Permissions are not requested at runtime here; a dialog sends
                                // the user to settings instead.
                                for (String permission : Constants.PHOTO_PERMISSIONS) {
                                    int checkCallPhonePermission = ActivityCompat.checkSelfPermission(CommodityDetailsActivity.this, permission);
                                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                        denyPermissionList.add(permission);
                                    }
                                }
                                String[] denyPermissionArray = denyPermissionList.toArray(new String[denyPermissionList.size()]);
                                // A non-empty array means at least one permission is missing, so
                                // the image share is skipped and the settings prompt is shown.
                                if (denyPermissionArray.length > 0) {
                                    new PayOrderDialog(CommodityDetailsActivity.this, "未获取相机、存储空间的使用权限，无法正常使用拍照SD卡存储权限功能。请您在应用设置中打开权限", "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {
                                        @Override
                                        public void onChecked(String choice) {
                                            if (StringUtils.isNotEmpty(choice)) {
                                                // Only the "sure" choice acts: it opens this app's
                                                // settings page.
                                                if (choice.equals("sure"))
                                                    Utils.toSelfSetting(CommodityDetailsActivity.this);
                                            }
                                        }
                                    }).show();
                                } else {
                                    sharePort();
                                }
                            }
                        }
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
                break;

        }
    }

    // 分享图片
    private void sharePort() {
        if (goodsDetailResult == null) {
            return;
        }
        //   注意这里生成View的方式
        final View view = LayoutInflater.from(this).inflate(R.layout.view_photo, null, false);
        ImageView iv_scan = view.findViewById(R.id.iv_scan);
        ImageView iv_product = view.findViewById(R.id.iv_product);
        TextView tv_product_name = view.findViewById(R.id.tv_product_name);
        TextView tv_price = view.findViewById(R.id.tv_price);
        // Glide loads the product image asynchronously, so iv_product may still be empty right
        // after this call.
        Glide.with(CommodityDetailsActivity.this).load(goodsDetailResult.getGoodsImages()).into(iv_product);
        tv_product_name.setText(goodsDetailResult.getGoodsName());
        tv_price.setText(goodsDetailResult.getGoodsShowPrice());
        // 生成分享链接的二维码
        iv_scan.setImageBitmap(CodeUtils.createImage(ApiConstants.SELECT_GOODSIMAGE_TWO, 126, 126, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
        // 获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 传入需要截图的布局
        SaveImageUtils.layoutView(view, width, height);
        final LinearLayout mainLayout = view.findViewById(R.id.linear_main);
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                String path = SaveImageUtils.viewSaveToImage(mainLayout, "makemone");
                Uri imageUri = Uri.fromFile(new File(path));

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");

                startActivity(Intent.createChooser(shareIntent, "分享到 "));

            }
        };
        // 延迟2秒后截图并分享
        Handler handler = new Handler();
        // The 2000 ms delay gives the asynchronous image load time to fill in before the layout is
        // captured; a capture taken earlier could miss the product picture.
        handler.postDelayed(run, 2000);
    }

    /**
     * pick custom
     */
    private void showPickerView() {// 弹出日期选择器
        // Picked dates are shown in a toast formatted like "2024-05-01".
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mPvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ToastUtil.shortShow(sdf.format(date) + "");
            }
        })
                .setLayoutRes(R.layout.commodity_view_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect with the selected date; the
                                // dismiss call then closes the picker.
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
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        mPvCustomTime.show();
    }

    /**
     * titles drives both the page count (2) and the page labels, so only positions 0 and 1 ever
     * reach getItem.
     */
    public class CouponAdapter extends FragmentPagerAdapter {
        private Context context;

        public CouponAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return context.getString(titles[position]);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            RootFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = CommodityFragment.newInstance(mGoodsId, distributorId);
                    break;
                case 1:
                    fragment = CommoditySellingFragment.newInstance(mGoodsId);
                    break;
            }
            return fragment;
        }
    }

    /**
     * Builds the intent this activity reads: tabIndex 0 opens the product tab and 1 opens the
     * selling tab.
     */
    public static Intent newIndexIntent(Context context, String goodsId, int tabIndex, String distributorId) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("distributorId", distributorId);
        return intent;
    }

    @Override
    public void getGoodsShareLinkSuccess(HttpResponseBean mHttpResponseBean) {
        // Hides the progress indicator that the presenter showed before the request.
        hideProgress();
        int code = mHttpResponseBean.getCode();
        mHttpResponseBean.getMsg();
        switch (code) {
            case 1:
                // Only code 1 updates the share URL, and it does so in a static field that every
                // share path reads. Any other code is ignored without a message.
                ApiConstants.SELECT_GOODSIMAGE_TWO = mHttpResponseBean.getData().getShareUrl();
                Log.i("DETILDETILDETIL", "URL:" + ApiConstants.SELECT_GOODSIMAGE_TWO);
                break;
        }
    }

    @Override
    public void getGoodsShareLinkFail(String msg) {
        hideProgress();
        showMsg(msg);
    }


}
