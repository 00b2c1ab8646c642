// Stand-in for Matisse (com.zhihu.matisse, the fork with crop), not served by any registry: only the members this app calls.
// The picker: a grid of the device's images (MediaStore) of the chosen mime types; tapping toggles an image
// (up to maxSelectable, refused with a toast when a filter objects), "完成" returns the chosen files' paths
// (cropped copies when isCrop) in the result Intent under EXTRA_RESULT_SELECTION_PATH.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private SelectionCreator spec;
    private final List<Item> items = new ArrayList<>();
    private final List<Item> selected = new ArrayList<>();
    private TextView doneView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.current;
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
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
        TextView titleView = barText("选择图片");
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
        grid.setColumnWidth(spec.gridExpectedSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new ItemAdapter();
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
        Uri table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        StringBuilder where = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
        List<String> args = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) {
            where.append(args.isEmpty() ? "?" : ",?");
            args.add(type.mimeTypeName);
        }
        where.append(")");
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
        Cursor cursor = getContentResolver().query(table, projection, where.toString(),
                args.toArray(new String[0]), MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            items.add(new Item(ContentUris.withAppendedId(table, cursor.getLong(0)), cursor.getString(1),
                    cursor.getString(2), cursor.getLong(3)));
        }
        cursor.close();
    }

    private void toggle(Item item) {
        if (!selected.remove(item)) {
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            for (Filter filter : spec.filters) {
                String cause = filter.needFiltering(item) ? filter.filter(this, item) : null;
                if (cause != null) {
                    Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            selected.add(item);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + spec.maxSelectable + ")");
        doneView.setEnabled(!selected.isEmpty());
    }

    private void done() {
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (Item item : selected) {
                paths.add(spec.crop ? crop(item.path) : item.path);
            }
        } catch (IOException e) {
            Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }

    /** Centre-crops the image to cropOutPutX x cropOutPutY into the cache dir; a circle for CIRCLE unless saved as a rectangle. */
    private String crop(String path) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("cannot decode " + path);
        }
        int x = spec.cropOutPutX;
        int y = spec.cropOutPutY;
        float scale = Math.max((float) x / source.getWidth(), (float) y / source.getHeight());
        int width = Math.max(1, (int) (x / scale));
        int height = Math.max(1, (int) (y / scale));
        Bitmap region = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        Bitmap out = Bitmap.createScaledBitmap(region, x, y, true);
        boolean circle = spec.cropStyle == CropImageView.Style.CIRCLE && !spec.cropSaveRectangle;
        if (circle) {
            Bitmap masked = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(masked).drawOval(new RectF(0, 0, x, y), paint);
            out = masked;
        }
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return file.getAbsolutePath();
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
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spec.gridExpectedSize));
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(MatisseActivity.this);
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.parseColor("#88000000"));
                badge.setPadding(12, 4, 12, 4);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            Item item = items.get(position);
            spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (spec.gridExpectedSize * spec.thumbnailScale),
                    new ColorDrawable(Color.LTGRAY), (ImageView) cell.getChildAt(0), item.uri);
            TextView badge = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(item);
            badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            badge.setText(spec.countable ? String.valueOf(index + 1) : "✓");
            return cell;
        }
    }
}
