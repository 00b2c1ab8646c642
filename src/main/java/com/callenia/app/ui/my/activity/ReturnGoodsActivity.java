/*
 * Screen for applying to exchange a bought item. It shows the goods from the order passed in the
 * intent, lets the user pick a reason, write a note and attach photos, and submits everything
 * through the presenter. Each picked photo is shown in a row and uploaded straight away. Upload
 * responses carry no local path, so mUploadingPaths queues paths in request order and each success
 * or failure pops the head, pairing a result with its photo. This pairing relies on responses
 * arriving in the order the requests were sent.
 */
package com.callenia.app.ui.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.component.GifSizeFilter;
import com.callenia.app.component.Glide4Engine;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.ui.widget.ReturnGoodsDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.FileUtils;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.socks.library.KLog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReturnGoodsActivity extends RootActivity<ReturnGoodsPresenter> implements ReturnGoodsContract.View {

    /**
     * Passed to the image picker and matched again in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_pre_amount)
    TextView tv_pre_amount;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_goods_param)
    TextView tv_goods_param;

    @BindView(R.id.tv_goods_model)
    TextView tv_goods_model;
    @BindView(R.id.tv_prices)
    TextView tv_prices;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.layout_photo)
    LinearLayout layoutPhoto;

    @BindView(R.id.imageView_add)
    ImageView imageAdd;
    /**
     * Number of photos currently shown; the add button is hidden when it reaches 3 and shown again
     * after any removal.
     */
    private int photoIndex;
    /**
     * Uploaded image URLs, each followed by a comma (for example "u1,u2,"); created in
     * initEventAndData, so it is null before then.
     */
    private StringBuilder mSbImagUrl;
    // 等待上传结果的本地图片路径（按上传顺序），已删除的置为null
    private final List<String> mUploadingPaths = new ArrayList<>();
    // 本地图片路径与已上传地址的对应关系
    private final Map<String, String> mUploadedUrls = new HashMap<>();
    private ReturnGoodsDialog returnGoodsDialog;

    private String orderId;

    private GoodsSellOrderResult orderResult;
    /**
     * 启动该Activity的Intent
     */
    public static Intent newIndexIntent(Context context) {
        return new Intent(context, ReturnGoodsActivity.class);
    }
    /**
     * Stored under the key "orderResult"; initEventAndData reads it back with the same key as a
     * Serializable.
     */
    public static Intent newIndexIntent(Context context, GoodsSellOrderResult orderResult) {
        Intent intent = new Intent(context, ReturnGoodsActivity.class);
        intent.putExtra("orderResult",orderResult);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.return_goods;
    }

    @Override
    protected ReturnGoodsPresenter initPresenter() {
        return new ReturnGoodsPresenter();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void initEventAndData() {
        super.initEventAndData();
        mSbImagUrl = new StringBuilder();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("申请换货");
        orderResult = (GoodsSellOrderResult) getIntent().getSerializableExtra("orderResult");
        initPhotoError();
        // Clears any children from the layout so that only photos picked on this screen appear in
        // the row.
        layoutPhoto.removeAllViews();
        // Creates the image cache directory when storage is available; without storage, only a
        // toast is shown and photo picking is still allowed.
        if (FileUtils.checkSD()) {
            File imgCache = new File(Constants.PATH_IMG_CACHE);
            if (!imgCache.exists()) {
                imgCache.mkdirs();
            }
        } else {
            ToastUtil.shortShow("您的手机无储存卡");
        }

        if (orderResult != null) {
            orderId = orderResult.getId();
            Glide.with(mContext).load(orderResult.getGoodsImages()).apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(iv_icon);
            tv_goods_name.setText(orderResult.getGoodsName());
            // Formats the converted price to one decimal place, so a converted value of 12.34 is
            // shown as 12.3.
            tv_pre_amount.setText("预售价："+String.format("?%.1f",DigitUtils.convert(orderResult.getGoodsSalePrice())));
            tv_old_amount.setText(String.format("原价：?%.1f",DigitUtils.convert(orderResult.getGoodsPrice())));
            // setFlags replaces all of the paint's flags with exactly strike-through and
            // anti-alias.
            tv_old_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_goods_param.setText(String.format("颜色：%s",orderResult.getGoodsModel()));
            tv_goods_model.setText(String.format("尺寸：%s",orderResult.getGoodsParm()));
            tv_prices.setText(String.format("?%.1f",DigitUtils.convert(orderResult.getGoodsSalePrice())));

        }
    }

    /**
     * Adds one row per path. listPhoto is the same list built in onActivityResult, and each row's
     * clear button removes its own path from it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void loadPhotoView(final List<String> listPhoto) {
        // photoIndex already includes the new photos because it is increased before this call; for
        // example, 2 earlier photos plus 1 new one gives 3, which hides the add button.
        if (photoIndex == 3) {
            imageAdd.setVisibility(View.GONE);
        }
        for (int i = 0; i < listPhoto.size(); i++) {
            // Inflated with no parent, so the root's layout_* attributes in item_image are not
            // applied when the row is added.
            final View viewBg = LayoutInflater.from(this).inflate(R.layout.item_image, null, false);
            ImageView imagePhoto = (ImageView) viewBg.findViewById(R.id.image_photo);
            ImageView imageClear = (ImageView) viewBg.findViewById(R.id.image_clear);
            final String imagePhotoPath = listPhoto.get(i);
            // If the file is missing, the row is still added and can be cleared, but it shows no
            // image.
            if (FileUtils.checkFileExists(imagePhotoPath)) {
                final Bitmap bitmap = BitmapFactory.decodeFile(imagePhotoPath);
                imagePhoto.setBackground(new BitmapDrawable(bitmap));
            }

            imageClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    --photoIndex;
                    layoutPhoto.removeView(viewBg);
                    listPhoto.remove(imagePhotoPath);
                    // If the photo was already uploaded, its "url," entry is cut out of the
                    // builder: with "u1,u2," and u1 removed, the match is at index 0 and 3
                    // characters are deleted, leaving "u2,".
                    String uploadedUrl = mUploadedUrls.remove(imagePhotoPath);
                    if (uploadedUrl != null) {
                        int start = mSbImagUrl.indexOf(uploadedUrl + ",");
                        if (start >= 0) {
                            mSbImagUrl.delete(start, start + uploadedUrl.length() + 1);
                        }
                    } else {
                        // If the photo is still uploading, its queue slot is set to null so that
                        // the next success pops and discards its URL; with duplicate paths, only
                        // the first match is nulled.
                        int pendingIndex = mUploadingPaths.indexOf(imagePhotoPath);
                        if (pendingIndex >= 0) {
                            mUploadingPaths.set(pendingIndex, null);
                        }
                    }
                    imageAdd.setVisibility(View.VISIBLE);
                }
            });
            layoutPhoto.addView(viewBg);
        }
    }

    @OnClick({R.id.layout_reason, R.id.btn_submission, R.id.imageView_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_reason:
                // The dialog gets a null list, and the chosen text is written into tvReason.
                showRecheckParamDialog(tvReason,null);
                break;
            case R.id.imageView_add:
                doSelectImg();
                break;
            case R.id.btn_submission:
                if(checkVersion()){
                    // 去掉末尾的逗号，不改动已收集的地址，以便重试
                    String imgUrls = mSbImagUrl.toString();
                    if(imgUrls.endsWith(",")){
                        // Removes only the trailing comma from a copy, so "u1,u2," is sent as
                        // "u1,u2". The builder keeps its entries, so a retry sends the same URLs.
                        imgUrls = imgUrls.substring(0, imgUrls.length()-1);
                    }
                    mPresenter.doApplyExchangeGoods(orderId,tvReason.getText().toString(),editText.getText().toString(),imgUrls);
                }
                break;
        }
    }

    private void doSelectImg() {
        // The picker allows one image, camera capture through the given file-provider authority, a
        // GIF size filter and a portrait-only orientation.
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.callenia.app.fileProvider"))
                .maxSelectable(1)
                .isCrop(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources()
                        .getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE: //获取图库图片
                    if (resultCode == Activity.RESULT_OK) {
                        String imgPath;
                        List<String> imgPathList = Matisse.obtainPathResult(data);
                        // The count is increased before the rows are built so that loadPhotoView
                        // sees the new total.
                        photoIndex = photoIndex + imgPathList.size();
                        if (CollectionUtil.isNotEmpty(imgPathList)) {
                            loadPhotoView(imgPathList);
                            // Each non-empty path is queued before its upload starts, so the
                            // response pops the matching path. Empty paths are still shown but are
                            // never uploaded or queued.
                            for (String path : imgPathList) {
                                imgPath = path;
                                KLog.e("imgPath---" + imgPath);
                                if (StringUtils.isNotEmpty(imgPath)) {
                                    final File file = new File(imgPath);//图片地址
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    // The file is sent as the form part "imageFile" under its own
                                    // file name.
                                    MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);
                                    mUploadingPaths.add(imgPath);
                                    mPresenter.doUploadImage(body);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns false and shows a toast for the first empty field, checking the reason before the
     * note; returns true only when both have text.
     */
    private boolean checkVersion(){
        if(StringUtils.isEmpty(tvReason.getText().toString())){
            ToastUtil.shortShow("请选择换货原因");
            return false;
        }
        if(StringUtils.isEmpty(editText.getText().toString())){
            ToastUtil.shortShow("请输入换货说明");
            return false;
        }
        return true;
    }

    private void showRecheckParamDialog(TextView text, List<String> listData) {
        // A new dialog is made on each call; its callback writes the choice into the given
        // TextView.
        returnGoodsDialog = new ReturnGoodsDialog(this, listData, new ReturnGoodsDialog.ReturnCheckedListen() {
            @Override
            public void onChecked(String checkId) {
                // An empty choice puts the placeholder text back instead of leaving the field
                // blank.
                text.setText(StringUtils.isEmpty(checkId) ? "请选择" : checkId);
            }
        });
        returnGoodsDialog.show();
    }


    //设置空的VmPolicy，关闭文件Uri暴露检查
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void loadApplyExchangeGoodsSuccess(HttpResponseData data) {
        // Server code 0 shows the failure message, 1 leaves the order flow, and -1 asks the user
        // to log in again; other codes are ignored.
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0://失败
                showMsg(msg);

                break;
            case 1://成功
                showMsg(msg);
                // On success, closes the held order-home instance and any open logistics screen,
                // starts a fresh order-home screen and finishes this one.
                OrderHomeActivity.orderHomeActivity.finish();
                if (LogisticsActivity.logisticsActivity != null) LogisticsActivity.logisticsActivity.finish();
                startActivity(new Intent(OrderHomeActivity.newIndexIntent(this)));
                this.finish();
                break;
            case -1://重登录
                doReLogin(msg);
                break;
            default:


        }
    }

    @Override
    public void loadApplyExchangeGoodsFail(String message) {
        hideProgress();
        showMsg(message);
    }

    @Override
    public void loadUploadImageSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        String imgUrl = data.getImgUrl();
        // Pops the oldest queued path whatever the server code, so a response with a failure code
        // still uses up its slot.
        String uploadedPath = mUploadingPaths.isEmpty() ? "" : mUploadingPaths.remove(0);
        switch (code) {
            case 0://失败
                showMsg(msg);
                break;
            case 1://成功
                // A null path means the photo was removed while uploading, so its URL is dropped
                // and never sent.
                if(uploadedPath != null && StringUtils.isNotEmpty(imgUrl)){
                    mSbImagUrl.append(imgUrl);
                    mSbImagUrl.append(",");
                    mUploadedUrls.put(uploadedPath, imgUrl);
                }

                showMsg(msg);

                break;
            case -1://重登录
                doReLogin(msg);
                break;
            default:


        }
    }

    @Override
    public void loadUploadImageFail(String message) {
        hideProgress();
        // Failures also pop the queue head, keeping later responses paired with the right photo.
        if (!mUploadingPaths.isEmpty()) {
            mUploadingPaths.remove(0);
        }
        showMsg(message);
    }

}
