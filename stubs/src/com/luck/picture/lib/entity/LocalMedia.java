// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** The mime type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }
}
