package com.callenia.app.ui.my.activity;

import android.view.View;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static com.callenia.app.ui.login.LoginActivityTest.personalTab;
import static com.callenia.app.ui.login.LoginActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void logOutFromSettings() {
        String phone = newMember();
        String token = Hawk.get("token");
        MainTabActivity main = start(MainTabActivity.class);
        View personal = personalTab(main);
        assertEquals("用户" + phone.substring(7), text(personal, R.id.tv_login));
        click(personal.findViewById(R.id.image_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.btn_logout);

        assertNull(Hawk.get("token"));
        assertTrue(setting.isFinishing());
        next(setting, LoginActivity.class);
        assertEquals("立即登录", text(personal, R.id.tv_login));
        assertTrue(personal.findViewById(R.id.tv_login).isEnabled());
        assertEquals(-1, RetrofitManager.getInstance(1).getMember(token).toBlocking().single().getCode());
    }
}
