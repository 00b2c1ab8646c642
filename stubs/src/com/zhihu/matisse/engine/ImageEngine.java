// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, ImageView imageView, String path);
}
