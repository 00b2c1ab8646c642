/*
 * Covers sign-up from the login screen: SMS code, password and inviter, then the stored
 * credentials, the closed login screen and the Personal tab label. The inviter comes either from a
 * distributorId left in preferences or from a typed invite code, and in both cases it is checked
 * on the inviter's own invitee list. The last test covers the refusals, in the order the screen
 * checks them. Server.smsCode supplies the code the backend issued, so no real SMS is involved.
 */
package com.callenia.app.ui.register;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.Inviting;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static com.callenia.app.ui.login.LoginActivityTest.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTestCase {

    @Test
    public void registerWithSmsCodeAndInviterThenLoggedIn() {
        // No invite code is typed in this test, so the registration must take its inviter from
        // this preference.
        SharedPreferencesUtil.setString("distributorId", "7001"); // as scanning 13800138000's goods QR code leaves it
        LoginActivity login = loginScreen();
        click(login, R.id.text_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_send_code);
        // Right after a send the button must be disabled, so a second request can't be fired at
        // once.
        assertFalse(register.findViewById(R.id.btn_send_code).isEnabled());
        type(register, R.id.et_code, Server.smsCode(phone));
        type(register, R.id.et_pwd, "abc123");
        click(register, R.id.btn_regist);

        assertEquals(phone, Hawk.get("phone"));
        assertEquals("abc123", Hawk.get("user_pwd"));
        // Registering finishes the login screen that opened it, not only the register screen.
        assertTrue(login.isFinishing());
        MainTabActivity main = personalTab(next(register, MainTabActivity.class));
        assertEquals("用户" + phone.substring(7), text(main, R.id.tv_login));

        assertTrue(invitedBy13800138000(phone));
    }

    @Test
    public void aTypedInviteCodeIsTheInviter() {
        RegisterActivity register = start(RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_send_code);
        type(register, R.id.et_code, Server.smsCode(phone));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.edtInviteCode, "7001");
        click(register, R.id.btn_regist);
        assertTrue(invitedBy13800138000(phone));
    }

    /**
     * Logs in as the inviter and scans its invitee list. Phones there are masked as the first
     * three digits, four asterisks and the last four, so 13912345678 is compared as 139****5678.
     * The OR over every entry makes any match count.
     */
    private static boolean invitedBy13800138000(String phone) {
        String inviter = api().doLogin("13800138000", "123456", "", "", "test", "android", "").toBlocking().single().getToken();
        boolean invited = false;
        for (Inviting member : api().findMyInviter(inviter).toBlocking().single().getData()) {
            invited |= member.getPhone().equals(phone.substring(0, 3) + "****" + phone.substring(7));
        }
        return invited;
    }

    @Test
    public void registerRefusesMissingPhoneWrongCodeAndTakenPhone() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.btn_send_code);
        assertEquals("请输入手机号", toast());

        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_send_code);
        // Picks a code that can't equal the issued one: 111111 if the real code is 000000, else
        // 000000.
        type(register, R.id.et_code, "000000".equals(Server.smsCode(phone)) ? "111111" : "000000");
        type(register, R.id.et_pwd, "123456");
        click(register, R.id.btn_regist);
        assertEquals("验证码错误", toast());

        // A phone that is already registered must be refused with no token stored and the screen
        // left open.
        String taken = registered("");
        type(register, R.id.et_phone, taken);
        click(register, R.id.btn_send_code);
        type(register, R.id.et_code, Server.smsCode(taken));
        click(register, R.id.btn_regist);
        assertEquals("该手机号已注册，请直接登录", toast());
        assertNull(Hawk.get("token"));
        assertFalse(register.isFinishing());
    }
}
