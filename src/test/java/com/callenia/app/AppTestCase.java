package com.callenia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.server.Server;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process on the port the app's setting names,
 * the app's io work runs at once on the calling thread, and its main-thread work runs when the test idles the looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startBackend() {
        Server.start();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    /** Runs what the main looper has due, including what that posts in turn. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags a pull-to-refresh layout down (refresh) or up (load more) with the finger, as a user would. */
    protected static void pull(View refreshLayout, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f, dy = down ? 400 : -400;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts the screen shows, in view order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000) * 100);

    /** Registers a new member (phone number unique in this run, password 123456) and logs in as that member. */
    protected static String newMember() {
        String phone = String.format("158%08d", PHONES.incrementAndGet());
        RetrofitManager api = RetrofitManager.getInstance(1);
        api.toSendSms(phone).toBlocking().single();
        api.doRegister(phone, Server.smsCode(phone), "123456", "").toBlocking().single();
        login(phone, "123456");
        return phone;
    }

    /** Logs in from the login screen as a user would; returns the screen the app opens next. */
    protected static Activity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.newIndexIntent(App.getInstance(), "0x10")).setup().get();
        type(login, R.id.editText_phone, phone);
        type(login, R.id.editText_psd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Clicks the visible view under root that shows exactly this text. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A new event bus for each test: screens that earlier tests left open don't hear this test's events. */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = com.callenia.app.utils.RxBus.class.getDeclaredField("sInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
