/*
 * A dialog at the bottom of the screen offering two share modes. Tapping either button passes a
 * fixed key, url or pic, to the listener and then cancels the dialog.
 */
package com.callenia.app.ui.commodity.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;

public class ChooseShareDialog extends AppCompatDialog {

    /**
     * Must be non-null, because both buttons call it without a check.
     */
    private OnItemCheckedCommodityListener onItemCheckedCommodityListener;


    public interface OnItemCheckedCommodityListener {
        void onChecked(String str);
    }


    public ChooseShareDialog(Context context, OnItemCheckedCommodityListener onItemCheckedCommodityListener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.onItemCheckedCommodityListener = onItemCheckedCommodityListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_share);
        ButterKnife.bind(this);
        if (getWindow() != null) {
            // Full width, content height, pinned to the bottom edge, the same as CardListDialog
            // and CommodityChangeDialog.
            getWindow().setLayout(-1, -2);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @OnClick({R.id.btn_share_url, R.id.btn_share_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share_url:
                // The listener runs before cancel(), so it receives the choice while the dialog is
                // still showing.
                onItemCheckedCommodityListener.onChecked("url");
                cancel();
                break;
            case R.id.btn_share_pic:
                onItemCheckedCommodityListener.onChecked("pic");
                cancel();
                break;
        }
    }


}
