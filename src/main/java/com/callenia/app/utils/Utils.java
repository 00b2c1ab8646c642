/*
 * Small independent helpers: opening this app's system settings page, checking a mobile number
 * pattern, copying text to the clipboard, reading the screen width, converting dp to px, and
 * finding the minimum or maximum of a list of doubles.
 */
package com.callenia.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

public class Utils {

    /**
     * 打开本应用的设置页（去开权限）
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static boolean isMobileNO(String mobile) {
        // The whole string must be exactly 11 digits, starting with 1 and with a second digit from
        // 3 to 9; null returns false.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 复制到剪贴板
     */
    public static boolean copy(String text, Context context) {
        // When StringUtils.isEmpty reports the text as empty, nothing is copied and false is
        // returned.
        if (StringUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 1dp at
        // density 1.5 gives 1.5 + 0.5 = 2.0, which becomes 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Collections.min and max throw NoSuchElementException for an empty list and
     * NullPointerException if an element is null.
     */
    public static double getMinDouble(List<Double> list) {
        return Collections.min(list);
    }

    public static double getMaxDouble(List<Double> list) {
        return Collections.max(list);
    }
}
