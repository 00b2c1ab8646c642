// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by any registry: only the members this app calls.
// The picker: a grid of the device's images and videos (MediaStore), the ones passed to selectionMedia already chosen;
// tapping toggles an item (chosen ones are dimmed, up to maxSelectNum), "完成" returns the chosen ones as
// PictureConfig.EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private PictureSelectionModel spec;
    private final List<LocalMedia> items = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = PictureSelectionModel.current;
        selected.addAll(spec.selected);
        loadItems();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView doneView = new TextView(this);
        doneView.setText("完成");
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, selected));
                finish();
            }
        });
        root.addView(doneView);
        GridView grid = new GridView(this);
        grid.setNumColumns(spec.imageSpanCount);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap on a tile toggles it here, whereas PictureSelector opens a preview on a
                // tile tap when preview is enabled and toggles only through the tile's check box.
                toggle(items.get(position));
            }
        });
        root.addView(grid);
        setContentView(root);
    }

    private void loadItems() {
        // The query always takes images and videos together, whereas PictureSelector's openGallery
        // type narrows its grid to images, videos or both.
        String where = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, where, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            items.add(new LocalMedia(cursor.getString(0), cursor.getString(1)));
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
        int index = indexOfSelected(media);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() < spec.maxSelectNum) {
            selected.add(media);
        } else {
            Toast.makeText(this, "你最多可以选择" + spec.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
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
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDisplayMetrics().widthPixels / spec.imageSpanCount));
            }
            LocalMedia media = items.get(position);
            Glide.with(PictureSelectorActivity.this).load(media.getPath()).into(image);
            // Chosen tiles are only dimmed here, with no check box drawn on them as
            // PictureSelector does.
            image.setAlpha(indexOfSelected(media) < 0 ? 1f : 0.4f);
            return image;
        }
    }
}
