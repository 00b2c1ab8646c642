/*
 * A drop-down filter window that lists attribute groups in a RecyclerView through
 * CommoditySortAdapter. The adapter reports the current selection back here, where it is kept in
 * selectList. When the sure button is pressed, that list goes to the callback and the window
 * closes. setStringList must be called before refresh, because refresh uses the adapter that
 * setStringList creates. ButterKnife binding in the constructor fills rvList and wires the reset
 * and sure buttons to onClick.
 */
package com.callenia.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.adapter.CommoditySortAdapter;
import com.callenia.app.ui.commodity.bean.ParameterNameVOS;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：挂卖列表的属性筛选弹出窗；确定时回调选中的属性（"组序号-名称"）</p>
 */
public class GuaMaiPopWindow extends PopupWindow {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private Activity context;
    private GuaMaiPopWindowCallback callback;
    private CommoditySortAdapter sortAdapter;
    /**
     * Replaced as a whole, never edited in place, each time the adapter reports a selection or the
     * list is reset.
     */
    private List<String> selectList = new ArrayList<>();

    public GuaMaiPopWindow(Activity context, GuaMaiPopWindowCallback callback) {
        this.context = context;
        this.callback = callback;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ppw_gua_mai, null);
        setContentView(contentView);
        // Must come before rvList is used on the next line, since rvList is null until the binding
        // fills it.
        ButterKnife.bind(this, contentView);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Makes the window as wide as the default display.
        setWidth(context.getWindowManager().getDefaultDisplay().getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with focusable and outside-touchable, so a touch
        // outside the window dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 设置筛选属性，清空已选
     */
    public void setStringList(List<ParameterNameVOS> list) {
        // A new data set starts with no selection.
        selectList = new ArrayList<>();
        // A new adapter is created on each call, replacing any earlier one and its selection
        // state.
        sortAdapter = new CommoditySortAdapter(list, context, new CommoditySortAdapter.CommoditySortCallback() {
            @Override
            public void onclick(List<String> list) {
                // Copies the list, so later changes the adapter makes to its own list do not alter
                // what is sent on sure.
                selectList = new ArrayList<>(list);
            }
        });
        rvList.setAdapter(sortAdapter);
    }

    /**
     * 清空已选，重新显示
     */
    public void refresh() {
        selectList = new ArrayList<>();
        // sortAdapter is null until setStringList runs, so calling refresh first throws
        // NullPointerException.
        sortAdapter.notifyDataSetChanged();
    }

    public void showPopupWindow(View parent) {
        // Keeps a second call from re-showing a window that is already open.
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset only notifies the caller; it neither clears selectList nor closes the
                // window.
                callback.onReset();
                break;
            case R.id.btn_sure:
                // The selection is delivered before onSureClick, so the caller already has the
                // list when it handles the confirm step.
                callback.onclick(selectList);
                callback.onSureClick();
                dismiss();
                break;
        }
    }

    public interface GuaMaiPopWindowCallback {
        void onclick(List<String> downList);

        void onSureClick();

        void onReset();
    }
}
