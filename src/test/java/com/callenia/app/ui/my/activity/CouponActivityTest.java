/*
 * Drives the coupon screens end to end through the UI and a RetrofitManager client: claiming
 * offers in the coupon centre, reading held coupons on a paged list, giving one away by phone, and
 * picking one for an order. Each test makes a fresh member first, so the coupons seen are only the
 * ones the test claims. The draw helper claims by id over the API without touching the UI. The
 * page and give helpers rest on the pager's child order: the tests read child 0 as the usable list
 * and child 1 as the list that holds given coupons.
 */
package com.callenia.app.ui.my.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponActivityTest extends AppTestCase {

    /** Opens 优惠券 from the 我的 tab. */
    private static CouponActivity openCoupons(MainTabActivity main) {
        click(personalTab(main), R.id.layout_coupon);
        return next(main, CouponActivity.class);
    }

    /**
     * Uses the pager's attached child views, not adapter positions. ViewGroup.getChildAt returns
     * null past the last attached child, so asking for a page that is not laid out throws on the
     * next call.
     */
    private static RecyclerView page(CouponActivity coupons, int index) {
        ViewPager pager = coupons.findViewById(R.id.pager);
        return pager.getChildAt(index).findViewById(R.id.rv_property);
    }

    private static void draw(String couponId) {
        // Blocks on the single response and claims with whatever token Hawk holds at that moment.
        // Its place relative to newMember and login therefore decides which member gets the
        // coupon.
        RetrofitManager.getInstance(1).drawCoupon(Hawk.get("token"), couponId).toBlocking().single();
    }

    /** Gives the coupon in row 0 of the usable page to the phone number, through the row's button and the dialog. */
    private static void give(CouponActivity coupons, String phone) {
        // Always acts on row 0, so the coupon to give must sit first in the usable list.
        click(page(coupons, 0).getChildAt(0).findViewById(R.id.tv_state));
        // The dialog is taken as the latest one shown, so no other dialog may open between the
        // click and this lookup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(phone);
        click(dialog.findViewById(R.id.btn_sure));
    }

    @Test
    public void claimCouponsThenSeeThemAmongTheUsable() {
        newMember();
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.linear_donate);
        CouponListActivity centre = next(main, CouponListActivity.class);
        RecyclerView offers = centre.findViewById(R.id.rv_property);
        // Both offer names and the claim label must be present before any row is clicked.
        assertTrue(texts(offers).containsAll(java.util.Arrays.asList("使用品类：新人专享券", "使用品类：生鲜优惠券", "领取")));
        // Only rows 0 and 2 are claimed; row 1 stays unclaimed, and the later check that 服饰满减券 is
        // absent relies on leaving an offer unclaimed.
        click(offers.getChildAt(0).findViewById(R.id.tv_get));
        assertEquals("领取成功", toast());
        click(offers.getChildAt(2).findViewById(R.id.tv_get));

        CouponActivity coupons = openCoupons(main);
        List<String> usable = texts(page(coupons, 0));
        assertTrue(usable.containsAll(java.util.Arrays.asList("新人专享券", "满99.0元可用", "生鲜优惠券", "满39.0元可用", "去使用")));
        assertFalse(usable.contains("服饰满减券"));
    }

    @Test
    public void giveACouponToAnotherMemberByPhone() {
        // The first member is kept only for its phone as the recipient. The second newMember call
        // makes the member who draws and gives.
        String friend = newMember();
        newMember();
        draw("401");
        MainTabActivity main = start(MainTabActivity.class);
        CouponActivity coupons = openCoupons(main);
        give(coupons, friend);
        assertEquals("转赠成功", toast());
        assertFalse(texts(page(coupons, 0)).contains("新人专享券"));
        // Finishing and reopening the screen reloads both pages, so the used page shows the gift
        // as 已转赠.
        coupons.finish();

        List<String> used = texts(page(openCoupons(main), 1));
        assertTrue(used.containsAll(java.util.Arrays.asList("新人专享券", "已转赠")));
        login(friend, "123456");
        // The gift is confirmed by logging in as the friend, which switches the token, and reading
        // the friend's coupons over the API.
        List<CouponResult> theirs = RetrofitManager.getInstance(1).findUserCoupon(Hawk.get("token"), "", "0", 0).toBlocking().single().getData();
        assertEquals("新人专享券", theirs.get(0).getName());
    }

    @Test
    public void chooseACouponForAnOrder() {
        newMember();
        draw("401");
        draw("403");
        // as the order form opens it: goods 207 (39.90, 生鲜), two of them
        Intent intent = CouponActivity.newIndexIntent(App.getInstance(), CouponActivity.TYPE_SELECT_COUPON, "207", 0, 79.8);
        CouponActivity choose = start(CouponActivity.class, intent);
        // In select mode the tab strip is hidden, leaving page 0 as the only list shown.
        assertEquals(View.GONE, choose.findViewById(R.id.tabs).getVisibility());
        List<String> usable = texts(page(choose, 0));
        assertTrue(usable.contains("生鲜优惠券"));
        assertFalse(usable.contains("新人专享券"));
        // Clicking the row itself, not its button, selects it. The screen then returns RESULT_OK
        // with the coupon as a serializable extra and finishes.
        click(page(choose, 0).getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        CouponResult chosen = (CouponResult) shadowOf(choose).getResultIntent().getSerializableExtra("couponResult");
        assertEquals("生鲜优惠券", chosen.getName());
        assertTrue(choose.isFinishing());

        // Starting again with the same intent gives a fresh screen. Cancelling returns "no" under
        // the money extra instead of a coupon.
        CouponActivity none = start(CouponActivity.class, intent);
        click(none.findViewById(R.id.tv_cancel));
        assertEquals("no", shadowOf(none).getResultIntent().getStringExtra("money"));
    }

    @Test
    public void couponRulesShowTheMessages() {
        newMember();
        MainTabActivity main = start(MainTabActivity.class);
        CouponActivity empty = openCoupons(main);
        // With nothing claimed, the usable page shows only its empty-state message.
        assertTrue(texts(page(empty, 0)).contains("您还没有优惠券哦，邀请朋友注册即可获取"));
        empty.finish();

        draw("401");
        draw("402");
        // Started directly, since only the toast for a repeat claim is checked here.
        CouponListActivity centre = start(CouponListActivity.class);
        click(((RecyclerView) centre.findViewById(R.id.rv_property)).getChildAt(0).findViewById(R.id.tv_get));
        assertEquals("您已领取过该优惠券", toast());

        CouponActivity coupons = openCoupons(main);
        RecyclerView usable = page(coupons, 0);
        assertEquals(View.GONE, usable.getChildAt(1).findViewById(R.id.tv_state).getVisibility()); // 402 is not giftable
        // Both give attempts target row 0, the giftable coupon. Neither an empty nor a wrong phone
        // removes it, as the last check shows.
        give(coupons, "");
        assertEquals("请输入手机号", toast());
        give(coupons, "13511112222");
        assertEquals("请输入正确的好友手机号", toast());
        assertTrue(texts(usable).contains("新人专享券"));
    }
}
