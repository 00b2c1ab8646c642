/*
 * Callback that receives the checked items as a list of strings.
 */
package com.callenia.app.ui.commodity.widget;

import java.util.List;

public interface OnItemCheckedListener {

    void onChecked(List<String> items);
}
