/*
 * Sends four requests for a comment-detail screen and passes each outcome to a matching success or
 * fail callback on the attached view: loading a comment's detail, posting content, liking, and
 * loading a comment. Every method takes the same path: it shows progress, reads the stored "token"
 * from Hawk as the request header, builds the call from RetrofitManager, applies the shared
 * TransformUtils transformer, and registers the subscription through addSubscribe. Progress is
 * never hidden here, so the view's success and fail callbacks must hide it.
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

import rx.Subscriber;

/**
 * Each method calls mView straight away, so RxPresenter must have attached the view before any
 * request is made.
 */
public class CommentDetailPresenter extends RxPresenter<CommentDetailtract.View>
      implements CommentDetailtract.Presenter {

   @Override
   public void selectCommentDetail(String commentId, int position) {
      mView.showProgress();
      String header = Hawk.get("token");
      // The position argument is forwarded unchanged as the third request argument; the contract
      // names this parameter pageIndex.
      addSubscribe(RetrofitManager.getInstance(1).selectCommentDetail(header, commentId, position)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseBean>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  // Only errors raised by the stream arrive here, turned into a display message by
                  // HttpResponceCode. Any result code inside a delivered bean is left for the view
                  // to read in its success callback.
                  mView.selectCommentDetailFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseBean bean) {
                  mView.selectCommentDetailSuccess(bean);
               }
            }));
   }

   /**
    * Sends the given pid and content and hands the raw response bean to the view without checking
    * its code.
    */
   @Override
   public void insertCommentContent(String pid, String content) {
      mView.showProgress();
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).insertCommentContent(header, pid, content)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseBean>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  mView.insertCommentContentFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseBean bean) {
                  mView.insertCommentContentSuccess(bean);
               }
            }));
   }

   /**
    * Unlike the other three requests, the like response is typed as HttpResponseData, which
    * matches the view's zanSuccess parameter.
    */
   @Override
   public void zan(String id) {
      mView.showProgress();
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).zan(header, id)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  mView.zanFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseData date) {
                  mView.zanSuccess(date);
               }
            }));
   }

   /**
    * Follows the same path as selectCommentDetail but takes only an id, and reports through
    * selectCommentSuccess or selectCommentFail.
    */
   @Override
   public void selectComment(String id) {
      mView.showProgress();
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).selectComment(header, id)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseBean>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  mView.selectCommentFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseBean bean) {
                  mView.selectCommentSuccess(bean);
               }
            }));
   }
}
