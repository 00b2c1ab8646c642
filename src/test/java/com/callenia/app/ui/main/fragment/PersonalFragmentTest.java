/*
 * UI tests of the Personal tab, run against the test server. Most expected values are fetched
 * straight through api() with the same token, rather than hard-coded, so the tests follow the
 * server's data. They cover the member header and order counters, and the message icon, which
 * leads to a chat for members but a conversation list for staff. They also cover invited friends,
 * the FAQ, the activity every entry starts, and what an expired token does. assertCounter holds
 * the display rule shared by the four order counters.
 */
package com.callenia.app.ui.main.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.address.activity.AddressActivity;
import com.callenia.app.ui.friend.activity.InvitingFriendsActivity;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.activity.AboutUsActivity;
import com.callenia.app.ui.my.activity.BalanceActivity;
import com.callenia.app.ui.my.activity.BoundAlipayActivity;
import com.callenia.app.ui.my.activity.ChatActivity;
import com.callenia.app.ui.my.activity.CollectionActivity;
import com.callenia.app.ui.my.activity.ConversationListActivity;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.my.activity.FollowActivity;
import com.callenia.app.ui.my.activity.FootprintActivity;
import com.callenia.app.ui.my.activity.MyHangUpActivity;
import com.callenia.app.ui.my.activity.PersonalInformationActivity;
import com.callenia.app.ui.my.activity.ProblemActivity;
import com.callenia.app.ui.my.activity.SettingActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalFragmentTest extends AppTestCase {

    /** An order counter on the tab: the count while there are such orders, hidden otherwise. */
    private static void assertCounter(int count, TextView counter) {
        // A count of zero expects INVISIBLE, not GONE, so the counter keeps its place in the
        // layout.
        assertEquals(count > 0 ? View.VISIBLE : View.INVISIBLE, counter.getVisibility());
        if (count > 0) {
            // Counts from 1 to 99 show as digits and 100 or more as "...": 7 gives "7", 150 gives
            // "...".
            assertEquals(count < 100 ? String.valueOf(count) : "...", counter.getText().toString());
        }
    }

    @Test
    public void showsTheLoggedInMemberFromTheServer() {
        Activity login = login("13800138000", "123456");
        // toBlocking().single() waits for the one response, so the expected member is known before
        // the UI is checked.
        PersonalResult me = api().getMember(token()).toBlocking().single().getData();
        MainTabActivity main = personalTab(next(login, MainTabActivity.class));
        // The nickname is fixed for this test account rather than read from the response.
        assertEquals("小鱼", text(main, R.id.tv_login));
        // The balance uses two decimals plus 元, so a balance of 12.5 must read "12.50元".
        assertEquals(String.format("%.2f元", me.getBalance()), text(main, R.id.tv_balance));
        assertEquals(me.getIntegral() + "个", text(main, R.id.tv_integral));
        assertEquals(me.getCouponCount() + "张", text(main, R.id.tv_coupon_count));
        // The four counters map in order to waitPay, waiting, waitDeliver and waitReceipt, that is
        // tv_one_number to tv_four_number.
        assertCounter(me.getWaitPay(), main.findViewById(R.id.tv_one_number));
        assertCounter(me.getWaiting(), main.findViewById(R.id.tv_two_number));
        assertCounter(me.getWaitDeliver(), main.findViewById(R.id.tv_three_number));
        assertCounter(me.getWaitReceipt(), main.findViewById(R.id.tv_four_number));
    }

    @Test
    public void customerServiceOpensTheChatWithTheAccountTheServerNamed() {
        // A fresh member is used, so the chat is opened with whatever account the server names,
        // here "kefu01".
        newMember();
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.image_message);
        ChatActivity chat = next(main, ChatActivity.class);
        assertEquals("kefu01", chat.getIntent().getStringExtra("userId"));
        assertTrue(texts(chat.getWindow().getDecorView()).contains("kefu01"));
        List<String> titles = new ArrayList<>();
        // The member's messages are read back through the API; the title list is also the failure
        // message, so a failure shows what came back.
        for (GoodsSellOrderResult msg : api().selectAllMsg(token(), "1", "1")
                .toBlocking().single().getData().getPage().getDataList()) {
            titles.add(msg.getMsgTitle());
        }
        assertTrue(titles.toString(), titles.contains("客服消息"));
    }

    @Test
    public void customerServiceStaffGetTheConversationList() {
        // This account is customer-service staff, so the same message icon opens
        // ConversationListActivity instead of a chat; with no chats yet it shows the empty text.
        MainTabActivity main = personalTab(next(login("13500135000", "123456"), MainTabActivity.class));
        click(main, R.id.image_message);
        ConversationListActivity list = next(main, ConversationListActivity.class);
        assertTrue(texts(list.getWindow().getDecorView()).contains("暂无会话"));
    }

    @Test
    public void inviteFriendsListsTheFriendsWhoRegisteredThroughTheMember() {
        List<String> friends = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String friend = registered("7001");
            // Each expected entry masks the phone the way the screen does: the first three
            // characters, "****", then everything from index 7. For an 11-digit number, that hides
            // digits 4 to 7.
            friends.add(friend.substring(0, 3) + "****" + friend.substring(7));
        }
        MainTabActivity main = personalTab(next(login("13800138000", "123456"), MainTabActivity.class));
        click(main, R.id.text_inviting_friends);
        InvitingFriendsActivity invite = next(main, InvitingFriendsActivity.class);
        List<String> shown = texts(invite.getWindow().getDecorView());
        // "139****9000" is expected alongside the two new friends made just above.
        assertTrue(shown.toString(), shown.contains("139****9000") && shown.containsAll(friends));
    }

    @Test
    public void helpPageListsTheCommonQuestions() {
        newMember();
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.text_common_problem);
        ProblemActivity help = next(main, ProblemActivity.class);
        List<String> shown = texts(help.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Q:什么是挂卖？") && shown.contains("Q:如何申请换货？"));
        assertTrue(shown.toString(), shown.contains("A:在待收货或已完成的订单中点击申请换货，审核通过后按页面提示寄回商品并填写快递单号。"));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        newMember();
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        // Each pair is a view id and the activity its click must start.
        Object[][] entries = {
                {R.id.image_head, PersonalInformationActivity.class}, {R.id.layout_address, AddressActivity.class},
                {R.id.image_setting, SettingActivity.class}, {R.id.layout_price, BalanceActivity.class},
                {R.id.layout_coupon, CouponActivity.class}, {R.id.layout_my_hang_up, MyHangUpActivity.class},
                {R.id.text_collection, CollectionActivity.class}, {R.id.text_inviting_friends, InvitingFriendsActivity.class},
                {R.id.text_common_problem, ProblemActivity.class}, {R.id.layout_bound_alipay, BoundAlipayActivity.class},
                {R.id.text_about_us, AboutUsActivity.class}, {R.id.layout_cou, OrderHomeActivity.class},
                {R.id.text_footprint, FootprintActivity.class}, {R.id.text_follow, FollowActivity.class}};
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from the click just made.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        int[] orderTabs = {R.id.text_pending_payment, R.id.text_waiting_order, R.id.text_waiting_deliver_goods,
                R.id.text_be_received, R.id.text_refund_after_sale};
        // The order shortcuts open the order list with tabIndex i + 1, so pending payment is 1 and
        // refund/after-sale is 5. An intent without the extra yields the default 0 and fails.
        for (int i = 0; i < orderTabs.length; i++) {
            click(main, orderTabs[i]);
            assertEquals(i + 1, shadowOf(main).getNextStartedActivity().getIntExtra("tabIndex", 0));
        }
    }

    @Test
    public void anExpiredLoginShowsTheLoggedOutStateAndAsksToLogIn() {
        // A token the server rejects is stored where the app reads it, before the activity starts.
        Hawk.put("token", "expired");
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("立即登录", text(main, R.id.tv_login));
        // A rejected token leaves the logged-out defaults: zero balance, zero coupons and the
        // order counter GONE.
        assertEquals("0.00元", text(main, R.id.tv_balance));
        assertEquals("0张", text(main, R.id.tv_coupon_count));
        assertEquals(View.GONE, main.findViewById(R.id.tv_two_number).getVisibility());
        LoginActivity login = next(main, LoginActivity.class);
        // Login is opened in relogin mode, not as a first login.
        assertEquals(LoginActivity.INTENT_TYPE_RELOGIN, login.getIntent().getStringExtra("mIntenttype"));

        // After the expired-login handling, a new MainTabActivity behaves as a guest: the message
        // icon is refused with a toast and leads to login.
        MainTabActivity guest = personalTab(start(MainTabActivity.class));
        click(guest, R.id.image_message);
        assertEquals("没有权限，请先登录", toast());
        next(guest, LoginActivity.class);
    }
}
