// Stand-in for the app's customised EaseUI (com.hyphenate.easeui), not served by any registry: only the members this app calls.
// No chat screen here shows avatars, so the signed-in user's avatar url is not kept.
package com.hyphenate.easeui.utils;

public class EaseUserUtils {
    public static void setHeaderUrl(String url) {
    }
}
