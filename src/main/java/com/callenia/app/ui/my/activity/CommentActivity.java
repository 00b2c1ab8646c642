/*
 * Lets a user review the goods of a sold order. They rate it on three star bars, write text, can
 * mark the review anonymous, and can attach media chosen with PictureSelector; CommentPresenter
 * then submits it. Without media, submitComment calls insertComment directly. With media, each
 * file is uploaded as its own multipart part, and loadUploadFileSuccess collects the returned
 * addresses until there are as many as photoList entries, then joins them and sends the comment.
 * photoList is shared by the picker, the grid adapter, the previews and the upload step.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * 评价
 */
public class CommentActivity extends RootActivity<CommentPresenter> implements CommentContract.View, CollectionAdapter.ItemClickListener {

    /**
     * Right-hand text of the title bar; initEventAndData restyles it and makes it the submit
     * button.
     */
    @BindView(R.id.tv_right)
    CenterTextView tv_right;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Shows photoList in a four-column grid and passes taps on its add control to
     * onAddPicClickListener.
     */
    private GridImageAdapter adapter;
    @BindView(R.id.rb_product)
    RatingBar rb_product;
    @BindView(R.id.tv_comment_desc)
    TextView  tv_comment_desc;
    @BindView(R.id.rb_service)
    RatingBar rb_service;
    @BindView(R.id.rb_logic)
    RatingBar rb_logic;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    /**
     * Bound to the rb_sure id; its checked state drives anonym.
     */
    @BindView(R.id.rb_sure)
    CheckBox ck_sure;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_service_desc)
    TextView tv_service_desc;
    @BindView(R.id.tv_logic_desc)
    TextView tv_logic_desc;

    /**
     * The same limit of 9 is given to the adapter and to the picker, so both cap the selection
     * alike.
     */
    private int maxSelectNum = 9;
    private int chooseMode = PictureMimeType.ofAll();// 全部
    /**
     * Replaced, not merged, by each picker result in onActivityResult. Its size is the number of
     * upload addresses loadUploadFileSuccess waits for before posting.
     */
    private List<LocalMedia> photoList = new ArrayList<>();
    /**
     * Addresses from upload replies, appended in the order the replies arrive and emptied at the
     * start of each submission that has media.
     */
    private List<String> imageUrls = new ArrayList<>();
    private GoodsSellOrderResult orderResult;
    /**
     * Sent with the comment and derived only from rb_product: 0 until that bar changes, then 2 for
     * 1 or 2 stars, 1 for 3 stars and 0 for 4 or 5.
     */
    private int commentGrade = 0;
    /**
     * 1 while the anonymous checkbox is checked, otherwise 0.
     */
    private int anonym = 0;

    /**
     * The extra key must match the one read back with getSerializableExtra in initEventAndData.
     */
    public static Intent newIndexIntent(Context context, GoodsSellOrderResult order) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("orderResult", order);
        return intent;
    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("发表评价");
        tv_right.setText("提交评价");
        tv_right.setTextSize(12);
        tv_right.setTextColor(Color.parseColor("#ea047b"));

        // Null when the screen is started without the extra; in that case no product image is
        // loaded.
        orderResult = (GoodsSellOrderResult) getIntent().getSerializableExtra("orderResult");
        if (orderResult != null){
            Glide.with(mContext)
                    .load(orderResult.getGoodsImages())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_list_default))
                    .into(iv_product);
        }

        // Four columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter holds this list instance; once onActivityResult swaps photoList for a new
        // list, setList must be called again.
        adapter.setList(photoList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        //商品评价
        rb_product.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Exact float comparison. A 4.0 rating shows 好 and sets commentGrade to 0, and 2.0
                // shows 差 and sets 2. A value such as 0 or 2.5 matches no branch and leaves both
                // the label and the grade unchanged.
                if(v==1.0){
                    tv_comment_desc.setText("非常差");
                    commentGrade = 2;
                }else if(v==2.0){
                    tv_comment_desc.setText("差");
                    commentGrade = 2;
                }else if(v==3.0){
                    tv_comment_desc.setText("一般");
                    commentGrade = 1;
                }else if(v==4.0){
                    tv_comment_desc.setText("好");
                    commentGrade = 0;
                }else if(v==5.0){
                    tv_comment_desc.setText("非常好");
                    commentGrade = 0;
                }
            }
        });

        // The service bar and rb_logic only relabel their text here; submitComment and
        // loadUploadFileSuccess read their values straight from the bars.
        rb_service.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if(v==1.0){
                   tv_service_desc.setText("非常差");
                }else if(v==2.0){
                   tv_service_desc.setText("差");
                }else if(v==3.0){
                    tv_service_desc.setText("一般");
                }else if(v==4.0){
                    tv_service_desc.setText("好");
                }else if(v==5.0){
                    tv_service_desc.setText("非常好");
                }
            }
        });

        rb_logic.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if(v==1.0){
                   tv_logic_desc.setText("非常差");
                }else if(v==2.0){
                   tv_logic_desc.setText("差");
                }else if(v==3.0){
                    tv_logic_desc.setText("一般");
                }else if(v==4.0){
                    tv_logic_desc.setText("好");
                }else if(v==5.0){
                    tv_logic_desc.setText("非常好");
                }
            }
        });

        // Keeps anonym in step with the checkbox, so its value at submit time is the one that gets
        // sent.
        ck_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    anonym = 1;
                }else{
                    anonym = 0;
                }
            }
        });

        // Each tap starts a full submission, with uploads included when media is selected.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComment();
            }
        });

        //监听取消登录
        mSubscription = com.callenia.app.utils.RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        // Any EventLoginCancel posted on RxBus closes this screen through App; the
                        // subscription is kept in mSubscription, a field of RootActivity.
                        App.getInstance().finishActivity(CommentActivity.class);
                    }
                });

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // With no media, nothing is previewed; otherwise position indexes photoList
                // directly.
                if (photoList.size() > 0) {
                    LocalMedia media = photoList.get(position);
                    // Per the branch comments below, 1 means image, 2 video and 3 audio; any other
                    // result falls through without a preview.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CommentActivity.this).externalPicturePreview(position, photoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CommentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    /**
     * Checks the text first, so nothing is uploaded while the text is empty. With media, one
     * upload request is fired for each entry with a non-empty path, all within the loop, and the
     * comment itself is sent later from loadUploadFileSuccess. Without media, it is sent right
     * here.
     */
    public void submitComment()
    {
        if (StringUtils.isEmpty(et_content.getText().toString())){
            showMsg("请输入商品评价");
            return;
        }

        if (photoList.size()>0) {
            // 重新提交时丢弃上一次上传返回的地址
            imageUrls.clear();
            /**
             * 多文件上传
             */
            for (int i = 0; i < photoList.size(); i++) {
                if (StringUtils.isNotEmpty((photoList.get(i).getPath()))) {
                    File file = new File(photoList.get(i).getPath());
                    // Each file becomes a form-data part named "imgs" that carries the file's own
                    // name.
                    RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part surveyPart = MultipartBody.Part.createFormData("imgs", file.getName(), surveyBody);
                    // A separate request per file; imageUrls fills in the order the replies reach
                    // loadUploadFileSuccess.
                    mPresenter.doUploadMultiFile(surveyPart);
                }
            }
        }else{
            // Reads the id from the order passed in at launch.
            String productId = orderResult.getId();
            String content = et_content.getText().toString();
            // Star values are truncated to int, so a 4.5 rating sends 4. Tags are always empty,
            // and url is empty because no media was picked.
            mPresenter.insertComment(productId,(int) rb_product.getRating(),(int) rb_service.getRating(),(int) rb_logic.getRating(),commentGrade,anonym,"",content,"");
        }
    }


    /**
     * Opens the picker preloaded with photoList, so earlier choices stay ticked, for up to
     * maxSelectNum items. The chosen list comes back in onActivityResult under request code 188,
     * which must match the case there.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CommentActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .openClickSound(true)// 是否开启点击声音 true or false

                    .selectionMedia(photoList)// 是否传入已选图片 List<LocalMedia> list
                    .forResult(188);//结果回调onActivityResult code
        }

        @Override
        public void onSubPicClick(int pos) {

        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled; cancelling the picker leaves
        // photoList and the grid as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker returns a new list, so the adapter is handed the new reference
                    // before it is refreshed.
                    photoList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(photoList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onItemCollectCilck(View view, int position) {

    }

    /**
     * Handles the reply to one file upload. Code -1 sends the user to log in again with the server
     * message, and 0 shows that message. Code 1 appends the returned addresses and posts the
     * comment once every picked file has an address. Any other code is ignored.
     */
    @Override
    public void loadUploadFileSuccess(HttpResponseBean resultData) {
        hideProgress();
        int code = resultData.getCode();
        String msg = resultData.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                //图片上传
                for (int i=0;i<resultData.getData().getImgs().size();i++){
                    imageUrls.add(resultData.getData().getImgs().get(i));
                }
                // Earlier replies only accumulate; the comment is posted on the reply that makes
                // the counts equal.
                if (imageUrls.size() == photoList.size()){
                    String productId = orderResult.getId();
                    String content = et_content.getText().toString();
                    String urls = "";
                    // Joins with commas and no trailing comma, so [a, b, c] becomes "a,b,c".
                    for (int i=0;i<imageUrls.size();i++){
                        if (i==imageUrls.size()-1){
                            urls = urls + imageUrls.get(i);
                        }else{
                            urls = urls + imageUrls.get(i) + ",";
                        }
                    }
                    // Sends the same truncated star values and flags as the no-media path, plus
                    // the joined addresses.
                    mPresenter.insertComment(productId,(int) rb_product.getRating(),(int) rb_service.getRating(),(int) rb_logic.getRating(),commentGrade,anonym,"",content,urls);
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
    public void insertCommentSuccess(HttpResponseData resultData) {
        hideProgress();
        int code = resultData.getCode();
        String msg = resultData.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                CommentActivity.this.finish();
                break;
        }
    }

    @Override
    public void insertCommentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void insertAdditionalConmentFail(String error) {

    }

    @Override
    public void insertAdditionalConmentSuccess(HttpResponseData data) {

    }
}
