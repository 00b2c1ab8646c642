/*
 * Handles the write side of reviews: uploading a multipart file, submitting a scored review, and
 * adding a follow-up review. Each call shows progress, reads the stored "token" from Hawk as the
 * header, and builds the request from RetrofitManager with the shared TransformUtils transformer.
 * It then registers the subscription through addSubscribe and reports the raw response or an error
 * message to the view.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class CommentPresenter extends RxPresenter<CommentContract.View>
      implements CommentContract.Presenter {

   /**
    * Takes one prepared MultipartBody.Part per call, so several files need several calls, each
    * ending in loadUploadFileSuccess or loadUploadFileFail.
    */
   @Override
   public void doUploadMultiFile(MultipartBody.Part part) {
      mView.showProgress();
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).doUploadMultiFile(header, part)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseBean>() {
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
               public void onNext(HttpResponseBean bean) {
                  mView.loadUploadFileSuccess(bean);
               }
            }));
   }

   /**
    * The three scores and the two flags are forwarded as given, with no range checks in this
    * method. Images and videos each travel as a single string.
    */
   @Override
   public void insertComment(String orderGoodsId, int descScore, int logisticsScore, int serviceScore,int isAnony, int isShare,String content, String commentImages, String videos) {
      mView.showProgress();
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).insertComment(header,  orderGoodsId,  descScore,  logisticsScore,  serviceScore, isAnony, isShare, content,  commentImages, videos)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  mView.insertCommentFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseData bean) {
                  mView.insertCommentSuccess(bean);
               }
            }));
   }

   /**
    * Sends only the content and images for an order goods id, without scores or flags.
    */
   @Override
   public void insertAdditionalConment(String orderGoodsId, String content, String commentImages) {
      mView.showProgress();
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).insertAdditionalConment(header,  orderGoodsId,  content,  commentImages)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  // The follow-up request reuses insertCommentFail and insertCommentSuccess, so
                  // the view receives the same callbacks for both kinds of review and cannot tell
                  // them apart by callback alone.
                  mView.insertCommentFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseData bean) {
                  mView.insertCommentSuccess(bean);
               }
            }));
   }
}
