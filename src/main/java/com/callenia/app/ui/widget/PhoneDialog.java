/*
 * A centred dialog that shows a title and a phone number and reports which of its two buttons was
 * pressed. The constructor stores the texts, onCreate sets the layout, binds views and fills them,
 * and each button sends "cancel" or "sure" to the listener before cancelling.
 */
package com.callenia.app.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

/**
 * <p>描述：拨打电话确认对话框</p>
 */
public class PhoneDialog extends AppCompatDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private String title;
    private String phone;

    private OnItemCheckedCommodityListener listener;

    /**
     * Uses the same dialog_style_btm_in_btm_out style as the other dialogs here.
     */
    public PhoneDialog(Context context, String title, String phone, OnItemCheckedCommodityListener listener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.title = title;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        // Binding must happen after setContentView, because the views are looked up in the window
        // content.
        ButterKnife.bind(this);
        // The texts are applied once here, so they are fixed when the dialog is first created.
        tv_title.setText(title);
        tv_phone.setText(phone);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * The buttons are not fields here; ButterKnife finds them by id only to attach the click
     * handler.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The listener is told before cancel(), and neither branch checks it for null.
                listener.onChecked("cancel");
                cancel();
                break;
            case R.id.btn_sure:
                listener.onChecked("sure");
                cancel();
                break;
        }
    }

    public interface OnItemCheckedCommodityListener {
        void onChecked(String text);
    }
}
