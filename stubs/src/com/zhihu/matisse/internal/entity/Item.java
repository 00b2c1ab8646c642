// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
// One image row of the device's MediaStore, as the picker lists it and the filters see it.
package com.zhihu.matisse.internal.entity;

public class Item {
    public final String path;
    public final String mimeType;
    public final long size;

    public Item(String path, String mimeType, long size) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
    }
}
