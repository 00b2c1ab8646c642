/*
 * Drives the home tab through the main activity. It covers the server's category tabs, the banner
 * pager, the promotion titles and goods, the goods and sub-category chips of one tab, the date
 * picker for an earlier day, and the first-login gift popup. Each test starts MainTabActivity and
 * finds the nested fragments by type. It then acts on views and asserts on shown texts or on the
 * next started activity's intent extras. pick turns a calendar day into month-arrow taps plus a
 * tap on the day number.
 */
package com.callenia.app.ui.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.activity.StartingTodayActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.fragment.HomepageBannerFragment;
import com.callenia.app.ui.main.fragment.HomepageFragment;
import com.callenia.app.ui.my.activity.CouponActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends HomeTestCase {

    @Test
    public void homeShowsServerTabsBannersPromotionsAndGoods() {
        MainTabActivity main = start(MainTabActivity.class);
        // The fragment lookup searches child managers recursively, so a fragment nested at any
        // depth is found by its type alone.
        StartingTodayFragment today = fragment(main.getSupportFragmentManager(), StartingTodayFragment.class);
        View tabs = today.getView().findViewById(R.id.tabs);
        assertEquals(asList("全部", "服饰鞋包", "美妆个护", "食品生鲜", "数码家电", "家居日用"), texts(tabs));

        // Each lookup starts from the enclosing fragment's child manager, following the nesting:
        // today, then home, then banner.
        HomepageFragment home = fragment(today.getChildFragmentManager(), HomepageFragment.class);
        HomepageBannerFragment banner = fragment(home.getChildFragmentManager(), HomepageBannerFragment.class);
        ViewPager banners = banner.getView().findViewById(R.id.overlap_pager);
        assertEquals(3, banners.getAdapter().getCount());
        // tap sends a down and an up touch at the pager's middle rather than a click; the shown
        // banner leads to goods 201.
        tap(banners);
        assertEquals("201", next(main, CommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));
        assertTrue(texts(home.getView()).containsAll(asList("春季焕新节", "生鲜限时购")));
        RecyclerView homeList = home.getView().findViewById(R.id.rv_property);
        // scrollThrough collects texts at every adapter position, so goods below the first screen
        // are counted too.
        assertTrue(scrollThrough(homeList).containsAll(asList("玻尿酸补水保湿面膜", "明前特级西湖龙井", "20W快充数据线充电套装")));
        click(rowWith(homeList, "明前特级西湖龙井"));
        assertEquals("209", next(main, CommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));

        click(withText(tabs, "美妆个护"));
        ViewPager pager = today.getView().findViewById(R.id.pager);
        // The adapter item at the selected position is the fragment shown for the tab just
        // clicked.
        AllCommodityFragment beauty = (AllCommodityFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = beauty.getView().findViewById(R.id.rv_property);
        List<String> shown = scrollThrough(list);
        assertTrue(shown.containsAll(asList("玻尿酸补水保湿面膜", "澳洲进口绵羊油润肤面霜", "丝绒哑光持久口红")));
        // A good missing from this tab shows the list is narrowed to the chosen category, not the
        // whole catalogue.
        assertFalse(shown.contains("真丝印花连衣裙 夏季新款"));

        click(item(list, 1));
        CommodityDetailsActivity detail = next(main, CommodityDetailsActivity.class);
        assertEquals("205", detail.getIntent().getStringExtra("goodsId"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("澳洲进口绵羊油润肤面霜"));
    }

    @Test
    public void datePickerOpensTheGoodsOfThatDay() {
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.ll_data);
        Calendar day = Calendar.getInstance();
        // Going nine days back keeps the day in the past, which the picker accepts. When that
        // crosses into the previous month, pick pages back one month first.
        day.add(Calendar.DAY_OF_MONTH, -9);
        pick(main.findViewById(R.id.datepicker), day);
        StartingTodayActivity dated = next(main, StartingTodayActivity.class);
        // %tF gives the yyyy-MM-dd form, the same text the activity receives and shows in its
        // heading.
        String date = String.format("%tF", day);
        assertEquals(date, dated.getIntent().getStringExtra("date"));
        List<String> shown = texts(dated.getWindow().getDecorView());
        assertTrue(shown.containsAll(asList(date + " 上新", "玻尿酸补水保湿面膜", "明前特级西湖龙井")));
        assertFalse(shown.contains("真丝印花连衣裙 夏季新款"));
    }

    @Test
    public void firstLoginShowsTheGiftOnceAndItOpensTheCoupons() {
        newMember();
        MainTabActivity main = start(MainTabActivity.class);
        // For a new member, the gift is the latest popup right after the main screen starts.
        PopupWindow gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gift.isShowing());
        click(gift.getContentView().findViewById(R.id.iv_gift));
        assertFalse(gift.isShowing());
        CouponActivity coupons = next(main, CouponActivity.class);
        assertEquals(CouponActivity.TYPE_SELECT_COUPON, coupons.getIntent().getStringExtra("intentType"));

        start(MainTabActivity.class);
        // After a second start the latest popup is still the same object, so no new gift was
        // shown: the gift appears only once.
        assertSame(gift, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void subCategoryChipsNarrowTheTabAndALaterDateIsRefused() {
        MainTabActivity main = start(MainTabActivity.class);
        StartingTodayFragment today = fragment(main.getSupportFragmentManager(), StartingTodayFragment.class);
        click(withText(today.getView().findViewById(R.id.tabs), "美妆个护"));
        RecyclerView chips = today.getView().findViewById(R.id.recycler);
        assertEquals(asList("推荐", "护肤", "彩妆"), texts(chips));
        // rowWith scrolls the chip list to the matching chip before it is returned and clicked.
        click(rowWith(chips, "彩妆"));
        ViewPager pager = today.getView().findViewById(R.id.pager);
        AllCommodityFragment beauty = (AllCommodityFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        List<String> shown = scrollThrough((RecyclerView) beauty.getView().findViewById(R.id.rv_property));
        assertTrue(shown.contains("丝绒哑光持久口红"));
        assertFalse(shown.contains("玻尿酸补水保湿面膜"));

        click(main, R.id.ll_data);
        Calendar tomorrow = Calendar.getInstance();
        // A later day is refused with a toast, and no activity may be started.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pick(main.findViewById(R.id.datepicker), tomorrow);
        assertEquals("请选择当日之前的日期查看", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Taps that day in the date picker, paging months with its arrows first. */
    static void pick(View picker, Calendar day) {
        Calendar now = Calendar.getInstance();
        // Month offset = year difference × 12 + month difference. Example: target January, now
        // December of the year before, gives 1×12 + 0 − 11 = 1, so one forward tap.
        int months = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        ViewGroup header = (ViewGroup) ((ViewGroup) picker).getChildAt(0);
        for (int i = 0; i < Math.abs(months); i++) {
            // Header child 0 is tapped for earlier months and child 2 for later ones; one tap per
            // month of the offset.
            click(header.getChildAt(months < 0 ? 0 : 2));
        }
        // After paging, the day number is tapped in the picker's second child, the day grid.
        click(withText(((ViewGroup) picker).getChildAt(1), String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
    }
}
