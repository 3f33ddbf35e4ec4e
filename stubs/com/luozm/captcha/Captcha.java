// Stand-in for the slider captcha (com.luozm.captcha:captcha 1.1.x), Captcha. Written from the app's
// callers (DragPop and its layout): a picture with a gap and a piece the user slides into it with the
// bar below. A release close to the gap calls CaptchaListener.onAccess(ms the slide took); a miss
// calls onFailed(misses so far) and starts over with a new gap, until the third miss calls
// onMaxFailed. The text each call returns is shown under the bar. Views are built in code.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private static final int MAX_FAILED = 3;
    /** How near (as a share of the track) the piece must be dropped to the gap. */
    private static final float TOLERANCE = 0.03f;

    private final Random random = new Random();
    private final SeekBar seekBar;
    private final TextView hintTv;
    private CaptchaListener listener;
    private float gap;
    private int failed;
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(new Picture(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hintTv = new TextView(context);
        hintTv.setGravity(Gravity.CENTER);
        addView(hintTv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        newGap();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                getChildAt(0).invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        listener = captchaListener;
    }

    private void check() {
        if (Math.abs(piece() - gap) <= TOLERANCE) {
            seekBar.setEnabled(false);
            if (listener != null) {
                hintTv.setText(listener.onAccess(SystemClock.uptimeMillis() - startTime));
            }
            return;
        }
        failed++;
        if (failed >= MAX_FAILED) {
            seekBar.setEnabled(false);
            if (listener != null) {
                hintTv.setText(listener.onMaxFailed());
            }
            return;
        }
        if (listener != null) {
            hintTv.setText(listener.onFailed(failed));
        }
        newGap();
        seekBar.setProgress(0);
    }

    private void newGap() {
        gap = 0.3f + random.nextFloat() * 0.6f;
        getChildAt(0).invalidate();
    }

    /** Where the piece is along the track, 0 to 1. */
    private float piece() {
        return seekBar.getProgress() / (float) seekBar.getMax();
    }

    /** The picture: a gradient, the gap (dark) and the piece (light) at the bar's position. */
    private class Picture extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Picture(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            float size = h / 3f;
            float top = (h - size) / 2;
            paint.setShader(new LinearGradient(0, 0, w, h, 0xFF4A90E2, 0xFF9B59B6, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            float gapLeft = gap * (w - size);
            paint.setColor(0x99000000);
            canvas.drawRect(gapLeft, top, gapLeft + size, top + size, paint);
            float pieceLeft = piece() * (w - size);
            paint.setColor(0xCCFFFFFF);
            canvas.drawRect(pieceLeft, top, pieceLeft + size, top + size, paint);
        }
    }
}
