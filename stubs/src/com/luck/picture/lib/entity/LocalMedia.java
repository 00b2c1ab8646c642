// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private String pictureType;
    private long duration;

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /** The mime type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }

    /** Milliseconds, for videos. */
    public long getDuration() {
        return duration;
    }
}
