/*
 * Binds each GoodsSellOrderResult row of the online member list, showing avatar, name, share
 * ratio, join time, number and team size. It also wires a "more" icon that opens a small popup
 * menu just below that icon. The popup dims the host Activity window through backgroundAlpha, and
 * its dismiss listener sets the window back to full opacity. Its two buttons pass the row position
 * captured at bind time to the OnButtonClickLister given to setOnButtonClickLister, then close the
 * popup, so that listener must be registered before any popup button is tapped.
 */
package com.callenia.app.ui.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.widget.CircleImageView;

public class OnLineListManagerAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {


    /**
     * Kept as an Activity rather than a plain Context because backgroundAlpha needs its Window;
     * image loading uses the inherited mContext instead.
     */
    private Activity context;

    public OnLineListManagerAdapter(Activity context) {
        super(R.layout.activity_online_manager_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        // Position is read once at bind time and captured by the click listener, so the callbacks
        // get the position the row had when it was last bound.
        final int position = helper.getLayoutPosition();
        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        TextView tvPercent = (TextView) helper.getView(R.id.tv_percent);
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvId = (TextView) helper.getView(R.id.tv_id);
        final CircleImageView ivHeader = (CircleImageView) helper.getView(R.id.iv_header);
        final ImageView ivMore = (ImageView) helper.getView(R.id.iv_more);


        Glide.with(mContext).load(item.getUserImg()).into(ivHeader);

        tvPhone.setText(item.getUserName());
        tvPercent.setText("分成比例：" + item.getScale());
        tvTime.setText("加入时间：" + item.getCreateDateLabel());
        tvId.setText(item.getNumber());
        tvNumber.setText("团队人数：" + item.getUserNum());


        // Each tap anchors the popup to this row's own ivMore view.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ivMore, position);

            }
        });
    }

    /**
     * Changes the alpha of the whole Activity window, not just the list, so 0.4 makes everything
     * behind the popup translucent and 1 makes it opaque again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }


    public void showDialog(ImageView view, final int position) {
        // Inflated with a null parent, so the popup's size comes from the width and height given
        // to the PopupWindow below rather than from the layout's root params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_small, null);
        Button btnUpdate = (Button) contentView.findViewById(R.id.btn_update);
        Button btnUnbind = (Button) contentView.findViewById(R.id.btn_unbind);

        // The final true makes the popup focusable, so a touch outside it or the back key
        // dismisses it and runs the dismiss listener.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // Dimming happens just before the popup is shown; the matching restore is in the dismiss
        // listener, so closing the popup by any route brings the window back to alpha 1.
        backgroundAlpha(0.4f);

        popupWindow.showAsDropDown(view);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Each button first reports the row position, then dismisses, which in turn triggers the
        // alpha restore.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onButtonClickLister.onButtonUpdateClick(position);

                popupWindow.dismiss();

            }
        });
        btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onButtonClickLister.onButtonUnBindClick(position);

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Single receiver for both popup actions; it stays null until setOnButtonClickLister is
     * called, and the button handlers call it directly.
     */
    private OnButtonClickLister onButtonClickLister;

    public void setOnButtonClickLister(OnButtonClickLister onButtonClickLister) {
        this.onButtonClickLister = onButtonClickLister;
    }

    /**
     * Both callbacks receive the adapter layout position of the row whose menu was opened, not an
     * item id.
     */
    public interface OnButtonClickLister {
        void onButtonUpdateClick(int posion);

        void onButtonUnBindClick(int posotion);

    }
}
