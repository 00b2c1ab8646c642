/*
 * Holds file-system checks: whether external storage is mounted, with a toast when it isn't, and
 * whether a path exists.
 */
package com.callenia.app.utils;

import android.os.Environment;

import java.io.File;

/**
 * @des 文件管理工具
 *
 */

public class FileUtils {

    /**
     * 检查SD卡是否安装
     */
    public static boolean checkSD() {
        boolean isExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (!isExist) {
            ToastUtil.shortShow("SD卡不存在！");
        }
        return isExist;
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return 文件存在
     */
    public static boolean checkFileExists(String path) {
        // Any exception, such as the NullPointerException from new File(null), is reported as
        // missing. A directory at the path also counts as existing.
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
