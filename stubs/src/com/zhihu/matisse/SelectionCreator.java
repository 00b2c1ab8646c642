// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
// Options the picker (MatisseActivity) applies: mime types, theme, countable, maxSelectable, filters,
// gridExpectedSize with thumbnailScale, restrictOrientation, imageEngine and the crop ones (isCrop, cropOutPutX/Y,
// cropStyle, isCropSaveRectangle: the chosen image is centre-cropped to that size, circle-masked for CIRCLE unless
// saved as a rectangle). showSingleMediaType, capture, captureStrategy, originalEnable and maxOriginalSize are
// accepted and not used: it lists images only and has no camera or "original" toggle.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    /** The selection being picked: read by MatisseActivity. */
    static SelectionCreator current;

    private final Matisse matisse;
    final Set<MimeType> mimeTypes;
    int themeId;
    boolean countable;
    int maxSelectable = 1;
    boolean crop;
    int cropOutPutX;
    int cropOutPutY;
    CropImageView.Style cropStyle = CropImageView.Style.RECTANGLE;
    boolean cropSaveRectangle;
    final List<Filter> filters = new ArrayList<>();
    int gridExpectedSize;
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public SelectionCreator cropOutPutX(int cropOutPutX) {
        this.cropOutPutX = cropOutPutX;
        return this;
    }

    public SelectionCreator cropOutPutY(int cropOutPutY) {
        this.cropOutPutY = cropOutPutY;
        return this;
    }

    public SelectionCreator cropStyle(CropImageView.Style cropStyle) {
        this.cropStyle = cropStyle;
        return this;
    }

    public SelectionCreator isCropSaveRectangle(boolean cropSaveRectangle) {
        this.cropSaveRectangle = cropSaveRectangle;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int gridExpectedSize) {
        this.gridExpectedSize = gridExpectedSize;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float thumbnailScale) {
        this.thumbnailScale = thumbnailScale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator originalEnable(boolean originalEnable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int maxOriginalSize) {
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
