/*
 * Shows a short toast through the application context, so it needs no activity.
 */
package com.callenia.app.utils;

import android.widget.Toast;

import com.callenia.app.App;

public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
