/*
 * Presenter base that holds its view and collects Rx subscriptions; detachView clears the view and
 * cancels every subscription collected so far.
 */
package com.callenia.app.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 View，管理请求的订阅，detachView 时取消全部订阅
 */
public class RxPresenter<T> implements BasePresenter<T> {

    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscribe(Subscription subscription) {
        // Made on first use, so a presenter that never subscribes allocates nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeSubscription != null) {
            // A CompositeSubscription stays unsubscribed after this, and anything added to it
            // later is cancelled at once.
            mCompositeSubscription.unsubscribe();
        }
    }
}
