// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

public abstract class Filter {
    public static final int K = 1024;

    /** Returns why the item can't be chosen, or null when it can. */
    public abstract String filter(Context context, Item item);
}
