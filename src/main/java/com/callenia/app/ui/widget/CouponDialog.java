/*
 * Centered, full-width dialog holding a text field. Either button passes "cancel" or "sure",
 * together with that field, to the listener and then closes the dialog. Handing over the EditText
 * lets the caller read whatever was typed at the moment of the tap.
 */
package com.callenia.app.ui.widget;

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
 * <p>描述：优惠券对话框</p>
 */
public class CouponDialog extends AppCompatDialog {

    /**
     * Bound to R.id.tv_content, so the view under that id in the layout must be an EditText.
     */
    @BindView(R.id.tv_content)
    EditText et_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context context;

    /**
     * Invoked without a null check, so it must be non-null.
     */
    private OnItemCheckedCommodityListener listener;

    public CouponDialog(Context context, OnItemCheckedCommodityListener listener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popuwindow_diaog_03);
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The field is passed before cancel(), so its text can still be read in the
                // callback.
                listener.onChecked("cancel",et_phone);
                cancel();
                break;
            case R.id.btn_sure:
                listener.onChecked("sure",et_phone);
                cancel();
                break;
        }
    }

    /**
     * Separate from AddressGuideDialog's interface of the same name; this one also receives the
     * field.
     */
    public interface OnItemCheckedCommodityListener {
        void onChecked(String text, EditText editText);
    }
}
