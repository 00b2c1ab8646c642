// Stand-in for the app's customised EaseUI (com.hyphenate.easeui), not served by any registry: only the members this app calls.
// The customised module keeps the signed-in user's avatar url.
package com.hyphenate.easeui.utils;

public class EaseUserUtils {
    private static String headerUrl;

    public static void setHeaderUrl(String url) {
        headerUrl = url;
    }

    public static String getHeaderUrl() {
        return headerUrl;
    }
}
