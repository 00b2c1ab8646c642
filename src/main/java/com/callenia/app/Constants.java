/*
 * Holds cache directory paths and the permission groups for photo, camera and phone features. Both
 * cache paths are built from App.getInstance() when the class is first loaded, so it must not be
 * touched before App.onCreate has run.
 */
package com.callenia.app;

import android.Manifest;

import java.io.File;

public class Constants {

    /** 网络请求缓存目录 */
    public static final String PATH_CACHE = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "NetCache";

    /** 图片缓存目录 */
    public static final String PATH_IMG_CACHE = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "ImgCache";

    /**
     * Photo picking asks for the camera plus external storage read and write.
     */
    public static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.CALL_PHONE};
}
