/*
 * Drop-down popup showing a fixed set of clothing tags in a TagFlowLayout, plus an "all orders"
 * row. Tapping a tag shows its text as a toast and closes the popup. Tapping the row closes it and
 * passes position 0 and the row's text to the callback set with setOnClick. The popup is as wide
 * as the screen, half as tall, and closes on an outside touch.
 */
package com.callenia.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callenia.app.R;
import com.callenia.app.widget.FlowLayout;
import com.callenia.app.widget.TagAdapter;
import com.callenia.app.widget.TagFlowLayout;

/**<br>
 * 商品下拉标签弹出窗
 */
public class CommodityPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context = null;
    private View contentView = null;

    private int w;
    private int h;
    private TagFlowLayout mFlowLayout;
    /**
     * Optional; when it is null, a row tap only dismisses the popup.
     */
    private CommodityPopwCallBack mCommodityPopwCallBack = null;    // 回调接口
    private RelativeLayout allOrederLayout;
    private TextView allOrderText;

    /**
     * Tag positions from the flow layout index into this array, both for rendering and for the
     * toast text.
     */
    private String[] mVals = new String[]
            {"衬衫", "休闲裤", "毛衣", "运动鞋", "牛仔裤", "高跟鞋", "皮鞋", "板鞋"};

    public CommodityPopWindow(Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.commodity_pop_layout, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 获得窗口宽高
        w = context.getWindowManager().getDefaultDisplay().getWidth();
        h = context.getWindowManager().getDefaultDisplay().getHeight();
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h / 2);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        init();
    }

    private void init() {
        mFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.tag_flowlayout);
        allOrederLayout = (RelativeLayout) contentView.findViewById(R.id.layout_all_order);
        allOrderText = (TextView) contentView.findViewById(R.id.tv_all_order);
        allOrederLayout.setOnClickListener(this);
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            private final LayoutInflater mInflater = LayoutInflater.from(context);

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The parent is passed only to resolve layout params; attachToRoot is false, so
                // the flow layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Toast.makeText(context, mVals[position], Toast.LENGTH_SHORT).show();
                dismiss();
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    public void showPopupWindow(View parent) {
        // Calls while the popup is already showing do nothing.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_all_order:
                // The popup closes before the callback runs.
                dismiss();
                if (mCommodityPopwCallBack != null)
                    mCommodityPopwCallBack.onClickButton(0, allOrderText.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 添加回调
     */
    public void setOnClick(CommodityPopwCallBack commodityPopwCallBack) {
        this.mCommodityPopwCallBack = commodityPopwCallBack;
    }

    /**
     * 弹出窗回调函数接口
     */
    public interface CommodityPopwCallBack {
        void onClickButton(int position, String text);
    }
}
