// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
// A dialog at the bottom of the screen: the custom layout (its buttons wired by the CustomListener), then one
// NumberPicker per shown field (year, month, day, hour, minute, second) with its label; returnData() hands the
// chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The year wheel is fixed to 1900–2100, the library's default range, and this stub has no
     * setRangDate to change it.
     */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener mListener;
    private final Calendar mDate;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private final Dialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, boolean outSideCancelable, boolean cyclic, String[] labels, Calendar date) {
        mListener = listener;
        mDate = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
        customListener.customLayout(custom);
        root.addView(custom);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(mDate.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            picker.setWrapSelectorWheel(cyclic);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            });
            mPickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            wheels.addView(label);
        }
        updateDayRange();
        root.addView(wheels);
        // This stub always shows a Dialog, unlike Android-PickerView, which by default adds its
        // view to the activity's decor view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void returnData() {
        mListener.onTimeSelect(selected(true).getTime(), null);
    }

    // The chosen date; without the day (day 1) when only the month's length is wanted.
    private Calendar selected(boolean withDay) {
        Calendar calendar = (Calendar) mDate.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickers[i] != null && (withDay || FIELDS[i] != Calendar.DAY_OF_MONTH)) {
                calendar.set(FIELDS[i], mPickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        return calendar;
    }

    private void updateDayRange() {
        if (mPickers[2] != null) {
            mPickers[2].setMaxValue(selected(false).getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }
}
