/*
 * Shows the time left in a TextView, driven by a platform CountDownTimer that start() creates; the
 * first display and every tick go through show(), which turns milliseconds into days and hh:mm:ss.
 * mTimer holds the one live timer. start() cancels any earlier timer first, onFinish clears it,
 * and detaching from the window cancels it, so a detached view gets no more ticks and no end call.
 */
package com.veldelor.cloudmusic.weight.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text that counts down the time left, refreshed every second: "2天05:04:03", or "05:04:03" under
 * a day. At zero it shows "00:00:00" and calls the end listener once.
 */
public class CountdownView extends TextView {

    private CountDownTimer mTimer;
    private OnCountdownEndListener mOnCountdownEndListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts (or restarts) the countdown from millis milliseconds.
     */
    public void start(long millis) {
        // Cancelling first keeps two timers from writing the same text.
        stop();
        // Draws the starting value right away, because the timer's first tick comes only after it
        // starts.
        show(millis);
        // Zero or negative time shows 00:00:00 and starts no timer, so the end listener is not
        // called.
        if (millis <= 0) {
            return;
        }
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                mTimer = null;
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    private void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 4001 ms shows 00:00:05 and 00:00:00 appears only at the
        // end. For example, 90061000 ms gives 90061 s, which is 1 day, 1 h, 1 min and 1 s, shown
        // as "1天01:01:01".
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        mOnCountdownEndListener = onCountdownEndListener;
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
