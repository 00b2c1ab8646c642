// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
// The app only names the crop shape; the picker does not crop.
package com.zhihu.matisse.internal.ui.widget;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
