/*
 * Single-choice labels for a list of parameter objects. It maps each object to its name and hands
 * building and click handling to LabelsCheckStrView.addLabels. The chosen position, or -1 when the
 * choice is cleared, is forwarded to its own callback type.
 */
package com.callenia.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.callenia.app.ui.commodity.bean.YmParameterVOS;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：商品规格参数的单选标签组（同LabelsCheckStrView）</p>
 */
public class LabelsCheckView extends FlowLayout {

    public LabelsCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(List<YmParameterVOS> list, Activity activity, final OnCheckItem onCheckItem) {
        List<String> names = new ArrayList<>();
        for (YmParameterVOS parameter : list) {
            // Names are added in list order, so a reported position indexes the original list
            // directly.
            names.add(parameter.getName());
        }
        LabelsCheckStrView.addLabels(this, names, activity, new LabelsCheckStrView.OnCheckItem() {
            @Override
            public void onItemCheck(int position) {
                onCheckItem.onItemCheck(position);
            }
        });
    }

    public interface OnCheckItem {
        void onItemCheck(int position);
    }
}
