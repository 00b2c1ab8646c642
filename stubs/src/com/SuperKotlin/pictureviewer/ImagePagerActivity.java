// Stand-in for PictureViewer (com.SuperKotlin.pictureviewer), not served by any registry: only the members this app calls.
// Shows the config's images in a ViewPager of Glide-loaded ImageViews, with an optional "i/n" index, a caption
// (the 3-argument form's text) and a save button that copies the current image into getExternalFilesDir(downloadPath).
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePagerActivity extends Activity {
    private static final String EXTRA_CONFIG = "picture_config";
    private static final String EXTRA_TITLE = "picture_title";

    private PictureConfig config;
    private TextView numberView;

    public static void startActivity(Context context, PictureConfig config) {
        startActivity(context, config, null);
    }

    public static void startActivity(Context context, PictureConfig config, String title) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImageAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        numberView = addLabel(root, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        numberView.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        TextView titleView = addLabel(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView saveView = addLabel(root, Gravity.BOTTOM | Gravity.END);
        saveView.setText("保存");
        saveView.setVisibility(config.needDownload ? View.VISIBLE : View.GONE);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(config.list.get(pager.getCurrentItem()));
            }
        });
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                numberView.setText((position + 1) + "/" + config.list.size());
            }
        });
        pager.setCurrentItem(config.position);
        numberView.setText((config.position + 1) + "/" + config.list.size());
    }

    private TextView addLabel(FrameLayout root, int gravity) {
        TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        label.setPadding(30, 30, 30, 30);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        root.addView(label, params);
        return label;
    }

    private void save(final String url) {
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File source = Glide.with(app).downloadOnly().load(url).submit().get();
                    File dir = app.getExternalFilesDir(config.downloadPath);
                    File target = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    message = "图片已保存至" + target.getAbsolutePath();
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(ImagePagerActivity.this).load(config.list.get(position))
                    .apply(new RequestOptions().placeholder(config.placeHolder))
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
