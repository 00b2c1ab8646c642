/*
 * The view contract presenters call into to show a message and to show or hide a progress
 * indicator.
 */
package com.callenia.app.base;

public interface BaseView {

    void showMsg(String msg);

    void showProgress();

    void hideProgress();
}
