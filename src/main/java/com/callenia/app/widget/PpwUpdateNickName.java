/*
 * Popup for entering a new nickname. The caller's listener handles the submit button and can read
 * the typed text through getNickName. The popup spans the screen width, wraps its height, and
 * closes on a touch outside.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.callenia.app.R;

/**
 * <p>描述：修改昵称弹出窗，点击提交（R.id.iv_submit）交给传入的监听处理</p>
 */
public class PpwUpdateNickName extends PopupWindow {
    private EditText etNickName;

    public PpwUpdateNickName(Context context, View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ppw_update_nick_name, null);
        etNickName = (EditText) contentView.findViewById(R.id.et_nick_name);
        contentView.findViewById(R.id.iv_submit).setOnClickListener(onClickListener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        // Resize mode shrinks the window when the keyboard opens, so the input and submit button
        // stay visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public String getNickName() {
        // Leading and trailing whitespace is removed, so a blank entry returns an empty string.
        return etNickName.getText().toString().trim();
    }
}
