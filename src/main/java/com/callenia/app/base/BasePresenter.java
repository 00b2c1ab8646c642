/*
 * Contract for presenters: attachView hands them their view and detachView releases it when the
 * screen goes away.
 */
package com.callenia.app.base;

public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
