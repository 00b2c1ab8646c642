/*
 * Lets the user write an additional review for a sold-goods order, attach up to nine media items,
 * and submit it. The order arrives through the intent, and the picker result (request code 188)
 * replaces photoList, which the grid adapter shows. On submit, with no media the text is sent at
 * once; otherwise each file is uploaded in its own request. loadUploadFileSuccess collects the
 * returned URLs, and once their count matches photoList it joins them with commas and sends the
 * review. Every server callback treats code -1 as re-login, 0 as a message to show, and 1 as
 * success.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.CollectionAdapter;
import com.callenia.app.ui.my.adapter.GridImageAdapter;
import com.callenia.app.utils.FullyGridLayoutManager;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.CenterTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class AddCommentActivity extends RootActivity<CommentPresenter> implements CommentContract.View,CollectionAdapter.ItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    CenterTextView tv_right;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Caps both the grid's slots and the number of picker selections.
     */
    private int maxSelectNum = 9;
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Holds the selected media shared by the grid, the preview and the upload; each picker result
     * replaces the whole list.
     */
    private List<LocalMedia> photoList = new ArrayList<>();
    /**
     * Holds the URLs returned by uploads; its size, compared with photoList, tells when every
     * upload has answered.
     */
    private List<String> imageUrls = new ArrayList<>();
    private GridImageAdapter adapter;
    private int commentGrade = 2;
    private int anonym = 0;
    private GoodsSellOrderResult orderResult;
    private int picNumber = 0;
    /**
     * The order is stored under "orderResult" and read back with getSerializableExtra in
     * initEventAndData.
     */
    public static Intent newIndexIntent(Context context,GoodsSellOrderResult orderResult){
        Intent intent = new Intent(context,AddCommentActivity.class);
        intent.putExtra("orderResult",orderResult);
        return intent;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment;
    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("发表评价");
        tv_right.setText("追加评价");
        tv_right.setTextSize(12f);
        tv_right.setTextColor(Color.parseColor("#ea047b"));
        // The product header is filled only when the extra is present.
        orderResult = (GoodsSellOrderResult) getIntent().getSerializableExtra("orderResult");
        if (orderResult != null) {
            Glide.with(mContext).load(orderResult.getGoodsImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(iv_product);
            tv_product_name.setText(orderResult.getGoodsName());
        }
        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter receives this same list object; because onActivityResult later assigns a new
        // list, it calls setList again there.
        adapter.setList(photoList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
        // Stored in the base class's mSubscription; whenever an EventLoginCancel is posted, this
        // screen is closed through App's activity tracking.
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel event) {
                        App.getInstance().finishActivity(AddCommentActivity.class);
                    }
                });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes photoList. The cases 1, 2 and 3 follow pictureToVideo's
                // image, video and audio types; any other value opens no preview.
                if (photoList.size() > 0) {
                    LocalMedia media = photoList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            //预览图片
                            PictureSelector.create(AddCommentActivity.this).externalPicturePreview(position, photoList);
                            break;
                        case 2:
                            //预览视频
                            PictureSelector.create(AddCommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(AddCommentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }
    public void submitComment(){
        // Empty text blocks submission with a prompt, so attached media alone cannot be sent.
        if (StringUtils.isEmpty(et_content.getText().toString())) {
            showMsg("请输入商品评价");
            return;
        }
        if (photoList.size()>0) {//多图
            // Cleared so that a retry counts uploads from zero instead of adding to the URLs of an
            // earlier attempt.
            imageUrls.clear();
            for (int i = 0; i < photoList.size(); i++) {
                // Items with an empty path are skipped. Each file goes out as its own multipart
                // request under the form field "imgs".
                if (StringUtils.isNotEmpty(photoList.get(i).getPath())) {
                    File file = new File(photoList.get(i).getPath());
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("imgs", file.getName(), photoRequestBody);
                    mPresenter.doUploadMultiFile(photo);
                }
            }
        }else {
            String orderId = orderResult.getId();
            String content = et_content.getText().toString();
            // With no media, the review is sent with an empty image string.
            mPresenter.insertAdditionalConment(orderId,content,"");
        }
    }
    // 上传图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current photoList is passed as the preselection, so the picker opens with
            // earlier choices ticked; its result comes back to onActivityResult under code 188.
            PictureSelector.create(AddCommentActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(photoList)// 是否传入已选图片
                    .forResult(188);//结果回调onActivityResult
        }

        @Override
        public void onSubPicClick(int position) {

        }
    };
    @Override
    public void onItemCollectCilck(View view, int position) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 updates the list; a cancel keeps the previous
        // selection unchanged.
        switch (resultCode) {
            case RESULT_OK: // 结果回调
                if (requestCode == 188) {
                    photoList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(photoList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case RESULT_CANCELED: // 取消
                break;
        }
    }

    @Override
    public void loadUploadFileSuccess(HttpResponseBean bean) {
        hideProgress();
        String msg = bean.getMsg();
        // Each upload response is handled on its own; progress is hidden on every reply.
        switch (bean.getCode()){
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // Adds every URL in the response, since one reply may list several images.
                for (int j = 0; j < bean.getData().getImgs().size(); j++) {
                    imageUrls.add(bean.getData().getImgs().get(j));
                }
                String imageUrl = "";
                // Completion is detected by count. With 3 photos, after the third reply imageUrls
                // holds a, b and c; the loop then builds "a," at i=0, "a,b," at i=1 and "a,b,c" at
                // i=2, with no trailing comma.
                if (imageUrls.size() == photoList.size()) {//上传图片完成
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (i == imageUrls.size() - 1) {
                            imageUrl += imageUrls.get(i);
                        } else {
                            imageUrl += imageUrls.get(i) + ",";
                        }
                        Log.e("AAAAA", "imageUrl:" + imageUrl);
                    }
                    String orderId = orderResult.getId();
                    String content = et_content.getText().toString();
                    mPresenter.insertAdditionalConment(orderId,content,imageUrl);
                }
                break;
        }
    }
    @Override
    public void loadUploadFileFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void insertCommentSuccess(HttpResponseData data) {
        hideProgress();
        String msg = data.getMsg();
        switch (data.getCode()){
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // Sets RESULT_OK so the caller can react before this screen closes.
                setResult(RESULT_OK,new Intent());
                finish();
                break;
        }
    }

    @Override
    public void insertCommentFail(String msg) {
hideProgress();
        showMsg(msg);
    }

    @Override
    public void insertAdditionalConmentSuccess(HttpResponseData data) {
        hideProgress();
        String msg = data.getMsg();
        switch (data.getCode()){
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED by
                // default.
                finish();
                break;
        }
    }

    @Override
    public void insertAdditionalConmentFail(String msg) {
        // On failure, progress is hidden and the message shown; the screen stays open so the user
        // can submit again.
        hideProgress();
        showMsg(msg);
    }
}
