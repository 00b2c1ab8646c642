/*
 * Full-width dialog at the bottom of the screen showing the pop_services_desc layout, closed by
 * tapping btn_sure.
 */
package com.callenia.app.ui.commodity.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

public class ExplainServiceDialog extends AppCompatDialog{


    public ExplainServiceDialog(Context context) {
        super(context, R.style.dialog_style_btm_in_btm_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_services_desc);

        ButterKnife.bind(this);
        // Sizing only happens when a window exists; it sets full width with content height,
        // anchored at the bottom.
        if (getWindow() != null) {
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }

    }

    /**
     * The sole case is btn_sure, which cancels the dialog and so also fires any cancel listener.
     */
    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                cancel();
                break;
        }
    }
}
