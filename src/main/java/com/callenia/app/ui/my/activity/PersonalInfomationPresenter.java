/*
 * Turns each profile edit from the screen into one authenticated request and passes the reply back
 * to the view. Every public method runs in the same order: show progress on the view, read the
 * stored "token" from Hawk, start the request through RetrofitManager with the default schedulers,
 * and register the subscription with addSubscribe. A reply that arrives goes unchanged to the
 * matching success callback, which checks the server's result code. A thrown error is turned into
 * text by HttpResponceCode.getOnErrorMsg and goes to the matching fail callback. The view hides
 * progress in those callbacks.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import okhttp3.MultipartBody;

import rx.Subscriber;

/**
 * @ClassName PersonalInfomationPresenter
 */
public class PersonalInfomationPresenter extends RxPresenter<PersonalInformationContract.View> implements PersonalInformationContract.Presenter{

    @Override
    public void doUpdateMemberNickName(String nickName) {
        mView.showProgress();
        // The token is read again on every call, so the request uses whatever token is stored at
        // that moment.
        String token = Hawk.get("token");
        // The same doUpdateMember call serves nickname, gender and birthday. Only the field being
        // changed is filled and the other two are passed as empty strings; here the nickname is in
        // the second position.
        addSubscribe(RetrofitManager.getInstance(1).doUpdateMember(token, nickName, "", "")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        // Only logs, because the view has already been told the outcome from
                        // onNext or onError.
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Network and parsing failures arrive here instead of in onNext, so the
                        // view gets a readable message instead of the exception.
                        mView.loadUpdateMemberNameFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        // A delivered reply may still report failure or an expired login through
                        // its code; the view checks that, so onNext does not.
                        mView.loadUpdateMemberNameSuccess(data);
                    }
                }));
    }

    @Override
    public void doUpdateMemberGender(String gender) {
        mView.showProgress();
        String token = Hawk.get("token");
        // Gender goes in the third position, with nickname and birthday left empty.
        addSubscribe(RetrofitManager.getInstance(1).doUpdateMember(token, "", gender, "")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadUpdateMemberGenderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        mView.loadUpdateMemberGenderSuccess(data);
                    }
                }));
    }

    @Override
    public void doUpdateMemberBirthday(String birthday) {
        mView.showProgress();
        String token = Hawk.get("token");
        // Birthday goes in the fourth position, as the yyyy-MM-dd text built by the activity's
        // date picker.
        addSubscribe(RetrofitManager.getInstance(1).doUpdateMember(token, "", "", birthday)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadUpdateMemberBirthdayFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        mView.loadUpdateMemberBirthdaySuccess(data);
                    }
                }));
    }

    /**
     * 文件上传
     *
     * @param part
     */
    @Override
    public void doUploadFile(MultipartBody.Part part) {
        mView.showProgress();
        String token = Hawk.get("token");
        // The activity builds this part from the cropped image file, under the form field name
        // "file".
        addSubscribe(RetrofitManager.getInstance(1).doUploadFile(token, part)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadUploadFileFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        mView.loadUploadFileSuccess(data);
                    }
                }));
    }

}
