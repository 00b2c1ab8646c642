/*
 * Turns a View into a PNG file. layoutView gives a detached view exact measured and laid-out
 * bounds. viewSaveToImage then draws the view into an ARGB_8888 bitmap and writes it to the image
 * cache directory. Saving needs a nonzero width and height, because creating a bitmap with a zero
 * dimension throws; layoutView supplies these for views never attached to a window.
 */
package com.callenia.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.callenia.app.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把 View 画成图片保存
 */
public class SaveImageUtils {

    /**
     * 按给定宽高测量并布局一个未显示的 View
     */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 保存 View 的图片到图片缓存目录，返回文件路径
     */
    public static String viewSaveToImage(View view, String name) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(Constants.PATH_IMG_CACHE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file with the same name is overwritten, since FileOutputStream truncates it.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write failures surface as an unchecked exception instead of a returned path.
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }
}
