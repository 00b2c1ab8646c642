/*
 * Popup for choosing a gender. It inflates its layout and sends clicks on both option buttons to
 * the single listener from the caller, which tells them apart by view id. The popup spans the
 * screen width, wraps its height, and closes on a touch outside.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.callenia.app.R;

/**
 * <p>描述：修改性别弹出窗，男（R.id.btn_take_photo）、女（R.id.btn_pick_photo）交给传入的监听处理</p>
 */
public class PpwUpdateGender extends PopupWindow {

    public PpwUpdateGender(Context context, View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ppw_update_gender, null);
        contentView.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_pick_photo).setOnClickListener(onClickListener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup receive key events, so back closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
