/*
 * Reads and writes string and boolean values in a single private preferences file named
 * "callenia", which is fetched from the application instance on every call. Writes use apply,
 * which updates the in-memory values at once and saves to disk asynchronously. A getString right
 * after setString therefore already sees the new value.
 */
package com.callenia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.callenia.app.App;

public class SharedPreferencesUtil {

    private static final String SHARED_PREFERENCES_NAME = "callenia";

    private static SharedPreferences getSharedPreferences() {
        return App.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }
}
