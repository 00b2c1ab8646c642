/*
 * A centred confirmation dialog that shows a message and reports which of its two buttons was
 * pressed. The text is stored by the constructor and written to the views in onCreate, after
 * ButterKnife has bound them. Each button sends a fixed word to the listener and then cancels the
 * dialog.
 */
package com.callenia.app.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

/**
 * <p>描述：确认对话框（内容、取消、确定）</p>
 */
public class PayOrderDialog extends AppCompatDialog {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    /**
     * The three texts are read only in onCreate, so they must be given through the constructor
     * before the dialog is shown.
     */
    private String content;
    private String cancelText;
    private String sureText;

    private OnItemCheckedCommodityListener listener;

    public PayOrderDialog(Context context, String content, OnItemCheckedCommodityListener listener) {
        // Passes null for both button texts, so the buttons keep the labels from the layout.
        this(context, content, null, null, listener);
    }

    public PayOrderDialog(Context context, String content, String cancelText, String sureText, OnItemCheckedCommodityListener listener) {
        // Uses the dialog_style_btm_in_btm_out style.
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_order);
        // Must follow setContentView, since the bound views are found in the window content just
        // set.
        ButterKnife.bind(this);
        tv_content.setText(content);
        // Null leaves the layout's own label in place.
        if (cancelText != null) {
            btn_cancel.setText(cancelText);
        }
        if (sureText != null) {
            btn_sure.setText(sureText);
        }
        // The window is stretched to full width and centred vertically; the null check skips this
        // if no window exists.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The listener gets "cancel" or "sure" before the dialog closes, so it must be
                // non-null for either button to work.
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
