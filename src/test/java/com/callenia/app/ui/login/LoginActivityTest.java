package com.callenia.app.ui.login;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.address.activity.AddressActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.fragment.PersonalFragment;
import com.callenia.app.ui.my.activity.CollectionActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000) * 100);

    /** A phone number nobody has registered in this run. */
    public static String newPhone() {
        return String.format("157%08d", PHONES.incrementAndGet());
    }

    /** Registers a new member through the app's API (password 123456) without logging in. */
    public static String registered() {
        String phone = newPhone();
        RetrofitManager.getInstance(1).toSendSms(phone).toBlocking().single();
        RetrofitManager.getInstance(1).doRegister(phone, Server.smsCode(phone), "123456", "").toBlocking().single();
        return phone;
    }

    /** Taps the 我的 tab and returns the Personal tab's view. */
    public static View personalTab(MainTabActivity main) {
        for (View tab : main.findViewById(R.id.main_tabs).getTouchables()) {
            if ("我的".equals(((TextView) tab).getText().toString())) click(tab);
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) return fragment.getView();
        }
        throw new AssertionError("no Personal tab");
    }

    /** The login screen as a user reaches it: the main tabs, 我的, 立即登录. */
    public static LoginActivity loginScreen() {
        MainTabActivity main = start(MainTabActivity.class);
        click(personalTab(main).findViewById(R.id.tv_login));
        return next(main, LoginActivity.class);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void logInFromThePersonalTab() {
        MainTabActivity main = start(MainTabActivity.class);
        View personal = personalTab(main);
        assertEquals("立即登录", text(personal, R.id.tv_login));
        click(personal.findViewById(R.id.tv_login));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.editText_phone, "13800138000");
        type(login, R.id.editText_psd, "123456");
        click(login, R.id.btn_login);

        assertNotNull(Hawk.get("token"));
        assertEquals("13800138000", Hawk.get("phone"));
        assertEquals("123456", Hawk.get("user_pwd"));
        assertEquals("true", Hawk.get("is_setpaypwd"));
        assertEquals("true", Hawk.get("sign_shop"));
        assertTrue(login.isFinishing());
        View member = personalTab(next(login, MainTabActivity.class));
        assertEquals("小鱼", text(member, R.id.tv_login));
        assertEquals(View.VISIBLE, member.findViewById(R.id.rl_shouhuo).getVisibility());
        assertEquals("小鱼", text(personal, R.id.tv_login));
    }

    @Test
    public void expiredLoginTakesTheUserToLoginAndTheScreenRefreshesAfter() {
        String phone = newMember();
        String token = Hawk.get("token");
        RetrofitManager api = RetrofitManager.getInstance(1);
        api.doAddAddress(token, "张三", phone, "浙江省杭州市西湖区", "文三路1号", "1").toBlocking().single();
        MainTabActivity main = start(MainTabActivity.class);
        View personal = personalTab(main);
        api.doLogout(token).toBlocking().single();

        click(personal.findViewById(R.id.layout_address));
        AddressActivity address = next(main, AddressActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(Hawk.get("token"));
        assertFalse(texts(address.findViewById(R.id.rv_address)).contains("张三"));
        LoginActivity login = next(address, LoginActivity.class);
        assertEquals(phone, text(login.getWindow().getDecorView(), R.id.editText_phone));
        click(login, R.id.btn_login);

        assertNotNull(Hawk.get("token"));
        assertTrue(texts(address.findViewById(R.id.rv_address)).contains("张三"));
    }

    @Test
    public void qqAndWeChatSignInEndInTheFailurePath() {
        LoginActivity login = loginScreen();
        int tapped = 0;
        for (View button : login.getWindow().getDecorView().getTouchables()) {
            String label = button instanceof TextView ? ((TextView) button).getText().toString() : "";
            if (label.equals("QQ登录") || label.equals("微信登录")) {
                click(button);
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
        MainTabActivity main = start(MainTabActivity.class);
        View personal = personalTab(main);
        click(personal.findViewById(R.id.text_collection));
        ActivityController<CollectionActivity> collection =
                Robolectric.buildActivity(CollectionActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        assertEquals("登录已失效，请重新登录", toast());
        LoginActivity reLogin = next(collection.get(), LoginActivity.class);
        reLogin.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reLogin.isFinishing());
        assertTrue(collection.get().isFinishing());
        collection.pause().stop().destroy();

        click(personal.findViewById(R.id.tv_login));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.editText_phone, "13600136000");
        type(login, R.id.editText_psd, "123456");
        click(login, R.id.btn_login);
        next(login, MainTabActivity.class);
        assertEquals("糖糖", text(personal, R.id.tv_login));
    }
}
