/*
 * Matisse filter that checks GIF picks only: it reads the image bounds without decoding pixels and
 * rejects the item with a message when it is too narrow, too short or too large in bytes. Every
 * other type passes.
 */
package com.callenia.app.component;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Matisse 选图过滤：GIF 图片的最小宽高与最大字节数
 */
public class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Item item) {
        if (!MimeType.GIF.mimeTypeName.equals(item.mimeType)) {
            // Returning null means the item passes.
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled in; no bitmap memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        // Any one limit is enough to reject; for example, with a 200x200 minimum, a 150x300 GIF
        // fails on width alone.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || item.size > mMaxSize) {
            // The byte limit is divided by K twice for display using integer division.
            return "GIF图片宽高不能小于" + mMinWidth + "x" + mMinHeight + "，大小不能超过" + mMaxSize / K / K + "M";
        }
        return null;
    }
}
