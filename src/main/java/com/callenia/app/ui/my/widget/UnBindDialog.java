/*
 * A centred two-button dialog. It inflates its layout and sizes the window to full width. Either
 * button reports "sure" or "cancel" to the listener passed to the constructor and then cancels the
 * dialog.
 */
package com.callenia.app.ui.my.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

/**
 * 解除绑定线上店长
 */
public class UnBindDialog extends AppCompatDialog {
    /**
     * 按钮监听
     */
    private OnItemCheckedCommodityListener listener;

    public UnBindDialog(Context context, OnItemCheckedCommodityListener onItemCheckListener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.listener = onItemCheckListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind);
        // No fields are bound here. The call only wires the two buttons to onClick, so it must
        // come after setContentView.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // The listener is called before cancel, so it runs while the dialog is still
                // showing.
                listener.onChecked("sure");
                cancel();
                break;
            case R.id.btn_cancel:
                listener.onChecked("cancel");
                cancel();
                break;
            default:
                break;
        }
    }

    public interface OnItemCheckedCommodityListener {
        public void onChecked(String result);
    }
}
