// Stand-in for zhangliangming's MusicSeekBar (com.zlm.libs.widget, HappyPlayer seek bar). Written from
// the app's callers: setMax/setProgress/getProgress in ms, and setOnMusicListener, whose listener hears
// progress changes and the start and end of a drag, and gives the time and lyric texts shown above the
// thumb while dragging (null shows nothing).
package com.zlm.libs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MusicSeekBar extends SeekBar {

    public interface OnMusicListener {
        void onProgressChanged(MusicSeekBar musicSeekBar);

        void onTrackingTouchStart(MusicSeekBar musicSeekBar);

        void onTrackingTouchFinish(MusicSeekBar musicSeekBar);

        String getTimeText();

        String getLrcText();
    }

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMusicListener listener;
    private boolean tracking;

    public MusicSeekBar(Context context) {
        this(context, null);
    }

    public MusicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setColor(Color.WHITE);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnMusicListener(OnMusicListener onMusicListener) {
        listener = onMusicListener;
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(MusicSeekBar.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                listener.onTrackingTouchStart(MusicSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                invalidate();
                listener.onTrackingTouchFinish(MusicSeekBar.this);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tracking || listener == null || getMax() <= 0) {
            return;
        }
        String time = listener.getTimeText();
        String lrc = listener.getLrcText();
        String hint = time == null ? lrc : lrc == null ? time : time + " " + lrc;
        if (hint != null) {
            int track = getWidth() - getPaddingLeft() - getPaddingRight();
            float x = getPaddingLeft() + track * (float) getProgress() / getMax();
            canvas.drawText(hint, x, hintPaint.getTextSize(), hintPaint);
        }
    }
}
