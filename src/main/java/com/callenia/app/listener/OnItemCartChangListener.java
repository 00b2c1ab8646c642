/*
 * Declares one no-argument void callback, onItemUpdate, that implementers supply and callers
 * invoke.
 */
package com.callenia.app.listener;

public interface OnItemCartChangListener {
    public void onItemUpdate();
}
