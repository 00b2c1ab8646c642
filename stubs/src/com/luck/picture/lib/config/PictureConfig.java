// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    /** Result Intent extra: the chosen media as a Serializable ArrayList<LocalMedia>. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
