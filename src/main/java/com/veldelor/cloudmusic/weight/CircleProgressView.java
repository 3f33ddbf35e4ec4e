/*
 * Draws a progress ring whose arc is driven by a ValueAnimator. startAnimProgress replaces any
 * running animation, each frame stores the animated value in mProgress and invalidates, and onDraw
 * reads mProgress to size the arc. The ring is fitted as the largest centred square inside the
 * padding, so it stays round in any view shape.
 */
package com.veldelor.cloudmusic.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress in percent: a grey track with the progress arc drawn clockwise from the top.
 * startAnimProgress animates the arc from 0 to the given percent; values above 100 draw a full
 * ring.
 */
public class CircleProgressView extends View {

    private Paint mTrackPaint;
    private Paint mProgressPaint;
    private RectF mOval = new RectF();
    /**
     * Percent from 0 to 100, as last written by the animator; onDraw sweeps 3.6 degrees per
     * percent.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6dp stroke is converted to px (density 3 gives 18 px) and shared by both paints, so
        // the arc lies exactly over the track.
        float stroke = 6 * context.getResources().getDisplayMetrics().density;
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF4444"));
    }

    /**
     * @param progress percent to show
     * @param duration animation length in ms
     */
    public void startAnimProgress(int progress, int duration) {
        // Cancelling first stops the old animator's listener from writing mProgress alongside the
        // new one.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The target is clamped to 0..100, so 150 animates to 100 and -5 to 0, and each call
        // restarts from 0 rather than from the current arc.
        mAnimator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(progress, 100)));
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Cancelling on detach stops the animator from invalidating a view that is no longer in a
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke to keep the
        // ring's outer edge inside the square.
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // With 200x120 px, no padding and an 18 px stroke: size is 120, left 40, top 0, and the
        // oval runs from (49, 9) to (151, 111).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        if (mProgress > 0) {
            // A start of -90 degrees is the top; progress 25 sweeps 90 degrees clockwise to the
            // right-hand side.
            canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mProgressPaint);
        }
    }
}
