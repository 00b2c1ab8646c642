/*
 * Filters repeated clicks app-wide through one shared timestamp, so every caller of
 * isFastDoubleClick shares the same 500 ms window.
 */
package com.callenia.app.utils;

import android.os.SystemClock;

/**
 * 点击工具类
 *
 */

public class ClickUtil {
    private static long mLastClickTime;
    private static final int SPACE_TIME = 500;

    /**
     * 快速点击判定
     */
    public static boolean isFastDoubleClick() {
        long clickTime = SystemClock.elapsedRealtime();
        // A click counts as fast unless more than SPACE_TIME ms have passed since the last
        // accepted click. Fast clicks don't refresh the stamp: accepted at 1000, then 1300 gives
        // true and 1600 gives false.
        if (clickTime - mLastClickTime > SPACE_TIME) {
            mLastClickTime = clickTime;
            return false;
        }
        return true;
    }
}
