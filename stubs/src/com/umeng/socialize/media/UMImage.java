// Stand-in for Umeng share/sign-in (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
