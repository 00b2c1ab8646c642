/*
 * Tests the manager area's screens through a hub activity opened with openHub: paged lists,
 * empty-state rows, the apply form, adding online managers, refusing applications and
 * deregistering. Data is mostly prepared through api() calls made with the current token(), and
 * login switches whose token that is. The paging checks rely on a first page of ten rows:
 * page(root, true) loads the rest, and page(root, false) brings the list back to ten.
 */
package com.callenia.app.ui.my.activity;

import android.view.View;

import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.ManagerTestCase;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The manager area's lists (paging, empty states) and the rules its screens rest on. */
public class ManagerListsTest extends ManagerTestCase {

    @Test
    public void listsPageByTenWithPullToRefreshAndLoadMore() {
        // The returned value is passed to registered(...), so every customer below is linked to
        // this manager.
        String d = newManager();
        String manager = Hawk.get("user_name");
        String[] customers = new String[12];
        for (int i = 0; i < customers.length; i++) {
            customers[i] = registered(d);
        }
        for (int i = 0; i < 11; i++) {
            // The customer index i / 4 gives customers 0, 1 and 2 four, four and three orders. i %
            // 4 < 2 picks SKU 9032 for the first two orders of each group; for example, i = 9 goes
            // to customer 2 with SKU 9032.
            paidOrder(customers[i / 4], i % 4 < 2 ? "9032" : "9033");
        }
        // The manager logs back in, so the api calls below run with the manager's token.
        login(manager, "123456");
        for (String c : customers) {
            api().saveDistributor(token(), Collections.singletonMap("userPhone", c), "5", 1).toBlocking().single();
        }
        ManagerOnlineActivity hub = openHub();
        int[] entries = {R.id.rl_customer_manager, R.id.rl_manager_online, R.id.rl_order_manager};
        Class<?>[] screens = {TeamUserActivity.class, OnLineListManagerActivity.class, CustomerManagerDetailActivity.class};
        // Twelve customers fill the team and online lists, and the eleven paid orders fill the
        // order list.
        int[] totals = {12, 12, 11};
        for (int i = 0; i < entries.length; i++) {
            click(hub, entries[i]);
            View root = next(hub, screens[i].asSubclass(android.app.Activity.class)).getWindow().getDecorView();
            assertEquals(10, count(root));
            // Loading more raises the count from ten to the screen's total, and refreshing drops
            // it back to the first ten.
            page(root, true);
            assertEquals(totals[i], count(root));
            page(root, false);
            assertEquals(10, count(root));
        }
        click(hub, R.id.btn_underline);
        View profit = pages(next(hub, ShoperProfitActivity.class)).get(0);
        assertEquals(10, count(profit));
        page(profit, true);
        // The first wallet page pages the same way, showing ten rows and then eleven.
        assertEquals(11, count(profit));

        click(hub, R.id.rl_order_download);
        DownLoadListActivity downloads = next(hub, DownLoadListActivity.class);
        for (int i = 0; i < 11; i++) {
            // Eleven downloads give one row more than a page, so loading more must show the
            // eleventh.
            click(downloads, R.id.btn_downlaod);
        }
        View root = downloads.getWindow().getDecorView();
        assertEquals(10, count(root));
        page(root, true);
        assertEquals(11, count(root));
    }

    @Test
    public void emptyListsShowTheirEmptyState() {
        newManager();
        ManagerOnlineActivity hub = openHub();
        assertEquals("[还没有线上店长信息哦]", rows(openFrom(hub, R.id.rl_manager_online, OnLineListManagerActivity.class)).toString());
        assertEquals("[还没有团队用户信息哦]", rows(openFrom(hub, R.id.rl_customer_manager, TeamUserActivity.class)).toString());
        assertEquals("[还没有店长申请哦]", rows(openFrom(hub, R.id.rl_apply, ShoperApplyActivity.class)).toString());
        assertEquals("[还没有订单明细信息哦]", rows(openFrom(hub, R.id.rl_order_manager, CustomerManagerDetailActivity.class)).toString());
        click(hub, R.id.btn_underline);
        ShoperProfitActivity wallet = next(hub, ShoperProfitActivity.class);
        assertEquals("[暂无数据]", texts(pages(wallet).get(0)).toString());
        assertEquals("[暂无数据]", texts(pages(wallet).get(1)).toString());
        // Each of the wallet's three pages shows its own empty message.
        assertEquals("[还没有提现信息哦]", texts(pages(wallet).get(2)).toString());
        Server.recharge(Hawk.get("user_name"), 100);
        api().withdrawDeposit(token(), "someone@alipay.example", "50").toBlocking().single();
        // After a recharge of 100 and a withdrawal of 50 made through the API, refreshing the
        // third page replaces its empty message.
        page(pages(wallet).get(2), false);
        assertFalse(texts(pages(wallet).get(2)).contains("还没有提现信息哦"));
    }

    @Test
    public void applyingChecksTheFormAndThatTheMemberIsNotAManagerYet() {
        String phone = newMember();
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.rl_shop_init);
        ApplyManagerActivity apply = next(main, ApplyManagerActivity.class);
        click(apply, R.id.btn_apply);
        AddManagerInfoActivity info = next(apply, AddManagerInfoActivity.class);
        click(info, R.id.btn_submit);
        assertEquals("请输入姓名", toast());
        type(info, R.id.et_name, "王五");
        click(info, R.id.btn_submit);
        assertEquals("请输入手机号", toast());
        type(info, R.id.et_phone, "12345");
        click(info, R.id.btn_submit);
        // The name and phone are checked in that order. A phone of the wrong length gets the
        // combined message, and the form stays open.
        assertEquals("请填写姓名和手机号", toast());
        assertFalse(info.isFinishing());
        type(info, R.id.et_phone, phone);
        click(info, R.id.btn_submit);
        assertEquals("申请成功，您已成为小鱼摊主", toast());
        // Submitting again after success is refused, because the member is already a manager.
        click(info, R.id.btn_submit);
        assertEquals("您已经是摊主了", toast());
    }

    @Test
    public void addingAnOnlineManagerChecksPhoneMemberAndPercentage() {
        String free = registered("");
        newManager();
        String taken = Hawk.get("user_name");
        // Two managers are created: the first one's phone is kept as the taken case, and the
        // second stays logged in for the hub.
        newManager();
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_manager_online);
        OnLineListManagerActivity list = next(hub, OnLineListManagerActivity.class);
        click(list, R.id.tv_add);
        assertEquals("手机号不能为空", toast());
        type(list, R.id.et_search, "12345");
        click(list, R.id.tv_add);
        assertEquals("请输入正确的手机号", toast());
        // Each case gives a phone and a share percentage and the toast it must produce: an
        // unregistered phone, an existing manager, and 11, which is above the 0 to 10.0 range.
        String[][] cases = {{"19900000000", "5", "该手机号尚未注册"}, {taken, "5", "该用户已是摊主"}, {free, "11", "分成比例应在0到10.0之间"}};
        for (String[] c : cases) {
            type(list, R.id.et_search, c[0]);
            click(list, R.id.tv_add);
            answer(R.id.et_percent, c[1], R.id.btn_sure);
            assertEquals(c[2], toast());
        }
        click(list, R.id.tv_add);
        // Cancelling the percentage dialog adds no one, so the list stays empty.
        answer(R.id.et_percent, "5", R.id.btn_cancel);
        assertEquals("[还没有线上店长信息哦]", rows(list.getWindow().getDecorView()).toString());
    }

    @Test
    public void applicationIsRefusedAndOnlyAnOnlineManagerDeregisters() {
        String d = newManager();
        String manager = Hawk.get("user_name");
        String applicant = newMember();
        // The application is filed through the API and names the manager's value, so it shows on
        // that manager's apply list.
        api().saveUserDistributorApply(token(), "赵六", applicant, "", "", "", "", 1, "", d).toBlocking().single();
        login(manager, "123456");
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.rl_apply);
        View applies = next(hub, ShoperApplyActivity.class).getWindow().getDecorView();
        click(row(applies, applicant).findViewById(R.id.btn_refuse));
        // The dialog only needs its confirm button tapped, so no field is filled.
        answer(0, null, R.id.btn_sure);
        assertEquals("已拒绝", toast());
        assertEquals("[还没有店长申请哦]", rows(applies).toString());

        click(hub, R.id.iv_logout);
        answer(0, null, R.id.btn_sure);
        // The manager made by newManager is not an online manager, so deregistering is refused and
        // the hub stays open.
        assertEquals("您不是线上店长，无需注销", toast());
        assertFalse(hub.isFinishing());

        // The applicant is then made an online manager through the API, so this account can
        // deregister.
        api().saveDistributor(token(), Collections.singletonMap("userPhone", applicant), "5", 1).toBlocking().single();
        login(applicant, "123456");
        hub = openHub();
        click(hub, R.id.iv_logout);
        answer(0, null, R.id.btn_sure);
        assertEquals("已注销线上店长身份", toast());
        assertTrue(hub.isFinishing());
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.rl_shop_init);
        // Once deregistered, the shop entry on the main tab leads back to the apply screen.
        next(main, ApplyManagerActivity.class);
    }

    private static View openFrom(ManagerOnlineActivity hub, int entry, Class<? extends android.app.Activity> screen) {
        // Taps a hub entry and returns the decor view of the screen that opens, so rows(...) can
        // read its list.
        click(hub, entry);
        return next(hub, screen).getWindow().getDecorView();
    }
}
