/*
 * A centred information dialog whose only action, the btn_sure button, cancels it. ButterKnife
 * binding in onCreate wires that button to onClick.
 */
package com.callenia.app.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

/**
 * <p>描述：说明对话框，点击"知道了"关闭</p>
 */
public class QuestionDialog extends AppCompatDialog {

    public QuestionDialog(Activity context) {
        super(context, R.style.dialog_style_btm_in_btm_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_question);
        // With no bound fields, this binding only attaches the btn_sure click handler.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        // The clicked view is not checked, because btn_sure is the only view routed here.
        cancel();
    }
}
