/*
 * Countdown text shown as hours, minutes and seconds. setTime stores the total seconds and
 * displays them. start schedules a tick that, once a second, subtracts one second, redraws and
 * reschedules itself until zero. Detaching the view removes the pending tick.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * <p>描述：倒计时（时:分:秒），每秒减一，到0停止</p>
 */
public class SnapUpCountDownTimerView extends TextView {
    private int remainingSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                remainingSeconds--;
                showTime();
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int min, int sec) {
        // e.g. 1 hour, 2 minutes and 3 seconds gives 3723 seconds.
        remainingSeconds = hour * 3600 + min * 60 + sec;
        showTime();
    }

    public void start() {
        // Clearing first prevents two tick chains from running when start is called twice.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void showTime() {
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                remainingSeconds / 3600, remainingSeconds % 3600 / 60, remainingSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
