/*
 * Shows a distributor's share card, with name, avatar and a QR code for a link carrying the
 * distributor's id. On save, it turns a freshly inflated copy of the same layout into an image
 * file and offers that file through the system share chooser. initEventAndData fills the on-screen
 * views from the Distributor passed in by newIndexIntent. The save button first checks the photo
 * permissions and calls sharePort only when all of them are granted. No presenter is used.
 */
package com.callenia.app.ui.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.Distributor;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.SaveImageUtils;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;
import com.callenia.app.widget.CircleImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 *
 * 分销分享页面
 */
public class ShopShareActivity extends RootActivity {


    /**
     * The Distributor goes in as a Serializable extra. initEventAndData reads it back and
     * dereferences it, so the screen must be started with a non-null distributor.
     */
    public static Intent newIndexIntent(Context context, Distributor distributor) {
        Intent intent = new Intent(context, ShopShareActivity.class);
        intent.putExtra("distributor", distributor);
        return intent;

    }

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    private Distributor distributor;



    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.pink);
        Intent intent = getIntent();
        distributor = (Distributor) intent.getSerializableExtra("distributor");
        tv_phone.setText(distributor.getUserName());
        Glide.with(mActivity).load(distributor.getUserImg()).into(iv_header);
        // The launcher icon is passed to CodeUtils.createImage as the logo of a 268 by 268 pixel
        // QR bitmap whose text ends with distributorId= followed by the distributor's id.
        Bitmap mbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = CodeUtils.createImage("https://m.shopsite.example/applyinfo/1?" + "distributorId=" + distributor.getId(), 268, 268, mbBitmap);
        iv_scan.setImageBitmap(bitmap);
    }


    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Collects every entry of Constants.PHOTO_PERMISSIONS not yet granted. If any
                // remain, sharing does not start; a dialog offers to open the app's settings
                // instead of requesting them.
                List<String> deniedPermissions = new ArrayList<>();
                for (String p : Constants.PHOTO_PERMISSIONS) {
                    if (ActivityCompat.checkSelfPermission(ShopShareActivity.this, p) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(p);
                    }
                }
                String[] newPermissions = deniedPermissions.toArray(new String[deniedPermissions.size()]);
                if (newPermissions.length > 0) {
                    new PayOrderDialog(this, "未获取相机、存储空间的使用权限，无法正常使用拍照SD卡存储权限功能。请您在应用设置中打开权限", "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {

                        @Override
                        public void onChecked(String check) {
                            // Only the dialog's "sure" result opens the settings; any other value,
                            // including an empty one, does nothing here.
                            if (StringUtils.isNotEmpty(check) && check.equals("sure")) {
                                Utils.toSelfSetting(ShopShareActivity.this);
                            }
                        }
                    }).show();

                } else {
                    sharePort();
               }
                break;
        }
    }

    private void sharePort() {
        //开启蓝牙
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, hence the check.
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                adapter.enable();
            }
        }
        // A separate copy of the layout is inflated without a parent, so the saved image does not
        // depend on the on-screen views. It has to be filled in the same way as in
        // initEventAndData.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_shop_share,null,false);
        TextView viewById2 = (TextView) inflate.findViewById(R.id.tv_phone);
        ImageView viewById1 = (ImageView) inflate.findViewById(R.id.iv_header);
        ImageView viewById = (ImageView) inflate.findViewById(R.id.iv_scan);
        viewById2.setText(distributor.getUserName());
        Glide.with(mActivity).load(distributor.getUserImg()).into(viewById1);
        Bitmap mbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = CodeUtils.createImage("https://m.shopsite.example/applyinfo/1?" + "distributorId=" + distributor.getId(), 268, 268, mbBitmap);
        viewById.setImageBitmap(bitmap);
        // 获取屏幕的高度和宽度
        DisplayMetrics dm = new DisplayMetrics();
        // The detached view has no size until SaveImageUtils.layoutView lays it out, here at the
        // full width and height of the default display.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        SaveImageUtils.layoutView(inflate, mScreenWidth, mScreenHeight);
        // Only the lineat_main container is captured, not the whole inflated layout.
        final LinearLayout lineat_main= (LinearLayout) inflate.findViewById(R.id.lineat_main);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The image is saved under the name "makemone", and the returned path becomes a
                // file Uri for EXTRA_STREAM.
                String bitmapPath = SaveImageUtils.viewSaveToImage(lineat_main,"makemone");
                //分享
                Uri imageUri = Uri.fromFile(new File(bitmapPath));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享到 "));
            }
        };
        // The capture runs 2000 ms later. Glide loads the avatar asynchronously, so the avatar
        // appears in the saved image only if it has arrived by then.
        new Handler().postDelayed(runnable, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_share;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return null;
    }


}
