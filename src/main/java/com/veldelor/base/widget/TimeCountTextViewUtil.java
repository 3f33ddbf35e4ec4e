package com.veldelor.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the send-code button: while it runs the button shows the seconds left and can't be
 * clicked; onFinish (also called directly to reset) brings back "获取验证码" and the click.
 * tickColorRes and finishColorRes are colour resources for the text in each state; 0 keeps the
 * text colour as it is.
 */
public class TimeCountTextViewUtil extends CountDownTimer {

    private final TextView textView;
    private final Context context;
    private final int tickColorRes;
    private final int finishColorRes;

    public TimeCountTextViewUtil(TextView textView, long millisInFuture, long countDownInterval,
                                 Context context, int tickColorRes, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
        this.tickColorRes = tickColorRes;
        this.finishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
        if (tickColorRes != 0) {
            textView.setTextColor(context.getResources().getColor(tickColorRes));
        }
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
        if (finishColorRes != 0) {
            textView.setTextColor(context.getResources().getColor(finishColorRes));
        }
    }
}
