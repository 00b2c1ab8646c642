// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int K = 1024;

    /** The types this filter looks at; the picker asks it only about items of these types. */
    protected abstract Set<MimeType> constraintTypes();

    /** Returns why the item can't be chosen, or null when it can. */
    public abstract String filter(Context context, Item item);

    public boolean needFiltering(Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.mimeTypeName.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
