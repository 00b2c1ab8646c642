/*
 * A centred dialog that shows a phone number and takes a percentage. Either button reports to the
 * listener passed to the constructor and then cancels the dialog. "sure" carries the trimmed text
 * typed into the field, and "cancel" carries an empty string.
 */
package com.callenia.app.ui.my.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

/**
 * 设置线上店长的分成比例
 */
public class SetPercentDialog extends AppCompatDialog {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_percent)
    EditText et_percent;
    /**
     * Shown in tv_phone once onCreate has bound the layout.
     */
    private String phone;
    /**
     * 按钮监听
     */
    private OnItemCheckedCommodityListener listener;

    public SetPercentDialog(Context context, String phone, OnItemCheckedCommodityListener onItemCheckListener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.phone = phone;
        this.listener = onItemCheckListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_percent);
        // Binding must follow setContentView so that the views exist, which is why tv_phone is
        // filled only after this call.
        ButterKnife.bind(this);
        tv_phone.setText(phone);
        if (getWindow() != null) {
            // Makes the window full width with a height that wraps its content. getWindow is
            // null-checked before use.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // The percent is passed as unparsed text, so the listener has to validate it. An
                // empty field arrives as an empty string.
                listener.onChecked("sure", et_percent.getText().toString().trim());
                cancel();
                break;
            case R.id.btn_cancel:
                listener.onChecked("cancel", "");
                cancel();
                break;
            default:
                break;
        }
    }

    public interface OnItemCheckedCommodityListener {
        public void onChecked(String action, String percent);
    }
}
