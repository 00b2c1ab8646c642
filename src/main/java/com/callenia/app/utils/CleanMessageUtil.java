/*
 * Deletes everything inside the app's internal and external cache directories, recursing into
 * subfolders. The cache folders themselves are kept.
 */
package com.callenia.app.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class CleanMessageUtil {

    public static void clearAllCache(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; deleteDir's null
        // check covers that.
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                // A folder is emptied first, because File.delete does not remove a directory that
                // still has entries.
                deleteDir(file);
            }
            file.delete();
        }
    }
}
