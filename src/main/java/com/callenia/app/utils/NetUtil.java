/*
 * Reports whether the device has a connected active network, using the App instance's
 * ConnectivityManager. A second method shows a toast and returns true when there is none.
 */
package com.callenia.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.callenia.app.App;

public class NetUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network returns null, which counts as offline, as does a network that is not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * 无网络时提示，返回 true
     */
    public static boolean isNetworkErrThenShowMsg() {
        // The return value is inverted: true means offline, and the toast has already been shown.
        if (!isNetworkAvailable()) {
            ToastUtil.shortShow("网络连接失败，请检查网络");
            return true;
        }
        return false;
    }
}
