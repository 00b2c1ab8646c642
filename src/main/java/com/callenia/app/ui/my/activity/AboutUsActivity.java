/*
 * Shows an "about us" screen with a back button and a customer-service phone number. Tapping the
 * number first checks each permission in Constants.PHONE_PERMISSIONS. If any is missing, a dialog
 * offers to open the app's settings page. If all are granted, a confirm dialog shows the number,
 * and its "sure" result places the call through callPhone.
 */
package com.callenia.app.ui.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.ui.widget.PhoneDialog;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends RootActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private PhoneDialog dialog;
    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent newIndexIntent(Context context){
        return new Intent(context,AboutUsActivity.class);
    }
    @Override
    public int getLayoutId() {
        return R.layout.about_us_layout;
    }

    @Override
    protected LoginPresenter initPresenter() {
        // No presenter is attached, because this screen makes no requests.
        return null;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setText("关于我们");
    }
    @OnClick({R.id.iv_left,R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.tv_phone://客服
                // Collects every permission from PHONE_PERMISSIONS that is not yet granted. For
                // example, if one of two is denied, the list holds that one, and the settings
                // dialog is shown instead of the call dialog.
                List<String> showPermissList = new ArrayList<>();
                for (String permiss : Constants.PHONE_PERMISSIONS) {
                    if (ActivityCompat.checkSelfPermission(this, permiss) != PackageManager.PERMISSION_GRANTED) {
                        showPermissList.add(permiss);
                    }
                }
                String shouldShow[] = showPermissList.toArray(new String[showPermissList.size()]);
                if (shouldShow.length > 0) {
                    //缺少拨打电话权限，引导去设置
                    PayOrderDialog orderDialog = new PayOrderDialog(AboutUsActivity.this, "未获取拨打电话的使用权限，无法正常使用拨打电话权限功能。请您在应用设置中打开权限", "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {
                        @Override
                        public void onChecked(String type) {
                            // Only the "sure" result opens the app's own settings page; any other
                            // value, including null or empty, just lets the dialog close.
                            if (StringUtils.isNotEmpty(type) && type.equals("sure")) {
                                Utils.toSelfSetting(AboutUsActivity.this);
                            }
                        }
                    });
                    orderDialog.show();
                } else {
                    // The number is read from tv_phone both for the dialog text and again at
                    // confirm time, so the call always uses the text currently on screen.
                    dialog = new PhoneDialog(AboutUsActivity.this, "确定拨打当前号码？", tv_phone.getText().toString(), new PhoneDialog.OnItemCheckedCommodityListener() {
                        @Override
                        public void onChecked(String type) {
                            // Uses contains rather than equals, so any result containing "sure"
                            // starts the call; unlike the settings dialog, there is no empty check
                            // here.
                            if (type.contains("sure") ) {
                                callPhone(tv_phone.getText().toString());//呼叫
                            }
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }
    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_CALL dials straight away without opening the dialer, and it needs CALL_PHONE. The
        // permission is checked again below because it may have been revoked while the dialog was
        // open; in that case the method returns silently instead of starting the call.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
}
