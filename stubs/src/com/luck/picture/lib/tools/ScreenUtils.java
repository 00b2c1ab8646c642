// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
