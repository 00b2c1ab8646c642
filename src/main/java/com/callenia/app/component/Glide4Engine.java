/*
 * Matisse image engine that loads thumbnails through Glide 4 as a center-cropped bitmap into the
 * given ImageView.
 */
package com.callenia.app.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 用 Glide 4 加载缩略图
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, ImageView imageView, String path) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }
}
