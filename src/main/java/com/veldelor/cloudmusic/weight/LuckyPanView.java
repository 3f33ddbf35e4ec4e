/*
 * Paints the plate in onDraw from the view's current size: a filled disc as wide as the smaller
 * padded side, then the rim stroke over its edge, skipping both when that side is zero or less.
 */
package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The plate behind the lucky-draw wheel (MySurfaceView spins on top of it): a round red disc with
 * a golden rim, centred in the view.
 */
public class LuckyPanView extends View {

    private Paint mPlatePaint;
    private Paint mRimPaint;

    public LuckyPanView(Context context) {
        this(context, null);
    }

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPlatePaint.setColor(Color.parseColor("#E8412C"));
        mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRimPaint.setStyle(Paint.Style.STROKE);
        // The 4dp rim width is converted to pixels here, so it scales with screen density.
        mRimPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mRimPaint.setColor(Color.parseColor("#FFC300"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller of the padded width and height, so the disc stays round
        // in a non-square view.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, mPlatePaint);
        // The stroke is centred on its circle, so insetting by half its width keeps the rim's
        // outer edge on the disc's edge: density 2 gives an 8 px stroke, and radius 100 draws the
        // rim circle at 96, painting 92 to 100.
        canvas.drawCircle(cx, cy, radius - mRimPaint.getStrokeWidth() / 2, mRimPaint);
    }
}
