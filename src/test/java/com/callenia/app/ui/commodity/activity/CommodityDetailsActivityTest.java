/*
 * Tests the goods-detail screen as a user reaches it: by searching from the home tab and opening
 * the first hit. The tests cover what the page shows, choosing a spec and quantity before buying,
 * favourites, sharing a link or a picture, drawing the price chart, and the rules that block a
 * purchase. Several tests read the most recent dialog through dialog(), so each of them opens a
 * dialog just before reading it. Intents are checked with getNextStartedActivity, which takes them
 * off Robolectric's queue one at a time.
 */
package com.callenia.app.ui.commodity.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.bean.ComfirmOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.activities.cart.SubmitOrderActivity;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.activity.SearchActivity;
import com.callenia.app.ui.my.activity.CommentListActivity;
import com.callenia.app.ui.my.activity.ShopShareActivityTest;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommodityDetailsActivityTest extends AppTestCase {

    /** Searches the goods from the home tab's search box and taps the first hit, as a user opens a good. */
    public static CommodityDetailsActivity open(String name) {
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.ll_serch);
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.editText, name);
        click(search, R.id.text_scan);
        // The search results list is rv_property, and its first child row is the top hit.
        click(((RecyclerView) search.findViewById(R.id.rv_property)).getChildAt(0));
        return next(search, CommodityDetailsActivity.class);
    }

    private static List<String> shown(Activity screen) {
        // Collects every text under the window's decor view, so a check finds labels anywhere on
        // the screen.
        return texts(screen.getWindow().getDecorView());
    }

    private static View dialog() {
        // Returns whichever dialog was shown last, so callers must read it right after the tap
        // that opens it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String day(int offset) {
        // Formats an ISO yyyy-MM-dd date that many days from today; for example, day(3) and
        // day(33) give the pre-sale window's first and last dates.
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    public void openAGoodShowsPicturesPriceSpecsDescriptionAndReviews() {
        CommodityDetailsActivity good = open("真丝印花");
        // The "1/4" label is the picture counter for a good with four pictures.
        assertTrue(shown(good).containsAll(Arrays.asList("真丝印花连衣裙 夏季新款", "399.00", "原价：￥599.00", "1/4", "选择规格",
                "正品保障", "7天无理由", "商家评价 (3)", "全部 (3)", "差评 (1)", "物流有点慢，等了好久。")));
        ViewPager pictures = good.findViewById(R.id.viewPager);
        pictures.setCurrentItem(2);
        idle();
        // The counter is one-based: setCurrentItem(2) selects the third picture, so the label
        // reads "3/4".
        assertTrue(shown(good).contains("3/4"));
        click(pictures.getChildAt(0).findViewById(R.id.iv_goods));
        assertEquals(ImagePagerActivity.class.getName(), shadowOf(good).getNextStartedActivity().getComponent().getClassName());
        // The description WebView is the first child of rl_web, and it loads a URL that ends with
        // the goods id 201.
        WebView description = (WebView) ((ViewGroup) good.findViewById(R.id.rl_web)).getChildAt(0);
        assertEquals("https://www.mall.example/goods/selectGoodsImage/201", shadowOf(description).getLastLoadedUrl());
        click(good, R.id.btn_all);
        assertEquals(CommentListActivity.class.getName(), shadowOf(good).getNextStartedActivity().getComponent().getClassName());
        click(good, R.id.linear_service);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(texts(help.getWindow().getDecorView()).contains("服务说明"));
        clickText(help.getWindow().getDecorView(), "知道了");
        // Tapping the dialog's button must close the service explanation.
        assertFalse(help.isShowing());

        CommodityDetailsActivity preSale = open("长绒棉");
        // The pre-sale good shows its window from three days ahead to thirty-three days ahead,
        // along with the hint that it can be bought in the resale area.
        assertTrue(shown(preSale).containsAll(Arrays.asList("新疆长绒棉四件套", "预兽期", "预兽时间还未开始", day(3), day(33),
                "提示：该商品目前还未开始预售，您可选择去挂卖区购买哦")));
    }

    @Test
    public void chooseSkuAndQuantityThenBuyNow() {
        newMember();
        CommodityDetailsActivity good = open("真丝印花");
        click(good, R.id.relative_guige);
        View spec = dialog();
        // Before any choice is made, the dialog shows the default spec with price 399.0 and stock
        // 50.
        assertTrue(texts(spec).containsAll(Arrays.asList("399.0", "库存:50", "藏青,S", "颜色", "酒红", "尺码", "L")));
        clickText(spec, "酒红");
        clickText(spec, "L");
        // Picking another colour and size switches the dialog to that SKU's price of 419.0 and
        // stock of 40.
        assertTrue(texts(spec).containsAll(Arrays.asList("419.0", "库存:40", "酒红,L")));
        click(spec.findViewById(R.id.tv_add_count));
        // Two taps on plus raise the quantity from 1 to 3, which the mGoodsNum extra confirms
        // below.
        click(spec.findViewById(R.id.tv_add_count));
        click(spec.findViewById(R.id.btn_confirm));
        // The chosen spec label is carried back to the page once the dialog is confirmed.
        assertTrue(shown(good).contains("酒红,L"));

        click(good, R.id.btn_buy);
        Intent order = shadowOf(good).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9006", order.getStringExtra("skuId"));
        assertEquals(3, order.getIntExtra("mGoodsNum", 0));
        // The order screen receives the chosen SKU's price, not the default 399.0.
        assertEquals(419.0, ((ComfirmOrderResult) order.getSerializableExtra("comfirmOrderResult")).getGoodsSalePrice(), 0);
    }

    private static boolean collected(String goodsId) {
        // Reads the member's favourites straight from the API with the stored token, waiting for
        // the single response. Each favourite's goods id is then compared, so the test checks
        // stored state and not just the toast.
        for (CollectResult c : RetrofitManager.getInstance(1).findUserCollect(Hawk.get("token")).toBlocking().single().getData()) {
            if (goodsId.equals(c.getGoodsId())) return true;
        }
        return false;
    }

    @Test
    public void addToAndRemoveFromFavourites() {
        newMember();
        CommodityDetailsActivity good = open("脐橙");
        click(good, R.id.tv_collect_goods);
        assertEquals("收藏成功", toast());
        assertTrue(collected("207"));
        // A second tap on the same button removes the favourite.
        click(good, R.id.tv_collect_goods);
        assertEquals("取消成功", toast());
        assertFalse(collected("207"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareLinkAndPictureCarryTheMembersDistributorId() throws Exception {
        login("13800138000", "123456");
        // The shared link carries the distributor id of the member who logged in on the line
        // above.
        String link = "https://m.shopsite.example/goods/201?distributorId=7001";
        CommodityDetailsActivity good = open("真丝印花");
        click(good, R.id.tv_share);
        click(dialog().findViewById(R.id.btn_share_url));
        assertEquals("取消分享", toast());   // the share board stand-in offers no platform
        // The link that was built is also logged under the "SHARE" tag, and the first such entry
        // must hold it exactly.
        assertEquals("shareUrl=" + link, ShadowLog.getLogsForTag("SHARE").get(0).msg);

        // Granting these permissions first lets the picture share run; without them, a permission
        // dialog appears instead, as the last test shows.
        shadowOf(good.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(good, R.id.image_share);
        click(dialog().findViewById(R.id.btn_share_pic));
        // Two idle seconds let the picture be drawn and saved before the chooser intent is
        // checked.
        idleFor(2000);
        Intent chooser = shadowOf(good).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        // The saved picture must decode back to the same link, so the image carries the member's
        // distributor id too.
        assertEquals(link, ShopShareActivityTest.decode(BitmapFactory.decodeFile(shared)));

        // A second detail screen is built from the same intent, so it can be destroyed while its
        // picture is still being prepared.
        ActivityController<CommodityDetailsActivity> left = Robolectric.buildActivity(CommodityDetailsActivity.class, good.getIntent()).setup();
        idle();
        click(left.get(), R.id.tv_share);
        click(dialog().findViewById(R.id.btn_share_pic));
        left.pause().stop().destroy();   // the member leaves before the picture is ready: nothing is shared
        idleFor(2000);
        Intent last = shadowOf(left.get()).getNextStartedActivity();
        // After the screen is destroyed, no chooser may have been started for the picture.
        assertFalse(last != null && Intent.ACTION_CHOOSER.equals(last.getAction()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void priceChartDrawsItsAxesAndNoLineWhileNothingFeedsIt() {
        CommodityDetailsActivity good = open("真丝印花");
        View chart = good.findViewById(R.id.brokenView);
        // The chart is drawn into a bitmap of its own size, so every pixel can be counted by
        // colour.
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        int axis = 0, labels = 0, line = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                // Masking with 0xffffff drops the alpha byte, so only the RGB value is compared
                // against the three colours.
                int c = drawn.getPixel(x, y) & 0xffffff;
                axis += c == 0xbebebe ? 1 : 0;
                labels += c == 0xf63a9b ? 1 : 0;
                line += c == 0xea047b ? 1 : 0;
            }
        }
        // Axis pixels must outnumber half the chart's height, label pixels must exist, and no
        // pixel may carry the line colour.
        assertTrue(axis > chart.getHeight() / 2);
        assertTrue(labels > 0);
        assertEquals(0, line);
        int xAxis = -1, inked = 0;   // the X axis: the first row drawn across most of the chart
        // Scans rows from the top until one has non-zero pixels across at least half the width,
        // and takes it as the X axis.
        while (inked < drawn.getWidth() / 2) {
            xAxis++;
            inked = 0;
            for (int x = 0; x < drawn.getWidth(); x++) inked += drawn.getPixel(x, xAxis) != 0 ? 1 : 0;
        }
        List<Integer> marks = new ArrayList<>();   // where the Y axis and the X axis' ticks begin
        for (int x = 1; x < drawn.getWidth(); x++) {
            // Samples the row 5 pixels above the X axis and records each x where a blank pixel is
            // followed by an inked one.
            if (drawn.getPixel(x, xAxis - 5) != 0 && drawn.getPixel(x - 1, xAxis - 5) == 0) marks.add(x);
        }
        // At least three marks are needed, and the first two gaps may differ by at most one pixel;
        // for example, marks at 40, 90 and 141 give gaps of 50 and 51 and pass.
        assertTrue(marks.toString(), marks.size() > 2 && Math.abs(marks.get(1) - marks.get(0) - (marks.get(2) - marks.get(1))) <= 1);
    }

    @Test
    public void buyingRulesShowTheCodesMessages() {
        CommodityDetailsActivity good = open("真丝印花");
        click(good, R.id.btn_buy);   // no spec chosen yet: the spec dialog opens first
        View spec = dialog();
        clickText(spec, "藏青");   // a second tap unselects the colour
        click(spec.findViewById(R.id.btn_confirm));
        assertEquals("请选择颜色", toast());
        clickText(spec, "藏青");
        // Starting from 1, two taps reach the limit of 3, and the third tap is refused with the
        // limit toast while the count stays at 3.
        for (int i = 0; i < 3; i++) click(spec.findViewById(R.id.tv_add_count));
        assertEquals("该商品限购3件", toast());
        assertTrue(texts(spec).contains("3"));
        // One tap on minus brings the quantity back to 2 before confirming as a guest.
        click(spec.findViewById(R.id.tv_sub_count));
        click(spec.findViewById(R.id.btn_confirm));
        assertEquals("登录已失效，请重新登录", toast());   // a guest is sent to log in
        assertEquals(LoginActivity.class.getName(), shadowOf(good).getNextStartedActivity().getComponent().getClassName());
        login("13800138000", "123456");   // the good reloads once logged in, its pictures once each
        // After the reload, the picture pager holds four pages and not a duplicated set.
        assertEquals(4, ((ViewPager) good.findViewById(R.id.viewPager)).getAdapter().getCount());

        CommodityDetailsActivity preSale = open("长绒棉");
        click(preSale, R.id.btn_buy);
        assertEquals("预兽时间还未开始，再等等吧^_^", toast());

        CommodityDetailsActivity ended = open("龙井");
        click(ended, R.id.btn_buy);
        assertEquals(1, ((ViewPager) ended.findViewById(R.id.pager)).getCurrentItem());   // the resale tab

        // Five fresh members each order five units of SKU 9013, taking 25 units in all before the
        // shirt page is opened.
        for (int i = 0; i < 5; i++) {   // the light blue shirt in size 41 sells out
            newMemberWithAddress();
            order("202", "9013", 5);
        }
        CommodityDetailsActivity shirt = open("免烫商务衬衫");
        click(shirt, R.id.relative_guige);
        spec = dialog();
        clickText(spec, "浅蓝");
        clickText(spec, "41");
        // The dialog shows zero stock for the sold-out combination.
        assertTrue(texts(spec).contains("库存:0"));
        click(spec.findViewById(R.id.btn_confirm));
        assertEquals("库存不足", toast());
        // A refused confirm leaves the spec dialog open, so the user can choose again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void quickBuyGoodSellsAtItsPeakPrice() {
        newMember();
        CommodityDetailsActivity good = open("脐橙");
        List<String> shown = shown(good);
        // The quick-buy good shows its quick price of 45.0 beside the resale price of 39.9, and no
        // share label.
        assertTrue(shown.containsAll(Arrays.asList("极速购买", "￥45.0", "挂卖购买", "￥39.9")));
        assertFalse(shown.contains("分享"));
        click(good, R.id.rl_buy);
        View spec = dialog();
        assertTrue(texts(spec).containsAll(Arrays.asList("45.0", "5斤装")));
        click(spec.findViewById(R.id.btn_confirm));
        Intent order = shadowOf(good).getNextStartedActivity();
        // The order screen is told this is a quick buy through buyType 1, at the 45.0 price and
        // not the resale 39.9.
        assertEquals(1, order.getIntExtra("buyType", 0));
        assertEquals(45.0, ((ComfirmOrderResult) order.getSerializableExtra("comfirmOrderResult")).getGoodsSalePrice(), 0);
    }

    @Test
    public void guestFavouriteAndPictureShareWithoutPermission() {
        CommodityDetailsActivity good = open("脐橙");
        click(good, R.id.tv_collect_goods);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(good).getNextStartedActivity().getComponent().getClassName());

        // No permissions are granted in this test, so the picture share opens the permission
        // dialog instead of sharing.
        click(good, R.id.image_share);
        click(dialog().findViewById(R.id.btn_share_pic));
        View ask = dialog();
        assertTrue(texts(ask).containsAll(Arrays.asList(
                "未获取相机、存储空间的使用权限，无法正常使用拍照SD卡存储权限功能。请您在应用设置中打开权限", "拒绝", "去设置")));
        clickText(ask, "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(good).getNextStartedActivity().getAction());
        // The settings intent was already taken off the queue, so an empty queue proves that no
        // share chooser followed.
        assertNull(shadowOf(good).getNextStartedActivity());   // nothing was shared
    }
}
