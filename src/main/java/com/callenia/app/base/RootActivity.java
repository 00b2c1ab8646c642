/*
 * Base for screens: onCreate sets the layout, binds views, builds the title helper and presenter,
 * then runs initEventAndData, and onDestroy releases these again. While initEventAndData runs,
 * mEnd is handed to RxBus as the screen-end signal, and onDestroy emits on it. Subclasses supply
 * the presenter and layout id and may override initEventAndData.
 */
package com.callenia.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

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
 * 界面基类：布局、ButterKnife、标题栏、Presenter
 */
public abstract class RootActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Null when initPresenter returns null; each use checks for that.
     */
    protected T mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    protected TitleUtil mTitle;
    /**
     * A single subscription subclasses may set; onDestroy cancels it if it is still active.
     */
    protected Subscription mSubscription;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    private final PublishSubject<Object> mEnd = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the views it looks up do not exist
        // yet.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        mTitle = new TitleUtil(this, getWindow().getDecorView());
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The value returned here is restored right after initEventAndData, so mEnd is in place
        // only during that call.
        Observable<Object> outer = RxBus.getInstance().setScreenEnd(mEnd);
        initEventAndData();
        RxBus.getInstance().setScreenEnd(outer);
    }

    protected abstract T initPresenter();

    protected abstract int getLayoutId();

    protected void initEventAndData() {
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Emits this activity as the end-of-screen signal before the framework tears it down.
        mEnd.onNext(this);
        super.onDestroy();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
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
        // Shows the message, deletes the stored "token" from Hawk, then opens LoginActivity in
        // relogin mode; this activity itself is not finished here.
        showMsg(msg);
        Hawk.delete("token");
        startActivity(LoginActivity.newIndexIntent(mContext, LoginActivity.INTENT_TYPE_RELOGIN));
    }

    public String getTextOfEditText(EditText editText) {
        // Leading and trailing whitespace is removed, so an all-space entry becomes an empty
        // string.
        return editText.getText().toString().trim();
    }
}
