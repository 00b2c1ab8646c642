/*
 * Shows a purchase-confirmation screen for an order, lets the user set the delivery address and
 * the resale choice, and submits it. initEventAndData reads the intent extras and asks the
 * presenter for the order detail, and loadSellOrderDetailSuccess passes the returned data to
 * setData, which fills the views. setData also stores mOrderId, mAddressId, mIsSale and
 * mWaitDayCount, which the address results, the radio group and doPlaceOrder later read or
 * overwrite. The order must load before the user submits, because doPlaceOrder sends whatever
 * those fields hold. On a successful submit the pay screen opens and this screen closes, along
 * with earlier screens chosen by mIntentType.
 */
package com.callenia.app.ui.activities.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.bean.DefaultAddressResult;
import com.callenia.app.model.bean.SellOrderDetailResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.address.activity.AddAddressActivity;
import com.callenia.app.ui.address.activity.AddressActivity;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.widget.AddressGuideDialog;
import com.callenia.app.ui.widget.QuestionDialog;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.zhihu.matisse.compress.StringUtil;

import rx.functions.Action1;

public class SellOrderBuyActivity extends RootActivity<SellOrderBuyPresenter> implements SellOrderBuyContract.View {

    /**
     * Keys for the intent extras; newIndexIntent writes them and initEventAndData reads them back.
     */
    private static final String INTENT_TYPE = "intentType";
    private static final String INTENT_ORDER_ID = "orderId";
    /**
     * Values for the intentType extra; loadSubmitSellOrderSuccess switches on them to decide which
     * earlier screens to close.
     */
    public static final String INTENT_TYPE_BUY = "01";
    public static final String INTENT_TYPE_DETAIL = "02";
    private String mIntentType;
    /**
     * Taken from the loaded order detail in setData, not from the intent, so it stays null until
     * the detail has loaded.
     */
    private String mOrderId;
    /**
     * Server resale flag: 0 maps to mIsSale "01", any other value to "02" in setData.
     */
    private int mGoodsResell;
    /**
     * Wait-day count from the order detail; it is shown in the view and forwarded to the pay
     * screen.
     */
    private String mWaitDayCount;
    /**
     * Read from the intent only to forward it to the pay screen.
     */
    private String goodsType;
    @BindView(R.id.iv_right_more)
    ImageView iv_right_more;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.tv_profits)
    TextView tv_profits;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_sale_price)
    TextView tv_goods_sale_price;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_param)
    TextView tv_goods_param;
    @BindView(R.id.tv_goods_model)
    TextView tv_goods_model;
    @BindView(R.id.tv_goods_number)
    TextView tv_goods_number;
    @BindView(R.id.tv_remaining_days)
    TextView tv_remaining_days;
    @BindView(R.id.tv_new_date_price_view)
    TextView tv_new_date_price_view;
    @BindView(R.id.tv_new_date_price)
    TextView tv_new_date_price;
    @BindView(R.id.rl_is_selling)
    RelativeLayout rl_is_selling;
    @BindView(R.id.rg_is_selling)
    RadioGroup rg_is_selling;
    @BindView(R.id.rbtn_false)
    RadioButton rbtn_false;
    @BindView(R.id.rbtn_true)
    RadioButton rbtn_true;
    @BindView(R.id.tv_delivery_day_count)
    TextView tv_delivery_day_count;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;  //支付金额
    @BindView(R.id.rl_discount)
    RelativeLayout rl_discount;         //店铺优惠
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.rl_postage)
    RelativeLayout rl_postage;          //邮费
    @BindView(R.id.tv_postage)
    TextView tv_postage;
    @BindView(R.id.rl_shipping_method)
    RelativeLayout rl_shipping_method;  //配送方式
    @BindView(R.id.tv_shipping_method)
    TextView tv_shipping_method;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;           //买家留言
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;

    /**
     * Request codes that tell onActivityResult whether the result came from the address list or
     * from the add-address screen.
     */
    private static final int INTENT_SELECT_ADDRESS = 0x10;
    private static final int REQUEST_CODE = 0X13;

    /**
     * The last writer wins: the server default address in setData, an address picked from the
     * list, or a newly added address.
     */
    private String mAddressId; // 地址id
    @BindView(R.id.btn_place_order)
    Button btn_place_order;
    @BindView(R.id.tv_name_and_phone)
    TextView tv_name_and_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_empty)
    TextView tv_address_empty;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.tv_old_order_no)
    TextView tv_old_order_no;
    private QuestionDialog dialog;
    /**
     * Set from the server flag in setData and again by the radio group listener whenever the
     * checked button changes; doPlaceOrder sends its current value.
     */
    private String mIsSale = "01"; // 是否售卖 01 不能售卖 02 可以售卖

    /**
     * The literal "goodsType" key here must match the one read in initEventAndData.
     */
    public static Intent newIndexIntent(Context context, String intentType, String orderId, String goodsType) {
        Intent intent = new Intent(context, SellOrderBuyActivity.class);
        intent.putExtra(INTENT_TYPE, intentType);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra("goodsType", goodsType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("购买订单");
    }

    @Override
    protected SellOrderBuyPresenter initPresenter() {
        return new SellOrderBuyPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        // Maps the checked button's visible label to the sale code: the label "是" gives "02", any
        // other label gives "01". This also runs when setData checks a button in code.
        rg_is_selling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                if (rb.getText().equals("是")) {
                    mIsSale = "02";
                } else {
                    mIsSale = "01";
                }
            }
        });
        mIntentType = getIntent().getStringExtra(INTENT_TYPE);
        String orderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        goodsType = getIntent().getStringExtra("goodsType");

        // Loads the order detail; the reply arrives in loadSellOrderDetailSuccess or
        // loadSellOrderDetailFail.
        mPresenter.toComfirmSellOrder(orderId);

        //登录成功
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        mPresenter.toComfirmSellOrder(orderId);
                    }
                });

        //取消登录
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        App.getInstance().finishActivity(SellOrderBuyActivity.class);
                    }
                });
    }

    /**
     * Opens the address list in select mode; the picked address comes back under
     * INTENT_SELECT_ADDRESS.
     */
    @OnClick(R.id.ll_address)
    public void doSelectAddress(View v) {
        startActivityForResult(AddressActivity.newIndexIntent(mContext, "type_select_address"), INTENT_SELECT_ADDRESS);
    }

    /**
     * Sends the order id, sale code, address id and remark as they stand right now. Any of them
     * can still be unset if the detail has not loaded or no address was chosen.
     */
    @OnClick(R.id.btn_place_order)
    public void doPlaceOrder(View v) {
        String remark = getTextOfEditText(et_remark);
        mPresenter.doSubmitSellOrder(mOrderId, mIsSale, mAddressId, remark);
    }
    /**
     * Created in setData only when the order has no usable address, to guide the user to add one.
     */
    private AddressGuideDialog guideDialog;
    /**
     * The question dialog is made non-cancellable, so it cannot be dismissed with back or an
     * outside tap.
     */
    @OnClick(R.id.iv_right_more)
    public void onClick(View view){
        dialog = new QuestionDialog(this);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Both cases switch the address block from the empty text to the filled views and replace
     * mAddressId. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_ADDRESS:
                    tv_name_and_phone.setVisibility(View.VISIBLE);
                    tv_address.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_address_empty.setVisibility(View.GONE);
                    // The select branch reads "addressResult" without a null or extra check and
                    // shows address then area. The add branch checks the "address" extra first and
                    // shows area then address.
                    AddressResult addressResult = (AddressResult) data.getSerializableExtra("addressResult");
                    mAddressId = addressResult.getId();
                    tv_name_and_phone.setText(addressResult.getName() + "       " + addressResult.getPhone());
                    tv_address.setText(addressResult.getAddress() + addressResult.getArea());
                    tv_time.setText("");
                    break;
                case REQUEST_CODE:
                    if (data != null && data.hasExtra("address")) {
                        DefaultAddressResult result = (DefaultAddressResult) data.getSerializableExtra("address");
                        if (result != null) {
                            tv_name_and_phone.setVisibility(View.VISIBLE);
                            tv_address.setVisibility(View.VISIBLE);
                            tv_time.setVisibility(View.VISIBLE);
                            tv_address_empty.setVisibility(View.GONE);
                            mAddressId = result.getAddressId();
                            tv_name_and_phone.setText(result.getAddressName() + "       " + result.getAddressPhone());
                            tv_address.setText(result.getAddressArea() + result.getAddress());
                            tv_time.setText("");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The server code decides the path: 1 fills the screen when data is present, 0 shows the
     * message, and -1 starts a relogin. Any other code only hides the progress.
     */
    @Override
    public void loadSellOrderDetailSuccess(HttpResponseData<SellOrderDetailResult> value) {
        hideProgress();
        int code = value.getCode();
        String msg = value.getMsg();
        switch (code) {
            case 1:
                SellOrderDetailResult result = value.getData();
                if (result != null) {
                    setData(result);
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
    public void loadSellOrderDetailFail(String error) {
        hideProgress();
        showMsg(error);
    }

    /**
     * Same code handling as the detail reply. On code 1 the order id returned by the server, not
     * mOrderId, goes to the pay screen, together with mWaitDayCount, goodsType and mAddressId.
     */
    @Override
    public void loadSubmitSellOrderSuccess(HttpResponseData value) {
        hideProgress();
        int code = value.getCode();
        String msg = value.getMsg();
        switch (code) {
            case 1:
                String orderId = ((HttpResponseData) value).getOrderId();
                startActivity(PayOrderActivity.newIndexIntent(mContext, orderId, mWaitDayCount, goodsType, mAddressId));
                // The pay screen starts first, then the commodity detail screen and this one are
                // closed, so back from payment does not land here.
                switch (mIntentType) {
                    case INTENT_TYPE_BUY:
                        App.getInstance().finishActivity(CommodityDetailsActivity.class);
                        finish();
                        break;
                    // The detail entry path also closes the sell order detail screen.
                    case INTENT_TYPE_DETAIL:
                        //从售卖订单详情进入时 需要一并关闭售卖详情页
                        App.getInstance().finishActivity(CommodityDetailsActivity.class);
                        App.getInstance().finishActivity(SellOrderDetailActivity.class);
                        finish();
                        break;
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
    public void loadSubmitSellOrderFail(String error) {
        hideProgress();
        showMsg(error);
    }

    /**
     * Fills every view from one detail result and stores the fields the later submit needs. It
     * runs again on each reload, for example after login, and can then open the address guide
     * dialog a second time.
     */
    public void setData(SellOrderDetailResult result) {

        mOrderId = result.getOrderId();              //订单ID
        mGoodsResell = result.getGoodsResell();
        String orderNo = result.getOrderNo();        //订单编号
        String goodsIcon = result.getGoodsImages();     //商品图片
        double goodsProfit = result.getGoodsProfits();   //订单收益
        String goodsName = result.getGoodsName();       //商品名称
        double goodsSalePrice = result.getGoodsSalePrice(); //预售价
        double goodsPrice = result.getGoodsShowPrice();    //原价
        String goodsParam = result.getGoodsParameter();   //商品参数
        String goodsModel = result.getGoodsModel();       //规格
        mWaitDayCount = result.getWaitDayCount();         //待售天数
        String remainingDays = result.getInWaitDay();    //剩余天数
        double discount = DigitUtils.convert(result.getDiscountPrice());        //折扣优惠
        double newDatePrice = result.getNewDatePrice(); //新市价
        String goodsNum = result.getGoodsBuyNum();

        double newPrice = DigitUtils.convert(newDatePrice - discount);

        // A default address with a non-empty id is shown. A missing address or an empty id shows
        // the empty text and opens the guide dialog.
        DefaultAddressResult addressResult = result.getAddress();
        if (addressResult != null) {
            mAddressId = addressResult.getAddressId();  //地址ID
            if (StringUtils.isNotEmpty(mAddressId)) {
                tv_name_and_phone.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_address_empty.setVisibility(View.GONE);
                tv_name_and_phone.setText(addressResult.getAddressName() + "       " + addressResult.getAddressPhone());
                tv_address.setText(addressResult.getAddressArea() + addressResult.getAddress());
                tv_time.setText("");
            } else {
                tv_name_and_phone.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
                tv_address_empty.setVisibility(View.VISIBLE);
                guideDialog = new AddressGuideDialog(this, new AddressGuideDialog.OnItemCheckedCommodityListener() {
                    @Override
                    public void onChecked(String tel) {
                        // Only the "sure" answer opens the add-address screen; its result returns
                        // under REQUEST_CODE.
                        if (!StringUtil.isEmpty(tel)) {
                            if (tel.equals("sure")) {
                                startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_add", ""), REQUEST_CODE);
                            }
                        }
                    }
                });
                guideDialog.show();
            }
        }else {
            tv_name_and_phone.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_address_empty.setVisibility(View.VISIBLE);
            guideDialog = new AddressGuideDialog(this, new AddressGuideDialog.OnItemCheckedCommodityListener() {
                @Override
                public void onChecked(String tel) {
                    if (!StringUtil.isEmpty(tel)) {
                        if (tel.equals("sure")) {
                            startActivityForResult(AddAddressActivity.newIndexIntent(mContext, "type_add", ""), REQUEST_CODE);
                        }
                    }
                }
            });
            guideDialog.show();
        }
        tv_order_no.setText(String.format("订单编号：%s", orderNo));
        //商品主图
        if (StringUtils.isNotEmpty(goodsIcon)) {
            Glide.with(mContext).load(goodsIcon).apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(iv_goods_icon);
        } else {
            iv_goods_icon.setImageResource(R.drawable.icon_list_default);
        }
        // The profit text is filled but then hidden.
        tv_profits.setText(String.format("收益\n%.2f元/日", DigitUtils.convert(goodsProfit)));
        tv_profits.setVisibility(View.GONE);
        tv_goods_name.setText(goodsName);       //商品名称
        tv_goods_sale_price.setText(String.format("预售价 ￥%.2f", DigitUtils.convert(goodsSalePrice)));     //预售价
        tv_goods_price.setText(String.format("原价 ￥%.2f", DigitUtils.convert(goodsPrice)));                      //原价
        // Strikes through the original price; setting the flags this way replaces any other paint
        // flags.
        tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //商品规格
        if (StringUtils.isNotEmpty(goodsParam) && StringUtils.isNotEmpty(goodsModel)) {
            tv_goods_param.setText(goodsParam + "," + goodsModel);
        } else if (StringUtils.isNotEmpty(goodsParam) && StringUtils.isEmpty(goodsModel)) {
            tv_goods_param.setText(goodsParam);
        } else if (StringUtils.isEmpty(goodsParam) && StringUtils.isNotEmpty(goodsModel)) {
            tv_goods_param.setText(goodsModel);
        } else {
            tv_goods_param.setText("规格：暂无");
        }
        // Reads the buy count from the result again, the same value as goodsNum.
        tv_goods_number.setText("x" + result.getGoodsBuyNum());           //购买数量
        tv_delivery_day_count.setText(String.format("等待%s天", mWaitDayCount));  //待售天数
        tv_remaining_days.setText(String.format("%s天", remainingDays));                   //剩余天数
        // Shows the raw new market price, not the discounted amount, with two decimals.
        tv_new_date_price.setText("￥" + String.format("%.2f", newDatePrice));                                //新市价
        tv_discount.setText(String.format("-%.2f", discount));
        tv_postage.setText("免邮");                           //邮费
        tv_shipping_method.setText("快速配送");  //配送方式
        et_remark.setHint("请添加备注(100字内)");
        tv_goods_count.setText(String.format("共%s件商品", goodsNum));
        tv_pay_amount.setText(String.format("实付金额:￥%s", String.format("%.2f", DigitUtils.convert(newPrice))));
        Log.e("SellOrderBuyActivity", "mGoodsResell:" + mGoodsResell);
        // Turns the server flag into the sale code and checks the matching radio button. The
        // listener then derives the code again from that button's label.
        if (mGoodsResell == 0) {
            mIsSale = "01";
        } else {
            mIsSale = "02";
        }
        if (mIsSale.equals("02")) {
            rbtn_true.setChecked(true);
        } else {
            rbtn_false.setChecked(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_order_buy;
    }
}
