/*
 * Confirm-order screen for a single product: it reads the product, price, subsidy and default
 * address from a ComfirmOrderResult in the launch intent, lets the user adjust quantity, address,
 * coupon or platform subsidy, resell choice, shipping date and a note, and then submits the order
 * through SubmitOrderPresenter. Two fields carry the running price: mPayAmount (quantity times
 * sale price) and mCouponAmount (the chosen coupon or the subsidy), and the total label is
 * recomputed as their difference whenever either changes. Address and coupon screens report back
 * through onActivityResult, told apart by three request codes. The presenter answers through
 * loadSubmitOrderSuccess or loadSubmitOrderFail, and a success code of 1 moves on to payment.
 */
package com.callenia.app.ui.activities.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.bean.ComfirmOrderResult;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.bean.DefaultAddressResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.address.activity.AddAddressActivity;
import com.callenia.app.ui.address.activity.AddressActivity;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.widget.AddressGuideDialog;
import com.callenia.app.ui.widget.QuestionDialog;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.zhihu.matisse.compress.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The view half of the SubmitOrderContract pair: RootActivity creates the presenter from
 * initPresenter, and the presenter reports the submit result back to this class.
 */
public class SubmitOrderActivity extends RootActivity<SubmitOrderPresenter> implements SubmitOrderContract.View {
    @BindView(R.id.et_leave_message)
    EditText et_leave_message;

    /**
     * The three request codes must stay distinct because onActivityResult picks its branch by them
     * alone.
     */
    private static final int INTENT_SELECT_ADDRESS = 0x10;
    private static final int INTENT_SELECT_COUPON = 0x11;
    private static final int REQUEST_CODE = 0x12;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_right_more)
    ImageView iv_right_more;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_coupon_amount)
    TextView tv_coupon_amount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_shipping_method)
    TextView tv_shipping_method;
    @BindView(R.id.tv_shipping_time)
    TextView tv_shipping_time;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_model)
    TextView tv_goods_model;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_jintie)
    TextView tv_jintie;
    @BindView(R.id.tv_postage)
    TextView tv_postage;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.tv_shipping_date)
    TextView tv_shipping_date;
    @BindView(R.id.rl_shipping_date)
    RelativeLayout rl_shipping_date;
    @BindView(R.id.rl_shipping_method)
    RelativeLayout rl_shipping_method;
    @BindView(R.id.rl_postage)
    RelativeLayout rl_postage;
    @BindView(R.id.rl_is_selling)
    RelativeLayout rl_is_selling;
    @BindView(R.id.rg_is_selling)
    RadioGroup rg_is_selling;
    @BindView(R.id.rbtn_false)
    RadioButton rbtn_false;
    @BindView(R.id.rbtn_true)
    RadioButton rbtn_true;

    @BindView(R.id.rl_leave_message)
    RelativeLayout rl_leave_message;
    @BindView(R.id.rl_pingtai)
    RelativeLayout rl_pingtai;

    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.color_line)
    View ColorLine;

    @BindView(R.id.tv_pre_amount)
    TextView tv_pre_amount;
    @BindView(R.id.tv_today_amount)
    TextView tv_today_amount;
    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;
    @BindView(R.id.tv_goods_param)
    TextView tv_goods_param;
    @BindView(R.id.tv_shipping_address)
    TextView tv_tv_shipping_address;
    @BindView(R.id.tv_name_and_phone)
    TextView tv_name_and_phone;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ck_choose)
    CheckBox ck_choose;

    private TimePickerView mPvCustomTime;
    /**
     * Stock left for this product; with mGoodsBuyNum it caps how far the plus button can raise
     * mGoodsNum.
     */
    private int mSurplusCount;
    private ComfirmOrderResult mComfirmOrderResult;
    private String mGoodsParam;
    private String mGoodsModel;
    private String mGoodsId;
    private double mGoodsPrice;
    private double mGoodsSalePrice;
    private String mCouponId;
    private int mGoodsBuyNum;
    /**
     * Quantity times sale price before any discount, recomputed whenever the quantity changes.
     */
    private double mPayAmount;
    /**
     * Holds either the selected coupon's value or the platform subsidy, never both, because
     * ticking the subsidy box clears the coupon and hides its row.
     */
    private double mCouponAmount;
    private int mGoodsNum;
    private String addressId;


    private String goodsType = "";
    private int mGoodsWaitDayCount;
    // 备注
    private String remarks;
    private AddressGuideDialog guideDialog;

    private int selectIndex = 0;
    /**
     * Subsidy sent with the order; it is zeroed while the subsidy box is unchecked so the server
     * gets no subsidy then.
     */
    private double mGoodsPrivilege=0;
    private QuestionDialog dialog;
    double totalPrice = 0.0;


    /**
     * Every extra key here must match the one initEventAndData reads; the order result goes in as
     * a Serializable because it is read back with getSerializableExtra and cast.
     */
    public static Intent newIndexIntent(Context context, int mGoodsBuyNum, int mSurplusCount, int mGoodsNum, ComfirmOrderResult commodityDetailsResult,String skuId,int buyType,String distributorId,double totalPrice) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("goodsBuyNum", mGoodsBuyNum);
        intent.putExtra("surplusCount", mSurplusCount);
        intent.putExtra("mGoodsNum", mGoodsNum);
        intent.putExtra("comfirmOrderResult", commodityDetailsResult);
        intent.putExtra("skuId",skuId);
        intent.putExtra("buyType",buyType);
        intent.putExtra("distributorId",distributorId);
        intent.putExtra("totalPrice",totalPrice);
        return intent;
    }

    @Override
    protected SubmitOrderPresenter initPresenter() {
        return new SubmitOrderPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("确认订单");
        // Missing limits default to -1, which makes the plus button refuse any increase; a missing
        // quantity defaults to one item.
        mSurplusCount = getIntent().getIntExtra("surplusCount", -1);
        mGoodsBuyNum = getIntent().getIntExtra("goodsBuyNum", -1);
        mGoodsNum = getIntent().getIntExtra("mGoodsNum", 1);
        skuId = getIntent().getStringExtra("skuId");
        buyType = getIntent().getIntExtra("buyType",0);
        // Buy type 1 hides the resell question; mIsSale is still filled in from the order data
        // below and sent with the order.
        if (buyType == 1){
            rl_is_selling.setVisibility(View.GONE);
        }
        distributorId = getIntent().getStringExtra("distributorId");
        totalPrice = getIntent().getDoubleExtra("totalPrice",0.0);
        mComfirmOrderResult = (ComfirmOrderResult) getIntent().getSerializableExtra("comfirmOrderResult");
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        scrollView.smoothScrollTo(0, 0);

        // Goods type "2" hides the address block, and this must run before the address checks
        // below because they only prompt while that block is visible.
        if (mComfirmOrderResult != null && mComfirmOrderResult.getGoodsType() != null && mComfirmOrderResult.getGoodsType().equals("2")) {
            ll_address.setVisibility(View.GONE);
            ColorLine.setVisibility(View.GONE);
        }
        if (mComfirmOrderResult != null) {
            mGoodsId = mComfirmOrderResult.getId();
            mGoodsParam = mComfirmOrderResult.getGoodsParams();
            mGoodsModel = mComfirmOrderResult.getGoodsModels();
            mGoodsPrice = mComfirmOrderResult.getGoodsShowPrice();
            mGoodsSalePrice = mComfirmOrderResult.getGoodsSalePrice();
            mPayAmount = mGoodsSalePrice;
            String goodsShopName = mComfirmOrderResult.getStoreName();
            String goodsName = mComfirmOrderResult.getGoodsName();
            String goodsImg = mComfirmOrderResult.getGoodsImages();
            mGoodsWaitDayCount = mComfirmOrderResult.getGoodsWaitDayCount();
            goodsType = mComfirmOrderResult.getGoodsType();

            DefaultAddressResult address = mComfirmOrderResult.getAddress();
            // A default address counts only if it has a non-empty id; otherwise, and when there is
            // no address at all, the user sees a prompt and a guide dialog whose "sure" choice
            // opens the add-address screen under REQUEST_CODE.
            if (address != null) {
                addressId = address.getAddressId();
                if (StringUtils.isNotEmpty(addressId)) {
                    tv_name_and_phone.setText(address.getAddressName() + "       " + address.getAddressPhone());
                    tv_tv_shipping_address.setText(address.getAddressArea() + address.getAddress());
                }else{
                    if (ll_address.getVisibility() == View.VISIBLE) {
                        tv_name_and_phone.setText("请选择收货地址");
                        guideDialog = new AddressGuideDialog(SubmitOrderActivity.this, new AddressGuideDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String name) {
                                if (!StringUtil.isEmpty(name)) {
                                    if (name.equals("sure")) {
                                        startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_add", ""), REQUEST_CODE);
                                    }
                                }
                            }
                        });
                        guideDialog.show();
                    }
                }
            }else {
                if (ll_address.getVisibility() == View.VISIBLE) {
                    tv_name_and_phone.setText("请选择收货地址");
                    guideDialog = new AddressGuideDialog(SubmitOrderActivity.this, new AddressGuideDialog.OnItemCheckedCommodityListener() {
                        @Override
                        public void onChecked(String name) {
                            if (!StringUtil.isEmpty(name)) {
                                if (name.equals("sure")) {
                                    startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_add", ""), REQUEST_CODE);
                                }
                            }
                        }
                    });
                    guideDialog.show();
                }
            }


            tv_shop_name.setText(goodsShopName);
            tv_jintie.setText("平台补助" + mComfirmOrderResult.getGoodsPrivilege() + "元");
            mGoodsPrivilege = mComfirmOrderResult.getGoodsPrivilege();
            // A zero subsidy hides its row and leaves the box unchecked; any other amount shows
            // the row and ticks the box by default.
            if (mComfirmOrderResult.getGoodsPrivilege() == 0) {
                rl_pingtai.setVisibility(View.GONE);
                ck_choose.setChecked(false);
            } else {
                rl_pingtai.setVisibility(View.VISIBLE);
                ck_choose.setChecked(true);
            }
            if (StringUtils.isNotEmpty(goodsImg)) {
                Glide.with(mContext)
                        .load(goodsImg)
                        .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                        .into(iv_icon);
            }

            tv_goods_name.setText(goodsName);
            tv_amount.setText(String.format("￥%.2f", DigitUtils.convert(mGoodsSalePrice)));
            tv_pre_amount.setText(String.format("预售价 ￥%.2f", DigitUtils.convert(mGoodsSalePrice)));
            tv_old_amount.setText(String.format("原价：￥%.2f", DigitUtils.convert(mGoodsPrice)));
            // Adds the strike-through flag so the original price reads as crossed out next to the
            // pre-sale price.
            tv_old_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线


            Log.e("aaaaaaaaaa","parmal:"+mComfirmOrderResult.getSkuParameter());
            // A SKU parameter string, when present, replaces the goods parameters and the model
            // line is hidden; otherwise parameters and model are shown separately.
            if (StringUtils.isNotEmpty(mComfirmOrderResult.getSkuParameter())){
                tv_goods_param.setText(mComfirmOrderResult.getSkuParameter());
                tv_goods_model.setVisibility(View.GONE);
            }else {
                tv_goods_param.setText(mGoodsParam);
                tv_goods_model.setText(mGoodsModel);
            }

            tv_wait_time.setText(String.format("%d天", mGoodsWaitDayCount));
            tv_today_amount.setText(String.format("￥%.2f", DigitUtils.convert(mGoodsSalePrice)));
            mTvPrice.setText(String.format("￥%.2f", DigitUtils.convert(mGoodsSalePrice)));
            tv_shipping_date.setText(mComfirmOrderResult.getGoodsDeliverytime());
            tv_coupon_amount.setText("可优惠");
            tv_postage.setText("免邮");
            tv_shipping_method.setText("快递配送");

            // The resell flag is encoded as "01" for no and "02" for yes; a server value of 0 maps
            // to "01" and any other value to "02".
            if (mComfirmOrderResult.getGoodsResell() == 0) {
                mIsSale = "01";
            } else {
                mIsSale = "02";
            }
            // The radio button is checked before the listener is attached, so this initial check
            // does not go through the listener; mIsSale was already set directly above.
            if (mIsSale.equals("02")) {
                rbtn_true.setChecked(true);
            } else {
                rbtn_false.setChecked(true);
            }
            rg_is_selling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The choice is read back from the checked button's label, so "是" means resell
                    // ("02") and any other label means "01".
                    RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                    if (radioButton.getText().equals("是")) {
                        mIsSale = "02";
                    } else {
                        mIsSale = "01";
                    }
                }
            });
            // The listener below is attached after the box state is set, so this block applies the
            // initial subsidy-or-coupon state by hand; the total label is not updated here but at
            // the end of the method.
            if (ck_choose.isChecked()){
                rl_coupon.setVisibility(View.GONE);
                mCouponId = "";
                mCouponAmount = mComfirmOrderResult.getGoodsPrivilege();
                mGoodsPrivilege = mComfirmOrderResult.getGoodsPrivilege();
                tv_coupon_amount.setText("可优惠");
            }else {
                mGoodsPrivilege = 0;
                rl_coupon.setVisibility(View.VISIBLE);
            }
            ck_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking the box drops any chosen coupon and uses the subsidy as the
                    // discount; unticking it zeroes both the subsidy and the discount and shows
                    // the coupon row again.
                    if (ck_choose.isChecked()) {
                        rl_coupon.setVisibility(View.GONE);
                        mCouponId = "";
                        mCouponAmount = mComfirmOrderResult.getGoodsPrivilege();
                        tv_coupon_amount.setText("可优惠");
                        mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));
                        mGoodsPrivilege = mComfirmOrderResult.getGoodsPrivilege();
                    }else {
                        mGoodsPrivilege = 0;
                        rl_coupon.setVisibility(View.VISIBLE);
                        mCouponAmount = 0;
                        mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));
                    }
                }
            });
        }
        tvCount.setText(String.valueOf(mGoodsNum) + "件");
        // This replaces the single-item amount set earlier with quantity times price; for example
        // 2 items at 50.00 with a 5.00 subsidy shows ￥95.00. With no order data both values stay 0
        // and ￥0.00 is shown.
        mPayAmount = ((double)mGoodsNum) * mGoodsSalePrice;
        mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));

    }

    @OnClick(R.id.ll_address)
    public void doSelectAddress(View v) {
        startActivityForResult(AddressActivity.newIndexIntent(mContext, "type_select_address"), INTENT_SELECT_ADDRESS);
    }

    @OnClick(R.id.rl_coupon)
    public void doSelectCoupon(View v) {
        // The coupon screen gets the goods id, the last selected index and the undiscounted order
        // total, which lets it judge which coupons apply.
        startActivityForResult(CouponActivity.newIndexIntent(mContext, "type_select_coupon", mGoodsId, selectIndex,mGoodsSalePrice*(double)mGoodsNum), INTENT_SELECT_COUPON);
    }

    @OnClick(R.id.rl_leave_message)
    public void onClick(View view){
        dialog = new QuestionDialog(this);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored, so the current address and coupon stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_ADDRESS:
                    // The address picker returns an AddressResult, while the add-address screen
                    // under REQUEST_CODE returns a DefaultAddressResult with different getters.
                    AddressResult addressResult = (AddressResult) data.getSerializableExtra("addressResult");
                    addressId = addressResult.getId();
                    tv_name_and_phone.setText(addressResult.getName() + "       " + addressResult.getPhone());
                    tv_tv_shipping_address.setText(addressResult.getAddress() + addressResult.getArea());
                    break;
                case INTENT_SELECT_COUPON:
                    // A result without couponResult means the user chose no coupon, so any
                    // discount is cleared and the label resets.
                    if (data.hasExtra("couponResult")) {
                        CouponResult couponResult = (CouponResult) data.getSerializableExtra("couponResult");
                        selectIndex = data.getIntExtra("selectIndex", selectIndex);
                        double price = couponResult.getPrice();
                        // A coupon larger than the current amount is refused: with mPayAmount
                        // 30.00 and a 50.00 coupon, the id and discount are cleared and a message
                        // says the coupon cannot be used; the labels are left as they were.
                        if (mPayAmount >= price) {
                            mCouponId = couponResult.getId();
                            mCouponAmount = price;
                            tv_coupon_amount.setText(String.format("-%.2f元", DigitUtils.convert(price)));
                            mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));
                        } else {
                            mCouponId = "";
                            mCouponAmount = 0;
                            showMsg("该券不可使用");
                        }
                    } else {
                        mCouponId = "";
                        mCouponAmount = 0;
                        tv_coupon_amount.setText("可优惠");
                        mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));
                    }
                    break;

                case REQUEST_CODE:
                    // The data intent is null-checked here because the add-address screen may
                    // return RESULT_OK without an address extra.
                    if (data != null && data.hasExtra("address")) {
                        DefaultAddressResult defaultAddressResult = (DefaultAddressResult) data.getSerializableExtra("address");
                        if (defaultAddressResult != null) {
                            addressId = defaultAddressResult.getAddressId();
                            tv_name_and_phone.setText(defaultAddressResult.getAddressName() + "       " + defaultAddressResult.getAddressPhone());
                            tv_tv_shipping_address.setText(defaultAddressResult.getAddressArea() + defaultAddressResult.getAddress());
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.rl_shipping_date)
    public void doSelectShippingDate(View v) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A new picker is built on each tap; the custom buttons call the picker through the field,
        // which is assigned once build() returns and before any click can happen.
        mPvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_shipping_date.setText(dateFormat.format(date));
            }
        })
                .setLayoutRes(R.layout.view_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvMsg = v.findViewById(R.id.tv_msg);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel date to onTimeSelect, which
                                // writes it as yyyy-MM-dd into the shipping date label, and the
                                // picker is then closed.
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
                .isCenterLabel(true)
                .setDividerColor(Color.RED)
                .build();
        mPvCustomTime.show();
    }

    /**
     * Resell flag sent with the order, "01" or "02", set from the order data and the radio group.
     */
    private String mIsSale = "01";
    private String distributorId = "";
    private int buyType;
    private String skuId = "";

    @OnClick(R.id.btn_settle)
    public void doSettle(View v) {
        // When the address block is hidden the address id is cleared so none is sent. mCouponId is
        // still null if no coupon was ever picked and the subsidy box started unchecked.
        remarks = getTextOfEditText(et_leave_message);
        if (ll_address.getVisibility() == View.GONE) {
            addressId = "";
        }
        mPresenter.doSubmitOrder(mGoodsId, mGoodsParam, mGoodsModel, mGoodsNum, mIsSale, addressId, remarks, mCouponId,mGoodsPrivilege,skuId,buyType,distributorId);
    }

    @Override
    public void loadSubmitOrderSuccess(HttpResponseData data) {
        hideProgress();
        String msg = data.getMsg();
        int code = data.getCode();
        // Code 0 carries a server message, 1 means the order was created, and -1 asks the user to
        // log in again; any other code is ignored after the progress indicator is hidden.
        switch (code) {
            case 0:
                if (ll_address.getVisibility() == View.VISIBLE) {
                    // A missing-address message from the server opens the add-address guide
                    // instead of a plain toast, but only while the address block is shown.
                    if (msg.contains("地址信息不能为空")) {
                        guideDialog = new AddressGuideDialog(SubmitOrderActivity.this, new AddressGuideDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String name) {
                                if (!StringUtil.isEmpty(name)) {
                                    if (name.equals("sure")) {
                                        startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_add", ""), REQUEST_CODE);
                                    }
                                }
                            }
                        });
                        guideDialog.show();
                    }else {
                        showMsg(msg);
                    }
                } else {
                    showMsg(msg);
                }
                break;
            case 1:
                String orderId = data.getOrderId();
                // The payment screen gets the new order id, wait days, goods type and address id;
                // the product detail screen is closed as well so going back does not land on it.
                startActivity(PayOrderActivity.newIndexIntent(mContext, orderId, String.valueOf(mGoodsWaitDayCount),goodsType,addressId));
                App.getInstance().finishActivity(CommodityDetailsActivity.class);
                finish();
                break;

            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void loadSubmitOrderFail(String msg) {
        hideProgress();
        showMsg(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @OnClick({R.id.tv_sub_count, R.id.tv_add_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_count:
                // The quantity never drops below one; the total is recomputed and the current
                // discount is subtracted again unchanged.
                if (mGoodsNum > 1) {
                    mGoodsNum--;
                    tvCount.setText(String.valueOf(mGoodsNum));
                    mPayAmount = ((double)mGoodsNum) *mGoodsSalePrice;
                    mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));
                }
                break;
            case R.id.tv_add_count:
                String msg = "";
                int num = -1;
                // The cap is the smaller of stock and purchase limit, with a message naming that
                // limit: stock 3 and limit 5 allow up to 3 and then report low stock; with equal
                // values the purchase-limit message is used.
                if (mSurplusCount < mGoodsBuyNum) {
                    num = mSurplusCount;
                    msg = "库存不足";
                } else {
                    num = mGoodsBuyNum;
                    msg = "超过允许购买数量";
                }
                // A cap of zero or less, such as the -1 intent defaults, blocks every increase and
                // only shows the message.
                if (num > 0 && mGoodsNum < num) {
                    mGoodsNum++;
                    tvCount.setText(String.valueOf(mGoodsNum));
                    mPayAmount = ((double)mGoodsNum) * mGoodsSalePrice;
                    mTvPrice.setText(String.format("￥%.2f", mPayAmount - mCouponAmount));
                } else {
                    showMsg(msg);
                }
                break;
        }
    }
}
