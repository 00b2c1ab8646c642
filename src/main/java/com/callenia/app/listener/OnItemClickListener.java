/*
 * Declares one callback that receives an Android View and an int position and returns nothing.
 */
package com.callenia.app.listener;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
