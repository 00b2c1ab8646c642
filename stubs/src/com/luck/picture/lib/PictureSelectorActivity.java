// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
// The picker: a grid of the device's images (and videos for ofAll) from MediaStore; tapping toggles an item
// (up to maxSelectNum), "完成" (enabled from minSelectNum on) returns them as PictureConfig.EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int COMPRESS_MAX_SIDE = 1280;

    private PictureSelectionModel spec;
    private final List<LocalMedia> items = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private TextView doneView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = PictureSelectionModel.current;
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        selected.addAll(spec.selected);
        loadItems();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView cancelView = barText("取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(cancelView);
        TextView titleView = barText("相机胶卷");
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneView = barText("");
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        bar.addView(doneView);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(spec.imageSpanCount);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(items.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    private void loadItems() {
        String where = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + (spec.chooseMode == PictureMimeType.ofAll() ? "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : "") + ")"
                + (spec.gif ? "" : " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " != 'image/gif'");
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, where, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            items.add(new LocalMedia(cursor.getString(0), cursor.getLong(2), cursor.getString(1)));
        }
        cursor.close();
    }

    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(LocalMedia media) {
        if (spec.selectionMode == PictureConfig.SINGLE) {
            selected.clear();
            selected.add(media);
            done();
            return;
        }
        int index = indexOfSelected(media);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= spec.maxSelectNum) {
            Toast.makeText(this, "你最多可以选择" + spec.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(media);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + spec.maxSelectNum + ")");
        doneView.setEnabled(!selected.isEmpty() && selected.size() >= spec.minSelectNum);
    }

    private void done() {
        if (spec.compress) {
            for (LocalMedia media : selected) {
                if (!media.isCompressed() && PictureMimeType.pictureToVideo(media.getPictureType()) == 1
                        && !"image/gif".equals(media.getPictureType())) {
                    compress(media);
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, selected));
        finish();
    }

    /** Writes a JPEG copy, downsampled until its long side is at most COMPRESS_MAX_SIDE, into the cache dir. */
    private void compress(LocalMedia media) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath(), options);
        if (bitmap == null) {
            return;
        }
        File file = new File(getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            media.setCompressPath(file.getAbsolutePath());
            media.setCompressed(true);
        } catch (IOException e) {
            // keep the original only
        }
    }

    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PictureSelectorActivity.this);
                int side = getResources().getDisplayMetrics().widthPixels / spec.imageSpanCount;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(PictureSelectorActivity.this);
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.parseColor("#88000000"));
                badge.setPadding(12, 4, 12, 4);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            LocalMedia media = items.get(position);
            Glide.with(PictureSelectorActivity.this).load(media.getPath())
                    .apply(new RequestOptions().override(spec.overrideWidth, spec.overrideHeight).centerCrop())
                    .into((ImageView) cell.getChildAt(0));
            TextView badge = (TextView) cell.getChildAt(1);
            int index = indexOfSelected(media);
            badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            badge.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
