/*
 * Checks the top-bar and home-page QR scanners. A goods share link opens that good with the
 * distributor. An order code takes delivery for the shop and is refused the second time, and a
 * shop's apply code opens the apply form. Unreadable, unknown or foreign-shop codes each get their
 * own refusal toast. scan drives the whole round trip: camera permission, the scan screen, picking
 * a PNG written to the cache, and handing the result back to main.
 */
package com.callenia.app.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.model.bean.Scan;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.HomeTestCase;
import com.callenia.app.ui.home.StartingTodayFragment;
import com.callenia.app.ui.main.fragment.HomepageFragment;
import com.callenia.app.ui.my.activity.AddManagerInfoActivity;
import com.callenia.app.ui.my.activity.ShopShareActivity;
import com.callenia.server.Server;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning runs zxing on real pixels: images are drawn and decoded with the native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest extends HomeTestCase {

    @Test
    public void goodsQrFromTheShareLinkOpensThatGoodOnBothScanners() throws IOException {
        MainTabActivity main = next(login("13800138000", "123456"), MainTabActivity.class);
        // The share link is fetched with the logged-in account's token, and the detail it opens
        // carries distributorId 7001.
        String link = api().getGoodsShareLink(token(), "201").toBlocking().single().getData().getShareUrl();
        // The launcher icon is passed as the code's logo. The same bitmap is scanned again on the
        // home page scanner.
        Bitmap qr = CodeUtils.createImage(link, 126, 126, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher));
        scan(main, topBarScanner(main), qr);
        CommodityDetailsActivity detail = next(main, CommodityDetailsActivity.class);
        assertEquals("201", detail.getIntent().getStringExtra("goodsId"));
        assertEquals("7001", detail.getIntent().getStringExtra("distributorId"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("真丝印花连衣裙 夏季新款"));

        scan(main, homePageScanner(main), qr);
        assertEquals("201", next(main, CommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void orderQrTakesDeliveryAtTheMerchant() throws IOException {
        String customer = newMember();
        // The customer's token is kept before the merchant logs in, so the order can still be read
        // as the customer afterward.
        String customerToken = token();
        // The recharge lets the customer pay for the order that the merchant then takes delivery
        // of.
        Server.recharge(customer, 100);
        String orderId = paid(customer, order("208", "9032", 1));
        Scan scan = new Scan();
        scan.setOrderId(orderId);
        // An order code is the JSON of a Scan that carries only the order id.
        Bitmap qr = CodeUtils.createImage(new Gson().toJson(scan), 360, 360, null);

        MainTabActivity main = next(login("13800138000", "123456"), MainTabActivity.class);
        scan(main, topBarScanner(main), qr);
        assertEquals("核销成功", toast());
        // After delivery, the customer's view of the order reports state "99".
        assertEquals("99", api().toOrderDetail(customerToken, orderId).toBlocking().single().getData().getOrderState());
        scan(main, topBarScanner(main), qr);
        // The same code scanned again is refused, because delivery has already been taken.
        assertEquals("该订单当前不能核销", toast());
    }

    @Test
    public void applyInfoQrOfAShopOpensTheApplyForm() throws IOException {
        MainTabActivity main = next(login("13800138000", "123456"), MainTabActivity.class);
        ShopShareActivity share = start(ShopShareActivity.class, ShopShareActivity.newIndexIntent(App.getInstance(),
                api().selectDistributor(token()).toBlocking().single().getData().getDistributor()));
        // The apply code is the bitmap the shop share screen itself shows, so the test scans
        // exactly what a user would see.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_scan)).getDrawable()).getBitmap();
        scan(main, homePageScanner(main), qr);
        AddManagerInfoActivity apply = next(main, AddManagerInfoActivity.class);
        assertEquals("7001", apply.getIntent().getStringExtra("distributorId"));
        assertTrue(texts(apply.getWindow().getDecorView()).contains("填写申请信息"));
    }

    @Test
    public void unreadableImageUnknownCodeAndForeignOrderAreRefused() throws IOException {
        MainTabActivity main = start(MainTabActivity.class);
        // A blank bitmap holds no code, so decoding fails.
        scan(main, topBarScanner(main), Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        assertEquals("解析二维码失败", toast());
        // A readable code that is not one of the app's own is refused with a different toast.
        scan(main, homePageScanner(main), CodeUtils.createImage("https://elsewhere.example/pay?id=1", 200, 200, null));
        assertEquals("当前二维码暂不能识别", toast());

        main = next(login("13700137000", "123456"), MainTabActivity.class);
        Scan scan = new Scan();
        scan.setOrderId("1");
        // An order id that is not of this account's shop is refused with its own toast.
        scan(main, topBarScanner(main), CodeUtils.createImage(new Gson().toJson(scan), 360, 360, null));
        assertEquals("该订单不属于您的店铺，无法核销", toast());
    }

    private static View topBarScanner(MainTabActivity main) {
        // Both scanners share the id iv_scan, so each is looked up inside its own fragment to get
        // the right one.
        return fragment(main.getSupportFragmentManager(), StartingTodayFragment.class).getView().findViewById(R.id.iv_scan);
    }

    public static View homePageScanner(MainTabActivity main) {
        return fragment(main.getSupportFragmentManager(), HomepageFragment.class).getView().findViewById(R.id.iv_scan);
    }

    /** The user (camera allowed) taps the scanner, picks the QR image in the scan screen, and is back on the main tabs. */
    public static void scan(MainTabActivity main, View scanner, Bitmap image) throws IOException {
        // Granted before the tap so the scanner opens with the camera allowed.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(scanner);
        // The request is peeked, not consumed. next can still start ScanActivity, and the same
        // intent later routes the result back to main.
        Intent scanRequest = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanActivity scan = next(main, ScanActivity.class);
        click(withText(scan.getWindow().getDecorView(), "从相册选取二维码"));
        // The image is written as a PNG into the cache dir; being lossless, PNG ignores the
        // quality value.
        File file = File.createTempFile("scan", ".png", main.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(scan).getNextStartedActivity();
        // The pick must be a GET_CONTENT request; its result returns the file's URI as a gallery
        // pick would.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The scan screen finishes once it has read the code. Its result code and intent are
        // forwarded to main against the original request.
        assertTrue(scan.isFinishing());
        shadowOf(main).receiveResult(scanRequest, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // idle lets main finish handling the result before the caller asserts on toasts or started
        // activities.
        idle();
    }
}
