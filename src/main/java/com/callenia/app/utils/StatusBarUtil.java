/*
 * Adjusts an activity's status bar on Lollipop and later. setStatusBarColor paints the bar with a
 * colour resource, and hintStatusBar makes it transparent with the content laid out underneath.
 * After hintStatusBar, setStatusBarOffset can push a view down by the status bar height so the bar
 * does not cover it. Below Lollipop the first two methods do nothing, while the offset is still
 * applied.
 */
package com.callenia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The status bar colour only takes effect when the translucent status flag is cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Without this flag the window does not draw the bar background, so the colour would
            // not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；isDarkFont 为 true 时状态栏文字为深色
     */
    public static void hintStatusBar(Activity activity, boolean isDarkFont) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The light status bar flag only exists from Marshmallow, so on Lollipop a dark font
            // request is ignored.
            if (isDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 给 view 顶部留出状态栏高度
     */
    public static void setStatusBarOffset(Context context, View view) {
        int statusBarHeight = 0;
        // If the platform dimension is not found, the id is 0 and the padding is left unchanged.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // The height is added to the existing top padding, so each call adds one more status bar
        // height, e.g. 24px then 48px.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
