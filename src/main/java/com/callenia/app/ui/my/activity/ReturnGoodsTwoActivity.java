/*
 * Shows the goods of one sold order and lets the user apply for an exchange by entering a courier
 * company name and a tracking number. initEventAndData reads the order from the launching intent,
 * fills the image, name, presale price, original price, colour and size views, and then asks the
 * presenter for the exchange address. The presenter answers through the load...Success and
 * load...Fail callbacks. Each success callback branches on the response code: -1 asks the user to
 * log in again, 0 shows the server message, and 1 applies the result. A successful submission
 * returns RESULT_OK and closes the screen.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;

/**
 * 类描述：申请退换货
 */
public class ReturnGoodsTwoActivity extends RootActivity<ComfirmReturnGoodsPresenter> implements ComfirmReturnGoodsContract.View {

    @BindView(R.id.tv_reason)
    EditText tv_reason;
    @BindView(R.id.editext_order)
    EditText editext_order;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_pre_amount)
    TextView tv_pre_amount;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_goods_param)
    TextView tv_goods_param;
    @BindView(R.id.tv_goods_model)
    TextView tv_goods_model;
    @BindView(R.id.tv_company_info)
    TextView tv_company_info;

    /**
     * Order read from the "orderResult" extra. It stays null if the extra is missing, and then no
     * view is filled and no address query is sent.
     */
    private GoodsSellOrderResult orderResult;
    /**
     * Id of that order, used both for the address query and for the submission. It stays null when
     * no order was passed, and the submit button then sends null.
     */
    private String orderId;

    /**
     * The order goes in as a Serializable extra under "orderResult", the same key that
     * initEventAndData reads back with getSerializableExtra.
     */
    public static Intent newIndexIntent(Context context, GoodsSellOrderResult orderResult) {
        Intent intent = new Intent(context, ReturnGoodsTwoActivity.class);
        intent.putExtra("orderResult", orderResult);
        return intent;
    }


    @Override
    protected ComfirmReturnGoodsPresenter initPresenter() {
        return new ComfirmReturnGoodsPresenter();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("申请换货");
        orderResult = (GoodsSellOrderResult) getIntent().getSerializableExtra("orderResult");
        if (orderResult != null) {
            orderId = orderResult.getId();
            //商品图片
            Glide.with(mContext).load(orderResult.getGoodsImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(iv_icon);

            //商品名称
            tv_goods_name.setText(orderResult.getGoodsName());

            //商品的预售价
            tv_pre_amount.setText("预售价：?" + String.format("?%.1f", DigitUtils.convert(orderResult.getGoodsSalePrice())));
            //商品的原价
            tv_old_amount.setText(String.format("原价：?%.1f", DigitUtils.convert(orderResult.getGoodsPrice())));
            // setFlags replaces the paint's flags with anti-alias plus strike-through, so the
            // original price is drawn crossed out and any other flags on that paint are cleared.
            tv_old_amount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            //商品的颜色
            tv_goods_param.setText(String.format("颜色：%s", orderResult.getGoodsModel()));

            //商品尺寸
            tv_goods_model.setText(String.format("尺寸：%s", orderResult.getGoodsParm()));

            // The address arrives in loadOrderExchangeMsgSuccess or loadOrderExchangeMsgFail, and
            // both of them hide the progress indicator.
            mPresenter.selectOrderExchangeMsg(orderId);
        }
    }


    /**
     * Stops at the first empty field with a toast, checking the courier company field before the
     * tracking number field. It returns true only when both fields hold text.
     */
    private boolean checkVersion() {
        if (StringUtils.isEmpty(tv_reason.getText())) {
            ToastUtil.shortShow("请输入快递公司名称");
            return false;
        }

        if (StringUtils.isEmpty(editext_order.getText())) {
            ToastUtil.shortShow("请输入快递单号");
            return false;
        }


        return true;
    }


    @OnClick({R.id.btn_submission})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submission) {
            if (checkVersion()) {
                // The first field's text is sent as the courier company and the second field's
                // text as the tracking number.
                mPresenter.doComfirmExchangeGoods(orderId, tv_reason.getText().toString(), editext_order.getText().toString());
            }
        }
    }

    //申请换货
    @Override
    public void loadComfirmExchangeGoodsSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // For example, code 0 shows the message and keeps the screen open for another try. Code 1
        // shows the message, sets RESULT_OK with an empty intent and finishes. Any other code only
        // hides the progress indicator.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                showMsg(msg);
                setResult(RESULT_OK, new Intent());
                finish();


                break;
        }
    }

    @Override
    public void loadComfirmExchangeGoodsFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadOrderExchangeMsgSuccess(HttpResponseData<GoodsSellOrderResult> data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                GoodsSellOrderResult resultData = data.getData();
                // The address goes on the first line, and the contact name and phone go on the
                // second line, separated by two tabs.
                tv_company_info.setText(resultData.getExchangeAddress() + "\n" +
                        "联系人：" + resultData.getExchangeName() +
                        "\t\t联系电话：" + resultData.getExchangePhone());

                break;
        }

    }

    @Override
    public void loadOrderExchangeMsgFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.return_two_goods;
    }
}
