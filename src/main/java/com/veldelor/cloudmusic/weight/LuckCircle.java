/*
 * Draws the lamp ring entirely in onDraw, sizing it from the smaller padded side so the lamps
 * scale with the view, and draws nothing when that side is zero or less.
 */
package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of lamps round the lucky-draw wheel: LAMP_COUNT small lamps on a circle, alternating
 * yellow and white.
 */
public class LuckCircle extends View {

    private static final int LAMP_COUNT = 18;

    private Paint mPaint;

    public LuckCircle(Context context) {
        this(context, null);
    }

    public LuckCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (outer <= 0) {
            return;
        }
        // Lamp radius is a twentieth of the outer radius and the ring is inset by one and a half
        // lamps: outer 200 gives lamps of 10 on a circle of radius 170.
        float lamp = outer / 20f;
        float radius = outer - lamp * 1.5f;
        for (int i = 0; i < LAMP_COUNT; i++) {
            // The step is 20 degrees from the right-hand side, going clockwise because screen y
            // grows downward; even indices are yellow, giving 9 yellow and 9 white lamps.
            double angle = 2 * Math.PI * i / LAMP_COUNT;
            boolean yellow = i % 2 == 0;
            mPaint.setColor(yellow ? Color.parseColor("#FFE14D") : Color.WHITE);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)),
                    cy + (float) (radius * Math.sin(angle)), lamp, mPaint);
        }
    }
}
