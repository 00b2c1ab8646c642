// Stand-in for the password input dialog (com.fizzer.doraemon.passwordinputdialog), not served by any registry: only the members this app calls.
// Shows title, subtitle, amount, a 6-digit password field and "忘记密码？"; when the sixth digit is typed the dialog
// closes and hands the amount and the password to the DialogCompleteListener.
package com.fizzer.doraemon.passwordinputdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fizzer.doraemon.passwordinputdialog.impl.DialogCompleteListener;

public class PassWordDialog extends Dialog {
    private static final int PASSWORD_LENGTH = 6;

    private final TextView mTitle;
    private final TextView mSubTitle;
    private final TextView mMoney;
    private DialogCompleteListener mCompleteListener;

    public PassWordDialog(Context context, final OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitle = addText(root);
        mSubTitle = addText(root);
        mMoney = addText(root);
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setEms(PASSWORD_LENGTH);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    dismiss();
                    mCompleteListener.dialogCompleteListener(mMoney.getText().toString(), s.toString());
                }
            }
        });
        root.addView(input);
        TextView forget = addText(root);
        forget.setText("忘记密码？");
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onForgetCilck();
            }
        });
        setContentView(root);
    }

    public PassWordDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public PassWordDialog setSubTitle(String subTitle) {
        mSubTitle.setText(subTitle);
        return this;
    }

    public PassWordDialog setMoney(String money) {
        mMoney.setText(money);
        return this;
    }

    public PassWordDialog setCompleteListener(DialogCompleteListener completeListener) {
        mCompleteListener = completeListener;
        return this;
    }

    private TextView addText(LinearLayout root) {
        TextView text = new TextView(getContext());
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        root.addView(text);
        return text;
    }

    public interface OnClickListener {
        void onForgetCilck();
    }
}
