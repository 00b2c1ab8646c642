/*
 * Single-choice label group built on FlowLayout. addLabels rebuilds the given parent with one
 * padded TextView per name and marks the first one. A click selects only the tapped label, or
 * clears them all if the tapped label was already selected. Each label's selected flag holds the
 * current choice and is read back on every click. LabelsCheckView reuses addLabels.
 */
package com.callenia.app.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.R;

import java.util.List;

/**
 * <p>描述：单选标签组，默认选中第一个；再次点击已选中的标签取消选中（回调-1）</p>
 */
public class LabelsCheckStrView extends FlowLayout {

    public LabelsCheckStrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(List<String> list, Activity activity, OnCheckItem onCheckItem) {
        addLabels(this, list, activity, onCheckItem);
    }

    static void addLabels(final FlowLayout parent, List<String> names, Context context, final OnCheckItem onCheckItem) {
        parent.removeAllViews();
        // 8dp is converted from density, e.g. at density 3 this gives 24px horizontal padding,
        // 12px vertical padding, and 24px right and bottom margins.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.size(); i++) {
            TextView label = new TextView(context);
            label.setText(names.get(i));
            label.setPadding(padding, padding / 2, padding, padding / 2);
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, padding, padding);
            label.setLayoutParams(params);
            // Only the look is set here; no callback fires for the initial choice of index 0.
            setChecked(label, i == 0);
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped label's own state decides the action: an unselected label becomes
                    // the choice, and a selected one clears the group.
                    boolean check = !v.isSelected();
                    for (int j = 0; j < parent.getChildCount(); j++) {
                        // Every child of the parent is cast to TextView, so the parent must hold
                        // only the labels added here.
                        setChecked((TextView) parent.getChildAt(j), check && j == position);
                    }
                    // e.g. tapping index 2 while 0 is selected reports 2; tapping 2 again reports
                    // -1.
                    onCheckItem.onItemCheck(check ? position : -1);
                }
            });
            parent.addView(label);
        }
    }

    private static void setChecked(TextView label, boolean checked) {
        // The selected flag is what onClick reads back; the colours are applied directly rather
        // than through state lists.
        label.setSelected(checked);
        label.setTextColor(ContextCompat.getColor(label.getContext(), checked ? R.color.white : R.color.color_333333));
        label.setBackgroundColor(ContextCompat.getColor(label.getContext(), checked ? R.color.pink : R.color.banner_bg));
    }

    public interface OnCheckItem {
        void onItemCheck(int position);
    }
}
