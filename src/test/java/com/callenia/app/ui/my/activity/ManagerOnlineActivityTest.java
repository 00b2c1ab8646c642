/*
 * Walks through the shop-manager hub: a member applying, then each entry the hub opens. Data is
 * seeded through the ManagerTestCase helpers, direct API calls and the test server's recharge.
 * Each test builds its own managers, customers and paid orders, then logs in as the account whose
 * screens it reads. List values are matched as substrings of joined row texts, so formats such as
 * masked phones and one-decimal amounts are part of what is checked.
 */
package com.callenia.app.ui.my.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.ManagerTestCase;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop-manager hub: applying, and each entry the hub leads to. */
public class ManagerOnlineActivityTest extends ManagerTestCase {

    @Test
    public void memberAppliesThenShopEntryOpensTheHub() {
        String phone = newMember();
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.rl_shop_init);
        ApplyManagerActivity apply = next(main, ApplyManagerActivity.class);
        click(apply, R.id.btn_apply);
        AddManagerInfoActivity info = next(apply, AddManagerInfoActivity.class);
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_phone, phone);
        type(info, R.id.et_province, "广东省");
        type(info, R.id.et_city, "深圳市");
        type(info, R.id.et_district, "南山区");
        type(info, R.id.et_address, "科技园1号");
        click(info, R.id.btn_submit);
        assertEquals("申请成功，您已成为小鱼摊主", toast());
        // A full form succeeds and closes the form screen. Afterwards the same shop entry opens
        // the hub instead of the application screen.
        assertTrue(info.isFinishing());

        click(main, R.id.rl_shop_init);
        ManagerOnlineActivity hub = next(main, ManagerOnlineActivity.class);
        // The greeting is 用户 plus the phone from index 7 on, which is the last four digits of an
        // eleven-digit number.
        assertTrue(texts(hub.getWindow().getDecorView()).contains("用户" + phone.substring(7)));
    }

    @Test
    public void onlineManagersAreAddedGivenAPercentageAndUnbound() {
        // Both are registered with an empty manager value, so either can be added as an online
        // manager.
        String first = registered(""), second = registered("");
        newManager();
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_manager_online);
        OnLineListManagerActivity list = next(hub, OnLineListManagerActivity.class);
        for (String phone : new String[]{first, second}) {
            type(list, R.id.et_search, phone);
            click(list, R.id.tv_add);
            // The add dialog echoes the typed phone before the percentage is entered.
            assertEquals(phone, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone)).getText().toString());
            answer(R.id.et_percent, "6", R.id.btn_sure);
        }
        View root = list.getWindow().getDecorView();
        assertEquals(2, rows(root).size());
        // Row text joins its fields with spaces and shows the percentage with one decimal, so "6"
        // reads as 6.0.
        assertTrue(rows(root).toString().contains("用户" + first.substring(7) + " 0 分成比例：6.0"));

        click(row(root, "用户" + first.substring(7)).findViewById(R.id.iv_more));
        // The row's more button opens a PopupWindow, taken as the latest one recorded by the
        // application's shadow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.btn_update));
        // Updating to 4 rewrites the same row rather than adding one.
        answer(R.id.et_percent, "4", R.id.btn_sure);
        assertTrue(rows(root).toString().contains("用户" + first.substring(7) + " 0 分成比例：4.0"));

        click(row(root, "用户" + second.substring(7)).findViewById(R.id.iv_more));
        more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.btn_unbind));
        // Unbinding needs confirmation, after which the second member's row is gone.
        answer(0, null, R.id.btn_sure);
        assertEquals(1, rows(root).size());
        assertFalse(rows(root).toString().contains("用户" + second.substring(7)));
    }

    @Test
    public void teamUsersAndOneUsersOrders() {
        String d = newManager();
        String manager = Hawk.get("user_name");
        String buyer = registered(d), other = registered(d);
        paidOrder(buyer, "9032");
        login(manager, "123456");
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_customer_manager);
        TeamUserActivity team = next(hub, TeamUserActivity.class);
        View root = team.getWindow().getDecorView();
        List<String> users = rows(root);
        assertEquals(2, users.size());
        // Team users are shown masked: the first three digits, ****, then the digits from index 7,
        // so an eleven-digit phone keeps 3 and 4 digits.
        assertTrue(users.toString().contains(other.substring(0, 3) + "****" + other.substring(7)));

        click(row(root, buyer.substring(0, 3) + "****" + buyer.substring(7)));
        CustomerManagerDetailActivity detail = next(team, CustomerManagerDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView()).toString();
        // The detail sums the buyer's single order: 88.0 spent over 1 order. The report test
        // expects the same 88.0 for an order of 9032.
        assertTrue(shown, shown.contains("客户详情") && shown.contains("88.0, 消费金额, 1, 订单数"));
        assertTrue(rows(detail.getWindow().getDecorView()).get(0).contains("手作芒果千层蛋糕 到店自提"));
    }

    @Test
    public void profitAndWithdrawalRecordsByTab() {
        String d = newManager();
        String manager = Hawk.get("user_name");
        String online = registered("");
        // The online manager is added under the first manager. Logging in as it then gives its
        // distributor id, used to register a customer under it.
        api().saveDistributor(token(), java.util.Collections.singletonMap("userPhone", online), "6", 1).toBlocking().single();
        login(online, "123456");
        String onlineId = api().selectDistributor(token()).toBlocking().single().getData().getDistributor().getId();
        // One order comes through the manager's own customer and one through the online manager's
        // customer.
        paidOrder(registered(d), "9032");
        paidOrder(registered(onlineId), "9033");
        // The 100 recharge comes before the manager withdraws 50, so the third tab has a
        // withdrawal record to show.
        Server.recharge(manager, 100);
        login(manager, "123456");
        api().withdrawDeposit(token(), "alipay:" + manager, "50").toBlocking().single();

        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.btn_underline);
        ShoperProfitActivity wallet = next(hub, ShoperProfitActivity.class);
        List<View> tabs = pages(wallet);
        // The three tabs are expected to show 8.8, 3.52 and the withdrawn ￥50.0. 3.52 and the
        // online manager's 5.28 add up to 8.8.
        assertTrue(rows(tabs.get(0)).get(0).contains("8.8"));
        assertTrue(rows(tabs.get(1)).get(0).contains("3.52"));
        assertTrue(rows(tabs.get(2)).get(0).contains("￥50.0"));

        login(online, "123456");
        hub = openHub();
        click(hub, R.id.btn_underline);
        ShoperOnlineProfitActivity onlineWallet = next(hub, ShoperOnlineProfitActivity.class);
        assertTrue(rows(pages(onlineWallet).get(0)).get(0).contains("5.28"));
    }

    @Test
    public void reportByMonthAndYear() {
        String d = newManager();
        String manager = Hawk.get("user_name");
        paidOrder(registered(d), "9032");
        login(manager, "123456");
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_list);
        ReportFormActivity report = next(hub, ReportFormActivity.class);
        List<View> tabs = pages(report);
        assertTrue(rows(tabs.get(0)).get(0).contains("销售额 ￥88.0"));

        // Calendar.MONTH counts from 0, hence the +1. The label shows the year and a zero-padded
        // month, so March reads -03.
        Calendar now = Calendar.getInstance();
        click(report, R.id.rl_date);
        pick(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1);
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1),
                ((TextView) report.findViewById(R.id.tv_date)).getText().toString());
        // Last year's same month has no sales on either tab.
        assertTrue(rows(tabs.get(0)).get(0).contains("销售额 ￥0.0"));
        assertTrue(rows(tabs.get(1)).get(0).contains("销售额 ￥0.0"));

        click(report, R.id.rl_date);
        // Picks month 2 when the current month is January and month 1 otherwise, so the pick
        // always differs from the current month. Tab 1 still shows 88.0, so it covers the whole
        // year.
        pick(now.get(Calendar.YEAR), now.get(Calendar.MONTH) == 0 ? 2 : 1);
        assertTrue(rows(tabs.get(1)).get(0).contains("销售额 ￥88.0"));
    }

    @Test
    public void distributorOrdersWithSearchAndOneOrdersDetail() {
        String d = newManager();
        String manager = Hawk.get("user_name");
        String buyer = registered(d);
        paidOrder(buyer, "9032");
        String second = paidOrder(buyer, "9033");
        login(manager, "123456");
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_order_manager);
        CustomerManagerDetailActivity orders = next(hub, CustomerManagerDetailActivity.class);
        // Both orders of the one buyer appear in the hub's order list.
        assertEquals(2, rows(orders.getWindow().getDecorView()).size());

        click(hub, R.id.rl_list);
        ReportFormActivity report = next(hub, ReportFormActivity.class);
        // The report's third page holds the order list that the search filters.
        View orderTab = pages(report).get(2);
        assertEquals(2, rows(orderTab).size());
        click(report, R.id.iv_search);
        // paidOrder returns the order id, so the number shown in rows is fetched over the API.
        String orderNo = api().toOrderDetail(token(), second).toBlocking().single().getData().getOrderNo();
        EditText search = report.findViewById(R.id.et_search);
        search.setText(orderNo);
        // The search runs on the keyboard's search action, not a button. idle() is called so the
        // filtered rows are in place before they are read.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, rows(orderTab).size());
        assertTrue(rows(orderTab).get(0).contains("订单号：" + orderNo));

        click(row(orderTab, orderNo));
        ShopOrderDetailActivity detail = next(report, ShopOrderDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("手作芒果千层蛋糕 到店自提") && shown.contains(orderNo));

        // Cancelling the search brings back both orders.
        click(report, R.id.tv_cancel);
        assertEquals(2, rows(orderTab).size());
    }

    @Test
    public void priceLabelDownloadsAreMadeAndListed() {
        newManager();
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_order_download);
        DownLoadListActivity downloads = next(hub, DownLoadListActivity.class);
        View root = downloads.getWindow().getDecorView();
        assertEquals("[还没有标价签信息哦]", rows(root).toString());
        // The first tap shows the QR-made toast. The second adds another entry, and row 0 must
        // read 已完成.
        click(downloads, R.id.btn_downlaod);
        assertEquals("商品二维码已生成", toast());
        click(downloads, R.id.btn_downlaod);
        List<String> made = rows(root);
        assertEquals(2, made.size());
        assertTrue(made.get(0), made.get(0).contains("已完成"));
    }
}
