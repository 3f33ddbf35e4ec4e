/*
 * Draws 27 rows, a location label and then the 26 letters, in equal slices of the padded height,
 * and maps the finger's y back to a row in onTouchEvent. choose holds the selected row, which
 * onDraw highlights and which stops repeat callbacks while the finger stays in the same row.
 * Lifting or cancelling resets choose to -1, clears the background and hides the overlay; the
 * listener and overlay may both be null.
 */
package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index bar beside the city list: "定位" (the located city) then A to Z, one row each, top to
 * bottom. Touching or sliding over it reports the letter under the finger and its position in
 * getLetters() to the listener, and shows the letter in the overlay TextView until the finger lifts.
 */
public class SideLetterBar extends View {

    /**
     * Positions given to the listener index into this array, with 0 the location row, and
     * getLetters returns this same array.
     */
    private static final String[] letters = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 means no row is selected and none is highlighted.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxTextSize;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp in pixels, the largest text size a row may use.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String[] getLetters() {
        return letters;
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float cell = height / (float) letters.length;
        // When rows are short the text shrinks to 80% of a row: 540 px of padded height gives 20
        // px rows and at most 16 px text.
        paint.setTextSize(Math.min(maxTextSize, cell * 0.8f));
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF4444") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down to centre the glyphs on the row's middle, which is 50 px for row 2 of 20 px
            // rows with no padding.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The fraction of the padded height times 27 is truncated: with 540 px of height, y 100
        // gives 5, which is "E". A y just above the content truncates to 0, and one below it gives
        // 27 or more, which the range check ignores.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The background is tinted on every down and move, even when the row has not
                // changed.
                setBackgroundColor(Color.parseColor("#1A000000"));
                // The listener and overlay are told only when the finger enters a new row that
                // lies within the array.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[index], index);
                    }
                    if (overlay != null) {
                        overlay.setText(letters[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returning true even for out-of-range positions keeps the rest of the gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        // Any other action gets the default View handling.
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter, int position);
    }
}
