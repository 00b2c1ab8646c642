/*
 * Covers logging in by phone and password from the personal tab, and the session values stored on
 * success. It also covers re-login after the server ends a session, refusal of empty or wrong
 * input, the QQ and WeChat buttons reaching their failure toast, and backing out of a forced
 * re-login. Session state is read through Hawk, so each check of "token" tells whether the app
 * holds a login. loginScreen gives other tests the same path a user takes to the screen.
 */
package com.callenia.app.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.address.activity.AddressActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.activity.CollectionActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /** The login screen as a user reaches it: the main tabs, 我的, 立即登录. */
    public static LoginActivity loginScreen() {
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.tv_login);
        return next(main, LoginActivity.class);
    }

    @Test
    public void logInFromThePersonalTab() {
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        assertEquals("立即登录", text(main, R.id.tv_login));
        click(main, R.id.tv_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.editText_phone, "13800138000");
        type(login, R.id.editText_psd, "123456");
        click(login, R.id.btn_login);

        // Success stores the token and the typed credentials, and the pay-password and shop flags
        // as the strings "true", not booleans.
        assertNotNull(Hawk.get("token"));
        assertEquals("13800138000", Hawk.get("phone"));
        assertEquals("123456", Hawk.get("user_pwd"));
        assertEquals("true", Hawk.get("is_setpaypwd"));
        assertEquals("true", Hawk.get("sign_shop"));
        // Login finishes itself and starts a new main tabs screen. The earlier main activity shows
        // the nickname too, so it refreshes as well.
        assertTrue(login.isFinishing());
        MainTabActivity member = personalTab(next(login, MainTabActivity.class));
        assertEquals("小鱼", text(member, R.id.tv_login));
        assertEquals(View.VISIBLE, member.findViewById(R.id.rl_shouhuo).getVisibility());
        assertEquals("小鱼", text(main, R.id.tv_login));
    }

    @Test
    public void expiredLoginTakesTheUserToLoginAndTheScreenRefreshesAfter() {
        String phone = newMemberWithAddress();
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        // Logging out through the API ends the session on the server while the app still holds the
        // token, so the next request meets an expired login.
        api().doLogout(token()).toBlocking().single();

        click(main, R.id.layout_address);
        AddressActivity address = next(main, AddressActivity.class);
        // The address request fails with the expiry toast and the stored token is cleared. The
        // list stays without the saved address until login succeeds.
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(Hawk.get("token"));
        assertFalse(texts(address.findViewById(R.id.rv_address)).contains("张三"));
        LoginActivity login = next(address, LoginActivity.class);
        // The phone field arrives prefilled, and login succeeds by tapping the button alone,
        // without typing a password.
        assertEquals(phone, text(login, R.id.editText_phone));
        click(login, R.id.btn_login);

        assertNotNull(Hawk.get("token"));
        // The address screen that sent the user to login reloads by itself afterward and now lists
        // the address.
        assertTrue(texts(address.findViewById(R.id.rv_address)).contains("张三"));
    }

    @Test
    public void qqAndWeChatSignInEndInTheFailurePath() {
        LoginActivity login = loginScreen();
        int tapped = 0;
        // Buttons are matched by exact label among the touchables. The counter makes the test fail
        // if either button is missing.
        for (View button : login.getWindow().getDecorView().getTouchables()) {
            String label = button instanceof TextView ? ((TextView) button).getText().toString() : "";
            if (label.equals("QQ登录") || label.equals("微信登录")) {
                click(button);
                // The toast is also the assertion message, so a failure shows what was actually
                // said.
                assertTrue(toast(), toast().startsWith("授权失败"));
                tapped++;
            }
        }
        assertEquals(2, tapped);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Hawk.get("token"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswords() {
        // Each case yields its own toast: empty phone, empty password, wrong password,
        // unregistered phone; none stores a token.
        login("", "123456");
        assertEquals("请输入手机号", toast());
        login("13600136000", "");
        assertEquals("请输入密码", toast());
        login("13600136000", "654321");
        assertEquals("账号或密码错误", toast());
        login(newPhone(), "123456");
        assertEquals("该手机号尚未注册", toast());
        assertNull(Hawk.get("token"));
    }

    @Test
    public void cancelledReLoginClosesTheScreenAndTheNextLoginStillWorks() {
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.text_collection);
        // The collection screen is built from the intent main started and set up, so its request
        // runs without a login and triggers the expiry path.
        ActivityController<CollectionActivity> collection =
                Robolectric.buildActivity(CollectionActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        assertEquals("登录已失效，请重新登录", toast());
        LoginActivity reLogin = next(collection.get(), LoginActivity.class);
        // Back on the forced login finishes both it and the collection screen beneath it.
        reLogin.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reLogin.isFinishing());
        assertTrue(collection.get().isFinishing());
        // The controller is driven to destroy so the collection screen does not stay around while
        // main is used again.
        collection.pause().stop().destroy();

        click(main, R.id.tv_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.editText_phone, "13600136000");
        type(login, R.id.editText_psd, "123456");
        click(login, R.id.btn_login);
        next(login, MainTabActivity.class);
        // The first main screen shows the new nickname, so the cancelled re-login left nothing
        // that blocks a later login.
        assertEquals("糖糖", text(main, R.id.tv_login));
    }
}
