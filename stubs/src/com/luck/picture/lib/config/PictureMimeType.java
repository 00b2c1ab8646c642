// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Images and videos: the only choice the app makes, which the picker always offers. */
    public static int ofAll() {
        return 0;
    }

    /** 1 image, 2 video, 3 audio, from a media's mime type ("image/jpeg", "video/mp4", ...). */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
