/*
 * Screen for entering or editing a shipping address. Started with TYPE_UPDATE, it asks the
 * presenter for the address and fills the form from the reply; otherwise the form starts empty.
 * Saving reads the form and sends either an add or an update request. A reply code of 1 shows the
 * message, sets RESULT_OK and closes; 0 shows the message; and -1 calls doReLogin. The default
 * flag is a "0" or "1" string that the icon toggles and the save sends.
 */
package com.callenia.app.ui.address.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StatusBarUtil;

/**
 * 添加 / 修改收货地址
 */
public class AddAddressActivity extends RootActivity<AddAddressPresenter> implements AddAddressContract.View {

    /**
     * Only this exact value in the "type" extra switches the screen to edit mode. Any other value,
     * including null, means add.
     */
    public static final String TYPE_UPDATE = "type_update";

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.iv_default)
    ImageView mIvDefault;

    private String mType;
    private String mAddressId;
    /**
     * Holds "0" or "1", the same strings the server uses, and starts as not default.
     */
    private String mIsDefault = "0";

    /**
     * The extra keys "type" and "addressId" must match the reads in initEventAndData.
     */
    public static Intent newIndexIntent(Context context, String type, String addressId) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("addressId", addressId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPresenter initPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mType = getIntent().getStringExtra("type");
        mAddressId = getIntent().getStringExtra("addressId");
        if (TYPE_UPDATE.equals(mType)) {
            mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("修改地址");
            // The form fills later, in loadAddressSuccess. Until then the fields keep their empty
            // layout values.
            mPresenter.getAddress(mAddressId);
        } else {
            mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("添加地址");
        }
    }

    @OnClick(R.id.iv_default)
    public void doUpdateDefaultAddress(View view) {
        // Toggles between "1" and "0". The icon's selected state mirrors the flag, so it always
        // shows what will be sent.
        mIsDefault = "1".equals(mIsDefault) ? "0" : "1";
        mIvDefault.setSelected("1".equals(mIsDefault));
    }

    @OnClick(R.id.layout_address)
    public void onSelectArea(View view) {
        // The area is typed free-form into a dialog that starts with the current area, rather than
        // picked from a list.
        final EditText etArea = new EditText(mContext);
        etArea.setHint("省 市 区");
        etArea.setText(mTvArea.getText());
        new AlertDialog.Builder(mContext)
                .setTitle("所在地区")
                .setView(etArea)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves mTvArea unchanged; only the positive button copies the
                        // typed text.
                        mTvArea.setText(getTextOfEditText(etArea));
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_save)
    public void doSaveAddress(View view) {
        String name = getTextOfEditText(mEtName);
        String phone = getTextOfEditText(mEtPhone);
        // No field is checked for emptiness here; the values go to the presenter as entered.
        String area = mTvArea.getText().toString().trim();
        String address = getTextOfEditText(mEtAddress);
        // The mode chosen at start decides which request runs. Only the update request also sends
        // mAddressId.
        if (TYPE_UPDATE.equals(mType)) {
            mPresenter.doUpdateAddress(mAddressId, name, phone, area, address, mIsDefault);
        } else {
            mPresenter.doAddAddress(name, phone, area, address, mIsDefault);
        }
    }

    @Override
    public void loadAddAddressSuccess(HttpResponseBean data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // Codes other than 1, 0 and -1 fall through the switch: progress is hidden and nothing
        // else happens.
        switch (code) {
            case 1:
                showMsg(msg);
                Intent intent = new Intent();
                // The address is attached only when the reply carries it. Otherwise the caller
                // still gets RESULT_OK, with an empty intent.
                if (data.getData() != null && data.getData().getAddress() != null) {
                    intent.putExtra("address", data.getData().getAddress());
                }
                setResult(RESULT_OK, intent);
                finish();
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
    public void loadAddAddressFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadAddressSuccess(HttpResponseData<AddressResult> data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                AddressResult result = data.getData();
                if (result != null) {
                    mEtName.setText(result.getName());
                    mEtPhone.setText(result.getPhone());
                    mTvArea.setText(result.getArea());
                    mEtAddress.setText(result.getAddress());
                    // Any value other than "1", including null, counts as not default.
                    mIsDefault = "1".equals(result.getIsDefault()) ? "1" : "0";
                    mIvDefault.setSelected("1".equals(mIsDefault));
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
    public void loadAddressFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadUpdateAddressSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                // Unlike the add path, no result intent is returned, so the caller learns only
                // that the update succeeded.
                setResult(RESULT_OK);
                finish();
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
    public void loadUpdateAddressFail(String msg) {
        hideProgress();
        showMsg(msg);
    }
}
