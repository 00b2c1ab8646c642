/*
 * Walks a manager's share QR from the share screen to a bound online manager. The QR bitmap on the
 * share screen is decoded with zxing and must carry the manager's distributor id. Saving it must
 * start a share chooser around an ACTION_SEND with a non-empty image file. That same bitmap is
 * then scanned by a new member, who applies. The manager logs in again, sees one pending
 * application and approves it with a 5 percent share. The steps must run in this order because
 * each user's actions go through the shared backend state left by the previous one.
 */
package com.callenia.app.ui.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.activity.ScanActivityTest;
import com.callenia.app.ui.my.ManagerTestCase;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manager's share QR, made with zxing, and what scanning it leads to. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopShareActivityTest extends ManagerTestCase {

    @Test
    public void managersQrIsSharedAndScanningItAppliesUnderTheManager() throws Exception {
        String d = newManager();
        // Read straight after newManager, so it is the manager's phone, used both for the
        // on-screen label and for logging back in later.
        String manager = Hawk.get("user_name");
        ManagerOnlineActivity hub = openHub();
        click(hub, R.id.btn_online);
        ShopShareActivity share = next(hub, ShopShareActivity.class);
        // substring(7) keeps the characters from index 7 on, so an 11-digit phone such as
        // 13912345678 shows as the prefix followed by 5678.
        assertTrue(texts(share.getWindow().getDecorView()).contains("用户" + manager.substring(7)));
        // The cast to BitmapDrawable throws ClassCastException if iv_scan ever holds another kind
        // of drawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_scan)).getDrawable()).getBitmap();
        assertEquals("https://m.shopsite.example/applyinfo/1?distributorId=" + d, decode(qr));

        // Granted before the click so the save does not stop at a runtime permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PHOTO_PERMISSIONS);
        click(share, R.id.btn_save);
        // Gives the save's posted or delayed work 2000 ms before the started activity is read.
        idleFor(2000);
        // The chooser wraps the real intent in EXTRA_INTENT. The file behind its EXTRA_STREAM must
        // exist with a length above zero, so an empty write fails here.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        String applicant = newMember();
        MainTabActivity main = start(MainTabActivity.class);
        // The applicant scans the very bitmap the manager was shown, not a freshly built one.
        ScanActivityTest.scan(main, ScanActivityTest.homePageScanner(main), qr);
        AddManagerInfoActivity info = next(main, AddManagerInfoActivity.class);
        type(info, R.id.et_name, "李四");
        type(info, R.id.et_phone, applicant);
        click(info, R.id.btn_submit);
        assertEquals("申请已提交，请等待摊主审核", toast());

        // The tv_number badge must be visible and read 1, the single application just submitted.
        login(manager, "123456");
        hub = openHub();
        assertTrue(hub.findViewById(R.id.tv_number).isShown());
        assertEquals("1", ((android.widget.TextView) hub.findViewById(R.id.tv_number)).getText().toString());
        click(hub, R.id.rl_apply);
        ShoperApplyActivity applies = next(hub, ShoperApplyActivity.class);
        View root = applies.getWindow().getDecorView();
        click(row(root, applicant).findViewById(R.id.btn_agree));
        // After approval the application list shows only its empty placeholder, and the online
        // list shows the share as a double, "5.0".
        answer(R.id.et_percent, "5", R.id.btn_sure);
        assertEquals("绑定成功", toast());
        assertEquals("[还没有店长申请哦]", rows(root).toString());
        click(hub, R.id.rl_manager_online);
        OnLineListManagerActivity online = next(hub, OnLineListManagerActivity.class);
        assertTrue(rows(online.getWindow().getDecorView()).get(0).contains("分成比例：5.0"));
    }

    /**
     * Copies the ARGB pixels row by row (stride w) and binarizes them with HybridBinarizer.
     * MultiFormatReader then tries the formats it knows and throws NotFoundException if no code is
     * found.
     */
    public static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
