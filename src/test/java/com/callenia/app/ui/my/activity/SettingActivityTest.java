/*
 * Tests the settings reached from the Personal tab: changing the login password, setting and
 * changing the pay password, clearing the cache, the sound and push switches, calling customer
 * service from About us, the pay-password form's field checks, and logging out. fillCodeForm uses
 * the ids that ForgetPwdActivity and SettingPayPwdActivity share, taking the code from
 * Server.smsCode, so all three password changes go through it. Results are checked on screen, in
 * Hawk storage, and by logging in or calling the API.
 */
package com.callenia.app.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.resetpwd.ForgetPwdActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    /**
     * Starts a new main screen on the Personal tab and opens settings from image_setting.
     */
    private static SettingActivity settings() {
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.image_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Returns the drawable resource a view's background was created from, which is how the switch
     * state is read.
     */
    private static int backgroundRes(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Fills the SMS-code form (send code, code, password twice) and submits it. */
    private static void fillCodeForm(Activity form, String phone, String password) {
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_send_code);
        type(form, R.id.et_code, Server.smsCode(phone));
        type(form, R.id.et_pwd, password);
        type(form, R.id.et_confirm_pwd, password);
        click(form, R.id.btn_reset_pwd);
    }

    /**
     * entry is the row id clicked on the security screen. The set and change rows open the same
     * form class, told apart by its title.
     */
    private static SettingPayPwdActivity payPasswordForm(SecuritySettingActivity security, int entry) {
        click(security, entry);
        return next(security, SettingPayPwdActivity.class);
    }

    @Test
    public void changesTheLoginPasswordWithAnSmsCode() {
        String phone = newMember();
        SettingActivity settings = settings();
        click(settings, R.id.layout_forget_password);
        ForgetPwdActivity form = next(settings, ForgetPwdActivity.class);
        assertEquals("修改密码", text(form, R.id.tv_title));
        fillCodeForm(form, phone, "654321");
        assertEquals("密码修改成功", toast());
        assertTrue(form.isFinishing());

        // Logging in with the old password fails with the wrong-credentials toast. Retyping the
        // new one reaches the main screen.
        LoginActivity login = (LoginActivity) login(phone, "123456");
        assertEquals("账号或密码错误", toast());
        type(login, R.id.editText_psd, "654321");
        click(login, R.id.btn_login);
        next(login, MainTabActivity.class);
    }

    @Test
    public void setsThenChangesThePayPasswordAndKeepsTheLoginPassword() {
        String phone = newMember();
        SettingActivity settings = settings();
        click(settings, R.id.set_pay_pwd);
        SecuritySettingActivity security = next(settings, SecuritySettingActivity.class);

        SettingPayPwdActivity set = payPasswordForm(security, R.id.layout_set_paypwd);
        assertEquals("设置支付密码", text(set, R.id.tv_title));
        fillCodeForm(set, phone, "112233");
        assertEquals("支付密码设置成功", toast());
        assertTrue(set.isFinishing());

        SettingPayPwdActivity change = payPasswordForm(security, R.id.layout_update_paypwd);
        assertEquals("修改支付密码", text(change, R.id.tv_title));
        fillCodeForm(change, phone, "445566");
        assertEquals("支付密码设置成功", toast());

        // The stored login password and the login screen's filled-in field still hold the original
        // password after two pay-password changes. After login, is_setpaypwd is the string "true".
        assertEquals("123456", Hawk.get("user_pwd"));
        Activity login = start(LoginActivity.class);
        assertEquals("123456", text(login, R.id.editText_psd));
        login(phone, "123456");
        assertEquals("true", Hawk.get("is_setpaypwd"));
    }

    @Test
    public void clearsTheCache() throws Exception {
        newMember();
        SettingActivity settings = settings();
        // A file under the cache dir's img folder must be gone after clean_message. mkdirs creates
        // that folder before the write.
        File cached = new File(settings.getCacheDir(), "img/cached.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        click(settings, R.id.clean_message);
        assertFalse(cached.exists());
    }

    @Test
    public void soundAndPushSwitchesAreKept() {
        newMember();
        SettingActivity settings = settings();
        click(settings, R.id.layout_sound_and_notification);
        SoundAndNoticifactionActivity sound = next(settings, SoundAndNoticifactionActivity.class);
        // Both switches start with the member_integral_add background and show member_integral_del
        // after one tap each. The state is read on a fresh start, so it comes from storage and not
        // from the old views.
        assertEquals(R.drawable.member_integral_add, backgroundRes(sound, R.id.image_sound));
        assertEquals(R.drawable.member_integral_add, backgroundRes(sound, R.id.image_notification));
        click(sound, R.id.image_sound);
        click(sound, R.id.image_notification);

        SoundAndNoticifactionActivity again = start(SoundAndNoticifactionActivity.class);
        assertEquals(R.drawable.member_integral_del, backgroundRes(again, R.id.image_sound));
        assertEquals(R.drawable.member_integral_del, backgroundRes(again, R.id.image_notification));
        // A second tap on notification only leaves Hawk with is_open true and is_sound false.
        click(again, R.id.image_notification);
        assertEquals(Boolean.TRUE, Hawk.get("is_open"));
        assertEquals(Boolean.FALSE, Hawk.get("is_sound"));
    }

    @Test
    public void aboutUsCallsCustomerServiceOnceAllowed() {
        // No member is created for this test.
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.text_about_us);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        String phone = text(about, R.id.tv_phone);

        // Without CALL_PHONE the tap shows the permission dialog. It is dismissed so the next
        // getLatestDialog returns the confirm dialog.
        click(about, R.id.tv_phone);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().startsWith("未获取拨打电话的使用权限"));
        ask.dismiss();

        // Once the permission is granted, the tap asks for confirmation with the same number, and
        // sure starts ACTION_CALL on its tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.tv_phone);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
        click(confirm.findViewById(R.id.btn_sure));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void payPasswordFormChecksItsFields() {
        String phone = newMember();
        // The form is started directly and empty. The checks fire in order: phone for sending a
        // code, then code, then a six-digit password, then a matching confirmation.
        SettingPayPwdActivity form = start(SettingPayPwdActivity.class);
        click(form, R.id.btn_send_code);
        assertEquals("请输入手机号", toast());
        click(form, R.id.btn_reset_pwd);
        assertEquals("请输入验证码", toast());
        type(form, R.id.et_code, "000000");
        // 12345 has five digits, one short of the six required.
        type(form, R.id.et_pwd, "12345");
        click(form, R.id.btn_reset_pwd);
        assertEquals("密码必须是6个数字", toast());
        type(form, R.id.et_pwd, "123456");
        type(form, R.id.et_confirm_pwd, "123457");
        click(form, R.id.btn_reset_pwd);
        assertEquals("确认密码和密码不相符", toast());
        type(form, R.id.et_confirm_pwd, "123456");
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_send_code);
        // The code must differ from the one the server issued: 111111 if that is 000000, otherwise
        // 000000. The form then stays open.
        type(form, R.id.et_code, Server.smsCode(phone).equals("000000") ? "111111" : "000000");
        click(form, R.id.btn_reset_pwd);
        assertEquals("验证码错误", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void logOutFromSettings() {
        String phone = newMember();
        String token = Hawk.get("token");
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        // A logged-in member is greeted as 用户 plus the phone from its eighth character on.
        assertEquals("用户" + phone.substring(7), text(main, R.id.tv_login));
        click(main, R.id.image_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // Logging out clears the token, closes settings for the login screen and resets the tab's
        // login text. The old token is then refused by getMember with code -1.
        click(setting, R.id.btn_logout);

        assertNull(Hawk.get("token"));
        assertTrue(setting.isFinishing());
        next(setting, LoginActivity.class);
        assertEquals("立即登录", text(main, R.id.tv_login));
        assertTrue(main.findViewById(R.id.tv_login).isEnabled());
        assertEquals(-1, RetrofitManager.getInstance(1).getMember(token).toBlocking().single().getCode());
    }
}
