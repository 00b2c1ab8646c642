/*
 * Centered confirmation dialog whose title holds a fixed question and which offers two buttons.
 * Each button reports its choice to the listener given in the constructor as the string "sure" or
 * "cancel" and then closes the dialog with cancel(). The listener is called on every click without
 * a null check, so it must be supplied.
 */
package com.callenia.app.ui.my.widget;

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
 * 退出登录
 */
public class LoginOutDialog extends AppCompatDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    private Context context;
    /**
     * 按钮监听
     */
    private OnItemCheckedCommodityListener listener;
    private String cancel = "";
    private String sure = "";

    /**
     * 需要的参数初始化
     *
     * @param context              上下文
     * @param onItemCheckListener
     */

    public LoginOutDialog(Context context, OnItemCheckedCommodityListener onItemCheckListener) {
        // The dialog_style_btm_in_btm_out theme is applied through the AppCompatDialog
        // constructor.
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.context = context;
        this.listener = onItemCheckListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popuwindow_diaog_05);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        tv_title.setText("您正在注销线上店长身份，\n是否继续该操作？");
        // The window fills the screen width, wraps its content height and is centered; the null
        // check skips this when no window exists.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置布局显示的位置
            getWindow().setGravity(Gravity.CENTER);
        }

    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // The listener hears the choice before the dialog closes.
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

    /**
     * Callback that receives "sure" or "cancel" from onClick.
     */
    public interface OnItemCheckedCommodityListener {
        public void onChecked(String result);
    }

}
