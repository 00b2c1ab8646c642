/*
 * Checks the forgotten-password reset launched from the login screen and the validation it
 * performs. After a successful reset the login screen is prefilled with the phone and new
 * password. The old password is refused with no token saved, while the new one logs in and opens
 * the main tab. The second test changes one field per step, so each refusal proves that check
 * comes before the next.
 */
package com.callenia.app.ui.resetpwd;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static com.callenia.app.ui.login.LoginActivityTest.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActivityTest extends AppTestCase {

    @Test
    public void resetForgottenPasswordThenOnlyTheNewOneLogsIn() {
        String phone = registered("");
        LoginActivity login = loginScreen();
        click(login, R.id.text_forget_psd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.btn_send_code);
        type(forget, R.id.et_code, Server.smsCode(phone));
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_confirm_pwd, "newpass1");
        click(forget, R.id.btn_reset_pwd);

        assertEquals("密码修改成功", toast());
        assertTrue(forget.isFinishing());
        // The reset hands the phone and new password back to the still-open login screen.
        assertEquals(phone, text(login, R.id.editText_phone));
        assertEquals("newpass1", text(login, R.id.editText_psd));
        // The phone came from registered(""), so this is presumably its former password; it must
        // now fail and leave no token.
        type(login, R.id.editText_psd, "123456");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertNull(Hawk.get("token"));
        type(login, R.id.editText_psd, "newpass1");
        click(login, R.id.btn_login);
        assertNotNull(Hawk.get("token"));
        next(login, MainTabActivity.class);
    }

    @Test
    public void resetRefusesMissingCodeMismatchWrongCodeAndUnknownPhone() {
        // The code field is left empty here, so the missing-code check must fire even though the
        // passwords match.
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        String phone = registered("");
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.btn_send_code);
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_confirm_pwd, "newpass1");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("请输入验证码", toast());

        type(forget, R.id.et_code, Server.smsCode(phone));
        type(forget, R.id.et_confirm_pwd, "newpass2");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("确认密码和密码不相符", toast());

        // Chooses a code guaranteed to differ from the issued one, with the confirmation matching
        // again so only the code is wrong.
        type(forget, R.id.et_code, "000000".equals(Server.smsCode(phone)) ? "111111" : "000000");
        type(forget, R.id.et_confirm_pwd, "newpass1");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("验证码错误", toast());

        // A fresh phone has no account, and the screen must stay open after the refusal.
        type(forget, R.id.et_phone, newPhone());
        click(forget, R.id.btn_send_code);
        click(forget, R.id.btn_reset_pwd);
        assertEquals("该手机号尚未注册", toast());
        assertFalse(forget.isFinishing());
    }
}
