/*
 * Fragment counterpart of RootActivity tied to the view lifecycle: onAttach stores the context,
 * onCreateView inflates and binds, onViewCreated attaches the presenter and runs initEventAndData,
 * and onDestroyView releases them. A new end signal is made for each view, handed to RxBus only
 * while initEventAndData runs, and emitted when that view is destroyed.
 */
package com.callenia.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.TitleUtil;
import com.callenia.app.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Fragment 基类：onCreateView 加载布局并绑定，onViewCreated 创建 Presenter 后 initEventAndData，onDestroyView 释放
 */
public abstract class RootFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    protected TitleUtil mTitle;
    protected Subscription mSubscription;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    /**
     * Recreated in every onViewCreated, so a fragment whose view is rebuilt gets a fresh signal
     * for each view.
     */
    private PublishSubject<Object> mViewEnd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Casts the host to AppCompatActivity, so fragments built on this class need an
        // AppCompatActivity host.
        mTitle = new TitleUtil((AppCompatActivity) getActivity(), rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view, after the views are bound, and detached again in onDestroyView.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mViewEnd = PublishSubject.create();
        // The value returned here is restored after initEventAndData, so mViewEnd is in effect
        // only during that call.
        Observable<Object> outer = RxBus.getInstance().setScreenEnd(mViewEnd);
        initEventAndData();
        RxBus.getInstance().setScreenEnd(outer);
    }

    protected abstract T initPresenter();

    protected abstract int getLayoutId();

    protected void initEventAndData() {
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Emits before unbinding, while the bound views are still set.
        mViewEnd.onNext(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            // Uses the host activity as the dialog context; the dialog is built once and reused.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 登录失效：提示，清除 token，重新登录
     */
    public void doReLogin(String msg) {
        // Same relogin steps as the activity version: message, delete "token" from Hawk, start
        // LoginActivity in relogin mode.
        showMsg(msg);
        Hawk.delete("token");
        startActivity(LoginActivity.newIndexIntent(mContext, LoginActivity.INTENT_TYPE_RELOGIN));
    }
}
