/*
 * Issues the comment-list screen's three requests and hands each raw response, or an error
 * message, to the matching view callback. The requests are one page of comments for a goods item
 * with filter parameters, the per-filter counts, and a like. Each call reads the stored "token"
 * from Hawk as the header, applies the shared TransformUtils transformer, and registers the
 * subscription through addSubscribe.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class CommentListPresenter extends RxPresenter<CommentListtract.View>
      implements CommentListtract.Presenter {

   @Override
   public void selectCurrentPage(String goodsId, int page, Map<String, String> map) {

      // Progress is shown here but hidden only by the view's page callbacks.
      mView.showProgress();
      String header = Hawk.get("token");
      // The caller's map is passed along as given, so the keys it holds at call time are the ones
      // sent; the activity passes an empty map for the unfiltered list.
      addSubscribe(RetrofitManager.getInstance(1).selectCommentPage(header, goodsId, page, map)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseBean>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  mView.loadSelectCurrentPageFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseBean bean) {
                  mView.loadSelectCurrentPageSuccess(bean);
               }
            }));
   }

   @Override
   public void selectCommentNum(String goodsId) {

      // No progress is shown for the count request, which matches selectCommentNumSuccess never
      // hiding any.
      String header = Hawk.get("token");
      addSubscribe(RetrofitManager.getInstance(1).selectCommentNum(header, goodsId)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData<DataModel>>() {
               @Override
               public void onCompleted() {
                  KLog.d();
               }

               @Override
               public void onError(Throwable e) {
                  KLog.e(e.toString());
                  // On error the view gets selectCommentNumFail with a message from
                  // HttpResponceCode, and no filter tabs are built.
                  mView.selectCommentNumFail(HttpResponceCode.getOnErrorMsg(e));
               }

               @Override
               public void onNext(HttpResponseData<DataModel> data) {
                  mView.selectCommentNumSuccess(data);
               }
            }));
   }

   @Override
   public void zan(String id) {
      // Same path as the like call in CommentDetailPresenter, but the result goes to this screen's
      // zanSuccess or zanFail.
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
}
