/*
 * Collects a store-manager application form of seven EditText fields. It submits the form through
 * AddManagerInfoPresenter, together with the type and distributorId received in the launching
 * Intent. The presenter validates the form and sends the request, then calls back
 * saveUserDistributorApplySuccess or saveUserDistributorApplyFail. Both callbacks hide the
 * progress that the presenter shows before the request.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseBean;

/**
 * 填写店长申请信息（type：申请类型，distributorId：扫码得到的店长 id，可为空）
 */
public class AddManagerInfoActivity extends RootActivity<AddManagerInfoPresenter> implements AddManagerInfoContract.View {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_province)
    EditText et_province;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_district)
    EditText et_district;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_remark)
    EditText et_remark;

    private int type;
    private String distributorId;

    /**
     * Puts the two extras that initEventAndData reads back under the same keys. distributorId may
     * be null or empty.
     */
    public static Intent newIndexIntent(Context context, int type, String distributorId) {
        Intent intent = new Intent(context, AddManagerInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("distributorId", distributorId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_manager_info;
    }

    @Override
    protected AddManagerInfoPresenter initPresenter() {
        return new AddManagerInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("填写申请信息");
        // A launch without the type extra falls back to 1, and a missing distributorId extra
        // leaves the field null. Both are read after super.initEventAndData.
        type = getIntent().getIntExtra("type", 1);
        distributorId = getIntent().getStringExtra("distributorId");
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Sends every field as read from the EditTexts. The presenter rejects an empty name or
        // phone, while province, city, district, address and remark may be empty.
        mPresenter.saveUserDistributorApply(getTextOfEditText(et_name), getTextOfEditText(et_phone),
                getTextOfEditText(et_province), getTextOfEditText(et_city), getTextOfEditText(et_district),
                getTextOfEditText(et_address), type, getTextOfEditText(et_remark), distributorId);
    }

    @Override
    public void saveUserDistributorApplySuccess(HttpResponseBean bean) {
        hideProgress();
        // Code -1 starts re-login, and 0 shows the server message and keeps the screen open. Code
        // 1 shows the message and closes the screen. Any other code only hides the progress.
        switch (bean.getCode()) {
            case -1:
                doReLogin(bean.getMsg());
                break;
            case 0:
                showMsg(bean.getMsg());
                break;
            case 1:
                showMsg(bean.getMsg());
                finish();
                break;
        }
    }

    @Override
    public void saveUserDistributorApplyFail(String msg) {
        hideProgress();
        showMsg(msg);
    }
}
