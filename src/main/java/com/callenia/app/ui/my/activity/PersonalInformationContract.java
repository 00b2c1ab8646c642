/*
 * Declares both sides of the personal information screen. The presenter starts one request per
 * editable field and reports back through one success and one fail method on the view for that
 * field. Success methods receive the raw reply, whose code the view checks; fail methods receive a
 * message already made readable.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

import okhttp3.MultipartBody;

/**
 * @ClassName PersonalInformationContract
 */
public interface PersonalInformationContract {
    interface View extends BaseView {

        /**
         * 修改昵称成功
         * @param httpResponseData
         */
        void loadUpdateMemberNameSuccess(HttpResponseData httpResponseData);

        /**
         * 修改昵称失败
         * @param error
         */
        void loadUpdateMemberNameFail(String error);

        /**
         * 修改性别成功
         * @param httpResponseData
         */
        void loadUpdateMemberGenderSuccess(HttpResponseData httpResponseData);

        /**
         * 修改性别失败
         * @param error
         */
        void loadUpdateMemberGenderFail(String error);

        /**
         * 修改出生日期成功
         * @param httpResponseData
         */
        void loadUpdateMemberBirthdaySuccess(HttpResponseData httpResponseData);

        /**
         * 修改出生日期失败
         * @param error
         */
        void loadUpdateMemberBirthdayFail(String error);

        /**
         * 上传头像成功
         * @param httpResponseData
         */
        void loadUploadFileSuccess(HttpResponseData httpResponseData);

        /**
         * 上传头像失败
         * @param error
         */
        void loadUploadFileFail(String error);
    }

    /**
     * Implemented by PersonalInfomationPresenter. The activity sends gender as "01" or "02",
     * birthday as a yyyy-MM-dd string, and the avatar as a multipart part named "file".
     */
    interface Presenter extends BasePresenter<View> {
        void doUpdateMemberNickName(String nickName);

        void doUpdateMemberGender(String gender);

        void doUpdateMemberBirthday(String birthday);

        void doUploadFile(MultipartBody.Part part);
    }
}
