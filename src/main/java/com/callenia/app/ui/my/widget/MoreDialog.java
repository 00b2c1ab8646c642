/*
 * Centered two-choice dialog that reports "update" or "unbind" to the listener given in the
 * constructor and then closes itself with cancel(). It has no bound view fields, only the click
 * method wired by its binding class. The listener is called without a null check, so it must be
 * supplied.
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
 * 更新/解绑选择dialog
 */
public class MoreDialog extends AppCompatDialog {

    private Context context;
    /**
     * 按钮监听
     */
    private MoreDialog.OnItemCheckedCommodityListener listener;
    private String cancel = "";
    private String sure = "";

    /**
     * 需要的参数初始化
     *
     * @param context              上下文
     * @param onItemCheckListener
     */

    public MoreDialog(Context context, MoreDialog.OnItemCheckedCommodityListener onItemCheckListener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.context = context;
        this.listener = onItemCheckListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before ButterKnife.bind, since the binding looks the buttons up in it.
        setContentView(R.layout.dialog_small);
        ButterKnife.bind(this);
        // Full width, content height and centered; the null check skips this when no window
        // exists.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置布局显示的位置
            getWindow().setGravity(Gravity.CENTER);
        }

    }

    @OnClick({R.id.btn_update, R.id.btn_unbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // The listener is informed before the dialog closes, and any other view id does
                // nothing.
                listener.onChecked("update");
                cancel();
                break;
            case R.id.btn_unbind:
                listener.onChecked("unbind");
                cancel();
                break;
        }
    }

    /**
     * Callback that receives "update" or "unbind" from onClick.
     */
    public interface OnItemCheckedCommodityListener {
        public void onChecked(String result);
    }

}
