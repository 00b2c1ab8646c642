/*
 * Shows the signed-in member's avatar, nickname, gender, birthday and registration date, and lets
 * the first four be changed. Starting values come from the PersonalResult passed in by
 * newIndexIntent. Edits are collected through two popup windows, a date picker and the Matisse
 * image picker, then sent through PersonalInfomationPresenter. Each edit stores the new value in a
 * field before the request, and the matching success callback reads that field to update the
 * screen when the server answers with code 1. Success also posts EventUpdateData on RxBus, and
 * code -1 sends the user to log in again.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.component.GifSizeFilter;
import com.callenia.app.component.Glide4Engine;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.event.EventUpdateData;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.FileUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.utils.Utils;
import com.callenia.app.widget.PpwUpdateGender;
import com.callenia.app.widget.PpwUpdateNickName;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @ClassName PersonalInformationActivity
 */
public class PersonalInformationActivity extends RootActivity<PersonalInfomationPresenter> implements PersonalInformationContract.View {

    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Built in initEventAndData when a token is present. It stays open while the request runs and
     * is dismissed by both nickname callbacks.
     */
    private PpwUpdateNickName menuNickNameWindow;
    //  修改昵称对话框点击事件监听
    private View.OnClickListener updateNickNameOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_submit:
                    // Kept in mNickName so loadUpdateMemberNameSuccess can show it without reading
                    // the popup again.
                    mNickName = menuNickNameWindow.getNickName();
                    // Lengths 2 to 10 inclusive are accepted. "ab" passes, while "a" or an
                    // 11-character name gets a hint and the popup stays open for correction.
                    if (StringUtils.isEmpty(mNickName) || (mNickName.length() < 2 || mNickName.length() > 10)) {
                        showMsg("请输入2-10位昵称");
                        return;
                    } else {
                        mPresenter.doUpdateMemberNickName(mNickName);
                    }
                    break;
            }
        }
    };
    private PpwUpdateGender menuGenderWindow;
    //   修改性别对话框点击事件监听
    private View.OnClickListener updateGenderOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissed before the switch, so any click in the popup closes it, even on views with
            // no case below.
            menuGenderWindow.dismiss();
            switch (v.getId()) {
                // The popup's two buttons carry these ids. The first sends "01", which the screen
                // shows as 男, and the second sends "02", shown as 女.
                case R.id.btn_take_photo:
                    mGender = "01";
                    mPresenter.doUpdateMemberGender(mGender);
                    break;
                case R.id.btn_pick_photo:
                    mGender = "02";
                    mPresenter.doUpdateMemberGender(mGender);
                    break;
            }
        }
    };
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_register_day)
    TextView mTvRegisterDay;
    /**
     * Filled from the intent in initEventAndData; edits change only the text views, not this
     * object.
     */
    private PersonalResult mPersonalResult;
    /**
     * Passed to Matisse in updateIcon and checked in onActivityResult to recognise the picker's
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Path of the picked, cropped image. It is kept after the upload starts so
     * loadUploadFileSuccess can show the local file.
     */
    private String mImgPath;
    /**
     * Assigned in showPickerView after build, and read by the picker's own finish and cancel
     * buttons when they are clicked.
     */
    private TimePickerView mPvCustomTime;
    /**
     * mBirthday, mNickName and mGender hold the value last sent for each field; the success
     * callbacks read them to update the text views.
     */
    private String mBirthday;
    private String mNickName;
    private String mGender;

    public static Intent newIndexIntent(Context context, PersonalResult personalResult) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        // Read back with getSerializableExtra under the same key, so PersonalResult must be
        // Serializable.
        intent.putExtra("personalResult", personalResult);
        return intent;
    }

    @Override
    protected PersonalInfomationPresenter initPresenter() {
        return new PersonalInfomationPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("个人信息");
        // Without a stored token the screen fills nothing and asks for login; with one, it fills
        // the views and prepares the popups.
        String token = Hawk.get("token");
        if (StringUtils.isNotEmpty(token)) {
            Intent intent = getIntent();
            if (intent != null) {
                mPersonalResult = (PersonalResult) intent.getSerializableExtra("personalResult");
                // Returning here also skips creating the popups and the image cache directory
                // below.
                if (mPersonalResult == null) return;
                String img = mPersonalResult.getImages();
                String nickName = mPersonalResult.getNickName();
                String sex = mPersonalResult.getSex();
                String birthday = mPersonalResult.getBirthday();
                String createtime = mPersonalResult.getCreatetime();
                // Circle crop with both caches skipped, so the avatar is fetched again on each
                // visit instead of reusing a cached picture.
                RequestOptions options = RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(mContext)
                        .load(img)
                        .apply(options)
                        .into(mIvHeader);
                mTvNickName.setText(!StringUtils.isNotEmpty(nickName) ? "还没设置哦" : nickName);
                // Empty gives the placeholder, "01" gives 男, "02" gives 女, and any other value,
                // such as "03", gives 保密.
                mTvGender.setText(!StringUtils.isNotEmpty(sex) ? "还没设置哦" : "01".equals(sex) ? "男" : "02".equals(sex) ? "女" : "保密");
                mTvBirthday.setText(!StringUtils.isNotEmpty(birthday) ? "还没设置哦" : birthday);
                // The registration date has no placeholder; an empty value leaves the view blank.
                mTvRegisterDay.setText(!StringUtils.isNotEmpty(createtime) ? "" : createtime);
            }

            //   创建并初始化PopupWindow对话框
            menuNickNameWindow = new PpwUpdateNickName(mContext, updateNickNameOnClick);
            menuGenderWindow = new PpwUpdateGender(mContext, updateGenderOnClick);
            // The directory at Constants.PATH_IMG_CACHE is created if missing. Without external
            // storage only a toast is shown and the screen carries on.
            if (FileUtils.checkSD()) {
                File file = new File(Constants.PATH_IMG_CACHE);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                ToastUtil.shortShow("您的手机无储存卡");
            }
        } else {
            doReLogin("没有权限，请先登录");
        }
    }

    @OnClick({R.id.layout_nickname, R.id.layout_gender, R.id.layout_birth_day, R.id.tv_sex, R.id.tv_nick_name, R.id.layout_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_nickname:
                menuNickNameWindow.showAtLocation(mTvNickName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // toggleSoftInput flips the keyboard state, bringing it up for the nickname field
                // in the popup just shown.
                InputMethodManager imm = (InputMethodManager) mTvNickName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.layout_gender:
                menuGenderWindow.showAtLocation(mTvGender, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.layout_birth_day:
                // The current text is passed as it is. When it holds the placeholder instead of a
                // date, parsing fails in showPickerView and the picker opens on its default date.
                String birthDay = mTvBirthday.getText().toString();
                showPickerView(birthDay);
                break;
            case R.id.layout_header:
                List<String> blackList = new ArrayList<>();
                // Each permission in Constants.PHOTO_PERMISSIONS not yet granted is collected; one
                // missing permission is enough to hold back the picker.
                for (String permission : Constants.PHOTO_PERMISSIONS) {
                    int checkPermission = ActivityCompat.checkSelfPermission(this, permission);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        blackList.add(permission);
                    }
                }
                String[] blackArray = blackList.toArray(new String[blackList.size()]);
                int length = blackArray.length;
                if (length > 0) {
                    // Instead of a runtime request, the dialog points to the app's system
                    // settings. Only the type "sure" opens them; any other type does nothing here.
                    PayOrderDialog payOrderDialog = new PayOrderDialog(PersonalInformationActivity.this, "未获取相机、存储空间的使用权限，无法正常使用拍照SD卡存储权限功能。请您在应用设置中打开权限", "拒绝", "去设置", new PayOrderDialog.OnItemCheckedCommodityListener() {
                        @Override
                        public void onChecked(String type) {
                            if (StringUtils.isNotEmpty(type) && type.equals("sure")) {
                                Utils.toSelfSetting(PersonalInformationActivity.this);
                            }
                        }
                    });
                    payOrderDialog.show();
                } else {
                    updateIcon();
                }
                break;
        }
    }

    /**
     * 拍照或选择照片修改头像
     */
    private void updateIcon() {
        // The result comes back to onActivityResult under REQUEST_CODE_CHOOSE. The picker offers
        // images only and one selection, allows camera capture through the
        // "com.callenia.app.fileProvider" authority, crops a circle at 400 by 400, and keeps
        // portrait orientation.
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.callenia.app.fileProvider"))
                .maxSelectable(1)
                .isCrop(true)
                .cropOutPutX(400)
                .cropOutPutY(400)
                .cropStyle(CropImageView.Style.CIRCLE)
                .isCropSaveRectangle(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 时间选择器
     *
     * @param birthDay
     */
    private void showPickerView(String birthDay) {
        // The same format parses the shown birthday and formats the picked date, so display and
        // request share one pattern: picking 5 March 1990 sends "1990-03-05".
        final SimpleDateFormat gb = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        // A parse failure is only printed, leaving date null so the picker starts on its default.
        if (StringUtils.isNotEmpty(birthDay)) {
            try {
                date = gb.parse(birthDay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 时间选择器
        TimePickerBuilder tpv = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Sends the update straight away; the screen text changes only when the server
                // confirms.
                mBirthday = gb.format(date);
                mPresenter.doUpdateMemberBirthday(mBirthday);
            }
        });
        tpv.setLayoutRes(R.layout.view_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvMsg = v.findViewById(R.id.tv_msg);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel values to onTimeSelect above, which
                        // sends the update. Dismissing alone, as on cancel, sends nothing.
                        mPvCustomTime.returnData();
                        mPvCustomTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvCustomTime.dismiss();
                    }
                });

            }
        });

        //年月日时分秒 的显示与否
        tpv.setType(new boolean[]{true, true, true, false, false, false});
        // Tapping outside the picker closes it without sending a date.
        tpv.setOutSideCancelable(true);
        // 设置是否循环滚动
        tpv.isCyclic(true);
        tpv.setLabel("年", "月", "日", "", "", "");
        tpv.isCenterLabel(true);
        tpv.setDividerColor(Color.RED);
        // Only a parsed birthday moves the wheels; otherwise they keep the picker's default.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            tpv.setDate(calendar);
        }
        // Assigned only here, after setLayoutRes, but the button listeners read the field when
        // clicked, by which time it holds this picker.
        mPvCustomTime = tpv.build();
        mPvCustomTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match; a cancelled picker returns another result code and nothing is
        // uploaded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (CollectionUtil.isNotEmpty(pathList)) {
                // maxSelectable(1) in updateIcon allows one image, so only the first path is used.
                mImgPath = pathList.get(0);
                KLog.e("imgPath---" + mImgPath);
                if (StringUtils.isNotEmpty(mImgPath)) {
                    final File file = new File(mImgPath);
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The upload carries the form field "file" with the file's own name, as
                    // multipart/form-data.
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    mPresenter.doUploadFile(body);
                }
            }
        }
    }

    /**
     * 修改昵称成功
     *
     * @param data
     */
    @Override
    public void loadUpdateMemberNameSuccess(HttpResponseData data) {
        hideProgress();
        // The popup closes only once the server has answered, whatever the code says.
        menuNickNameWindow.dismiss();
        int code = data.getCode();
        String msg = data.getMsg();
        // Code -1 means the login expired and triggers re-login with the server message, 0 shows
        // the server message, and 1 is success. Any other code only hides progress and closes the
        // popup.
        switch (code) {
            case -1://(登录失效)
                doReLogin(msg);
                break;
            case 0://(失败)
                showMsg(msg);
                break;
            case 1://(成功)
                showMsg("昵称修改成功");
                // Posted so screens listening on RxBus can reload the member data.
                RxBus.getInstance().post(new EventUpdateData());
                if (StringUtils.isNotEmpty(mNickName)) {
                    mTvNickName.setText(mNickName);
                } else {
                    mTvNickName.setText("还没设置呢");
                }
                break;
        }
    }

    @Override
    public void loadUpdateMemberNameFail(String msg) {
        menuNickNameWindow.dismiss();
        hideProgress();
        showMsg(msg);
    }

    /**
     * 修改性别成功
     *
     * @param data
     */
    @Override
    public void loadUpdateMemberGenderSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case -1://(登录失效)
                doReLogin(msg);
                break;
            case 0://(失败)
                showMsg(msg);
                break;
            case 1://(成功)
                showMsg("性别修改成功");
                RxBus.getInstance().post(new EventUpdateData());
                // mGender was set by updateGenderOnClick just before the request, so it holds "01"
                // or "02" here.
                switch (mGender) {
                    case "01":
                        mTvGender.setText("男");
                        break;
                    case "02":
                        mTvGender.setText("女");
                        break;
                    default:
                        mTvGender.setText("保密");
                        break;
                }
                break;
        }
    }

    @Override
    public void loadUpdateMemberGenderFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * 更改出生日期成功
     *
     * @param data
     */
    @Override
    public void loadUpdateMemberBirthdaySuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case -1://(登录失效)
                doReLogin(msg);
                break;
            case 0://(失败)
                showMsg(msg);
                break;
            case 1://(成功)
                showMsg("出生日期修改成功");
                RxBus.getInstance().post(new EventUpdateData());
                // mBirthday was set by the picker before sending, in yyyy-MM-dd form.
                if (StringUtils.isNotEmpty(mBirthday)) {
                    mTvBirthday.setText(mBirthday);
                } else {
                    mTvBirthday.setText("");
                }
                break;
        }
    }

    @Override
    public void loadUpdateMemberBirthdayFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * 头像上传成功
     */
    @Override
    public void loadUploadFileSuccess(HttpResponseData httpResponseData) {
        hideProgress();
        int code = httpResponseData.getCode();
        String msg = httpResponseData.getMsg();
        switch (code) {
            case -1://(登录失效)
                doReLogin(msg);
                break;
            case 0://(失败)
                showMsg(msg);
                break;
            case 1://(成功)
                // Unlike the other success paths, no message is shown; the new avatar serves as
                // the feedback.
                RxBus.getInstance().post(new EventUpdateData());
                RequestOptions options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                // Loads the local cropped file from mImgPath, not a server address, with caching
                // off so the old picture is not reused.
                Glide.with(mContext)
                        .load(new File(mImgPath))
                        .apply(options)
                        .into(mIvHeader);
                break;
        }
    }

    @Override
    public void loadUploadFileFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_information_layout;
    }
}
