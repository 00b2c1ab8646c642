// Stand-in for DatePicker (cn.aigestudio.datepicker), not served by any registry: only the members this app calls.
// Shows one month ("<  yyyy-M  >" to change month, a weekday row, then the days); in SINGLE mode tapping a day hands
// "yyyy-M-d" (month and day without leading zeros) to the OnDatePickedListener.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

public class DatePicker extends LinearLayout {
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView mTitle;
    private final LinearLayout mDays;
    private int mYear;
    private int mMonth;
    private DPMode mMode;
    private OnDatePickedListener mListener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView previous = cell(header, "<");
        mTitle = cell(header, "");
        TextView next = cell(header, ">");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });
        addView(header);
        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays);
    }

    public void setDate(int year, int month) {
        mYear = year;
        mMonth = month;
        showMonth(0);
    }

    public void setMode(DPMode mode) {
        mMode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mListener = listener;
    }

    private void showMonth(int monthsToAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        calendar.add(Calendar.MONTH, monthsToAdd);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mTitle.setText(mYear + "-" + mMonth);
        mDays.removeAllViews();
        LinearLayout week = new LinearLayout(getContext());
        mDays.addView(week);
        for (String weekday : WEEKDAYS) {
            cell(week, weekday);
        }
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < (blanks + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                mDays.addView(week);
            }
            final int day = i - blanks + 1;
            TextView cell = cell(week, day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMode == DPMode.SINGLE) {
                            mListener.onDatePicked(mYear + "-" + mMonth + "-" + day);
                        }
                    }
                });
            }
        }
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }
}
