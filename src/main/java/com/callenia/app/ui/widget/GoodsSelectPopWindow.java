/*
 * Drop-down popup showing a caller-supplied list of CodeList items as a four-column grid. A new
 * adapter over the list is built each time showPopupWindow runs, so setCodeLists must come before
 * showing. Tapping an item posts EventGoodsSelect with that item on RxBus, marks it as the only
 * selected one and closes the popup. Every dismissal, by a tap or an outside touch, posts
 * EventPopDismiss.
 */
package com.callenia.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.model.bean.CodeList;
import com.callenia.app.model.event.EventGoodsSelect;
import com.callenia.app.model.event.EventPopDismiss;
import com.callenia.app.ui.home.adapter.GoodsSelectAdapter;
import com.callenia.app.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：商品下拉标签弹出窗</p>
 */
public class GoodsSelectPopWindow extends PopupWindow {
    private Context context = null;
    private View contentView = null;

    private int w;
    private int h;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private int position;
    /**
     * Starts empty; getCodeLists returns this same list, so changes made by the caller or by
     * changeTab are shared.
     */
    private List<CodeList> codeLists = new ArrayList<>();

    GoodsSelectAdapter goodsSelectAdapter;

    public GoodsSelectPopWindow(Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popwindow_goods_select, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // Binds rvList from the inflated content, so it must follow inflation.
        ButterKnife.bind(this, contentView);
        // 获得窗口宽高
        w = context.getWindowManager().getDefaultDisplay().getWidth();
        h = context.getWindowManager().getDefaultDisplay().getHeight();
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Fires on every dismissal path, including item taps and outside touches.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RxBus.getInstance().post(new EventPopDismiss());
            }
        });
    }

    private void init() {
        // Runs on every show and replaces the previous adapter and click listener.
        goodsSelectAdapter = new GoodsSelectAdapter(codeLists);
        rvList.setLayoutManager(new GridLayoutManager(context, 4));
        rvList.setAdapter(goodsSelectAdapter);
        goodsSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event carries the same object whose select flag changeTab sets next.
                RxBus.getInstance().post(new EventGoodsSelect(codeLists.get(position)));
                changeTab(position);
                dismiss();
            }
        });
    }

    /**
     * 切换tab选择
     */
    private void changeTab(int position) {
        // Single-select: e.g. tapping position 2 of 4 sets item 2 to true and items 0, 1 and 3 to
        // false.
        for (int i = 0; i < codeLists.size(); i++) {
            if (position == i) {
                codeLists.get(position).setSelect(true);
            } else {
                codeLists.get(i).setSelect(false);
            }
        }
    }

    public void showPopupWindow(View parent) {
        init();
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        }
    }

    public List<CodeList> getCodeLists() {
        return codeLists;
    }

    /**
     * Replaces the list reference; the grid picks it up only on the next showPopupWindow.
     */
    public void setCodeLists(List<CodeList> codeLists) {
        this.codeLists = codeLists;
    }
}
