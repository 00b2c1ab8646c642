package com.callenia.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.activities.cart.PayOrderActivity;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.server.Server;
import com.fizzer.doraemon.passwordinputdialog.PassWordDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        // With io running immediately, a request completes inside subscribe. Only its main-thread
        // delivery waits, which is why actions here are followed by idle().
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    /** Runs what the main looper has due, including what that posts in turn. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward, so delayed posts run too; the launch tests use 2500 ms.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts a screen with the intent the app builds for it. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible; idle then runs what
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from the started queue, so each start can be checked only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing start, or a start of another class, fails here and names what was started
        // instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return start(type, intent);
    }

    /** Hands the result the child screen set back to the screen that started it for a result. */
    protected static void returnTo(Activity from, Activity child) {
        // The child's intent identifies the request that started it; the result code and data are
        // the ones the child set.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The main tabs turned to 我的, as a user taps it. */
    protected static MainTabActivity personalTab(MainTabActivity main) {
        // Taps the tab label instead of setting the pager, so the tab strip's own click path runs.
        clickText(main.findViewById(R.id.main_tabs), "我的");
        return main;
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // idle() also runs the re-enable that ButterKnife's debouncing listener posts, so a
        // following click is not dropped.
        view.performClick();
        idle();
    }

    /**
     * Sets the text directly, with no key events and no idle; the click that follows does the
     * idling.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags a pull-to-refresh layout down (refresh) or up (load more) with the finger, as a user would. */
    protected static void pull(View refreshLayout, boolean down) {
        // One down, five moves of a fifth of 400 px each, 10 ms apart, then an up 60 ms after the
        // down. A downward pull ends 400 px below mid-height.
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

    /** Runs the main looper until the screen has toasted (work started on a thread of its own). */
    protected static String awaitToast() throws InterruptedException {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, then returns null if nothing
        // was toasted.
        for (int i = 0; i < 200 && toast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return toast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts the screen shows, in view order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Skips views that are not VISIBLE, together with their whole subtree, so only text a user
        // could see is counted.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditTexts are left out so typed input does not mix with labels.
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    protected static RetrofitManager api() {
        return RetrofitManager.getInstance(1);
    }

    protected static String token() {
        return Hawk.get("token");
    }

    /**
     * Seeded from the clock and times 100. A clock remainder of 123456 gives a seed of 12345600
     * and a first phone of 15812345601.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000) * 100);

    /** A phone number nobody has registered in this run. */
    protected static String newPhone() {
        // Pads to eight digits after 158, giving eleven digits.
        return String.format("158%08d", PHONES.incrementAndGet());
    }

    /** Registers a new member (password 123456) brought by the distributor ("" for none); the login stays as it was. */
    protected static String registered(String distributorId) {
        String phone = newPhone();
        // The SMS request must come first so that Server.smsCode has a code for this phone.
        api().toSendSms(phone).toBlocking().single();
        api().doRegister(phone, Server.smsCode(phone), "123456", distributorId).toBlocking().single();
        return phone;
    }

    /** Registers a new member and logs in as that member. */
    protected static String newMember() {
        String phone = registered("");
        // Logs in through the login screen, not the API, so the session is whatever that screen
        // keeps.
        login(phone, "123456");
        return phone;
    }

    /** A new member (logged in) with one (default) address. */
    protected static String newMemberWithAddress() {
        String phone = newMember();
        api().doAddAddress(token(), "张三", "13512345678", "广东省深圳市南山区", "科技园一路1号", "1").toBlocking().single();
        return phone;
    }

    /** A new member with an address, this much balance and a pay password, logged in again as the app keeps it. */
    protected static String newPayer(double balance, String payPassword) {
        String phone = newMemberWithAddress();
        // Balance and pay password change after the first login, so the member logs in again
        // afterwards.
        Server.recharge(phone, balance);
        api().toSendSms(phone).toBlocking().single();
        api().doSetPayPassword(token(), Server.smsCode(phone), payPassword).toBlocking().single();
        login(phone, "123456");
        return phone;
    }

    /** The logged-in member orders pieces of a goods' sku to the default address (if any), as SubmitOrderActivity submits it. */
    protected static String order(String goodsId, String skuId, int pieces) {
        List<AddressResult> addresses = api().findAddress(token()).toBlocking().single().getData();
        // Sends an empty address id when the member has none.
        String addressId = addresses.isEmpty() ? "" : addresses.get(0).getId();
        return api().doSubmitOrder(token(), goodsId, "", "", pieces, "01", addressId, "", "", 0, skuId, 0, "")
                .toBlocking().single().getOrderId();
    }

    /** Pays the logged-in member's order from the balance with an SMS code, as PayOrderActivity's SMS way does. */
    protected static String paid(String phone, String orderId) {
        api().toSendSms(phone).toBlocking().single();
        // The code is read back from the server right after the SMS request, so these two calls
        // must stay in this order.
        api().daPayMoenyOrder(token(), orderId, Server.smsCode(phone)).toBlocking().single();
        return orderId;
    }

    /** On the checkout screen: 余额, 去支付, and the pay password typed into the dialog. */
    protected static void payByBalance(PayOrderActivity pay, String password) {
        click(pay, R.id.ll_payment_money);
        click(pay, R.id.btn_settle);
        // The password goes into the first EditText found in the dialog's window; idle lets the
        // dialog react.
        editText(dialog(PassWordDialog.class).getWindow().getDecorView()).setText(password);
        idle();
    }

    /** Logs in from the login screen as a user would; returns the screen the app opens next. */
    protected static Activity login(String phone, String password) {
        // Opens a fresh login screen whatever screen is current.
        LoginActivity login = start(LoginActivity.class, LoginActivity.newIndexIntent(App.getInstance(), "0x10"));
        type(login, R.id.editText_phone, phone);
        type(login, R.id.editText_psd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Clicks the visible view under root that shows exactly this text. */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        // The failure lists every visible text under root, to show what was there instead.
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        click(view);
    }

    /** The visible view under root that shows exactly this text. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Needs the whole text to match; the first hit in depth-first view order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        // Depth-first; returns the first EditText found, or null if there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown dialog of this type opened last. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first. Dismissed dialogs stay in this list, so isShowing filters them
        // out.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    /** Types into the last dialog's field (none for 0) and taps its button. */
    protected static void answer(int field, String text, int button) {
        // Takes the latest dialog whether or not it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (field != 0) {
            ((EditText) dialog.findViewById(field)).setText(text);
        }
        click(dialog.findViewById(button));
    }

    /** Turns the last dialog's date wheels (year, month[, day]) and taps its finish button. */
    protected static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        // Values go to the wheels in view order. More values than wheels throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(dialog.findViewById(R.id.tv_finish));
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The pager's fragments' views in tab order. */
    protected static List<View> pages(FragmentActivity activity) {
        List<View> out = new ArrayList<>();
        // Takes the fragment manager's order as tab order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.add(f.getView());
        }
        return out;
    }

    /** Texts of the rows of the list under root (scrolled into view one by one), one string per row. */
    protected static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        // Expects the list under root to carry the id rv_property.
        RecyclerView list = root.findViewById(R.id.rv_property);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view first, because the list only creates views for
            // positions on screen.
            out.add(String.join(" ", texts(scrollTo(list, i))));
        }
        return out;
    }

    /** The row of the list under root that shows the text, scrolled into view. */
    protected static View row(View root, String text) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrollTo(list, i);
            // Matches a substring of the row's texts in list form, so part of a text is enough.
            if (texts(row).toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(root));
    }

    private static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Gives the scroll 100 ms to lay out. A row that is still not laid out has no holder, and
        // this line then throws.
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list under root up at its end (load more) or down at its top (refresh). */
    protected static void page(View root, boolean more) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        // For load more, this scrolls to the last row and then a page at a time until the list
        // cannot go further down. The pull then starts at the bottom edge.
        list.scrollToPosition(more ? list.getAdapter().getItemCount() - 1 : 0);
        idleFor(100);
        while (more && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight());
            idle();
        }
        // An upward drag loads more; a downward drag refreshes.
        pull(root.findViewById(R.id.srl_carts), !more);
    }

    /** A new event bus for each test: screens that earlier tests left open don't hear this test's events. */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        // Reached by reflection, so renaming sInstance in RxBus makes every test fail here with
        // NoSuchFieldException.
        java.lang.reflect.Field bus = com.callenia.app.utils.RxBus.class.getDeclaredField("sInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
