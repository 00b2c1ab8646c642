// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
// The picker: a grid of the device's images (MediaStore) of the chosen mime types; tapping one returns its path in the
// result Intent under EXTRA_RESULT_SELECTION_PATH, unless a filter objects (its reason shows in a toast).
package com.zhihu.matisse;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private SelectionCreator spec;
    private final List<Item> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current;
        loadItems();
        GridView grid = new GridView(this);
        grid.setColumnWidth(spec.gridExpectedSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(new ItemAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(items.get(position));
            }
        });
        setContentView(grid);
    }

    private void loadItems() {
        StringBuilder where = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
        List<String> args = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) {
            where.append(args.isEmpty() ? "?" : ",?");
            args.add(type.mimeTypeName);
        }
        where.append(")");
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where.toString(),
                args.toArray(new String[0]), MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            items.add(new Item(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        cursor.close();
    }

    private void pick(Item item) {
        for (Filter filter : spec.filters) {
            String cause = filter.filter(this, item);
            if (cause != null) {
                Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(item.path));
        // Only the path list is put here; Matisse also puts the Uri list under
        // EXTRA_RESULT_SELECTION, so a caller reading Uris gets nothing from this result.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }

    private class ItemAdapter extends BaseAdapter {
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
                image = new ImageView(MatisseActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spec.gridExpectedSize));
            }
            spec.imageEngine.loadThumbnail(MatisseActivity.this, image, items.get(position).path);
            return image;
        }
    }
}
