// Stand-in for LrcView (me.wcy:lrcview 2.1.x/2.2.x). Written from the app's callers (PlayMusicActivity,
// PlayMusicActivity1): loadLrc(File) or loadLrc(String) reads "[mm:ss.xx]text" lines, updateTime(ms)
// moves the highlighted line to the center, setLabel shows a text instead of lyrics, setCurrentTextSize
// sizes the highlighted line, setDraggable lets the user drag the lyrics and tap the play mark at the
// chosen line (OnPlayClickListener.onPlayClick(view, time)), getCurrentText gives the highlighted line.
// A tap that is not a drag is a click (setOnClickListener).
package me.wcy.lrcview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    public interface OnPlayClickListener {
        /** Called when the play mark is tapped after a drag; true moves the lyrics to that line. */
        boolean onPlayClick(LrcView view, long time);
    }

    /**
     * This pattern takes minutes and seconds of any digit count, ':' or '.' before the fraction,
     * or no fraction at all, while the library's parser only takes [mm:ss.xx] or [mm:ss.xxx] tags,
     * so a line such as "[1:02]text" or "[00:12]text" is shown here but dropped there.
     */
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
    private static final long TIMELINE_KEEP = 4000;

    private static class Line {
        long time;
        String text;
        StaticLayout normal;
        StaticLayout current;
        float center;
    }

    private final List<Line> lines = new ArrayList<>();
    private final TextPaint normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint timelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float divider;
    private final int touchSlop;
    private String label = "暂无歌词";
    private int current;
    private float offset;
    private int layoutWidth = -1;
    private ValueAnimator animator;
    private boolean draggable;
    private OnPlayClickListener playListener;
    private boolean timeline;
    private boolean dragging;
    private float downY;
    private float lastY;
    private final Runnable hideTimeline = new Runnable() {
        @Override
        public void run() {
            timeline = false;
            smoothScrollTo(current);
        }
    };

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(16 * scaled);
        normalPaint.setColor(0x99FFFFFF);
        currentPaint.setTextSize(18 * scaled);
        currentPaint.setColor(Color.WHITE);
        timelinePaint.setColor(0xCCFFFFFF);
        timelinePaint.setTextSize(12 * scaled);
        timelinePaint.setStrokeWidth(density);
        divider = 16 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The file is read and parsed on the calling thread before this returns; the library's
     * loadLrc(File) parses in a background task and shows the lyrics when that task ends.
     */
    public void loadLrc(File file) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            text.setLength(0);
        }
        loadLrc(text.toString());
    }

    public void loadLrc(String lrcText) {
        lines.clear();
        if (lrcText != null) {
            for (String raw : lrcText.split("\\r?\\n")) {
                parseLine(raw.trim());
            }
        }
        Collections.sort(lines, (a, b) -> Long.compare(a.time, b.time));
        current = 0;
        offset = 0;
        layoutWidth = -1;
        timeline = false;
        removeCallbacks(hideTimeline);
        invalidate();
    }

    /** One lrc line may carry several time tags before its text: "[00:12.30][01:40.00]text". */
    private void parseLine(String raw) {
        Matcher m = TAG.matcher(raw);
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (m.find(end) && m.start() == end) {
            long time = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
            String fraction = m.group(3);
            if (fraction != null) {
                long value = Long.parseLong(fraction);
                time += fraction.length() == 1 ? value * 100 : fraction.length() == 2 ? value * 10 : value;
            }
            times.add(time);
            end = m.end();
        }
        String text = raw.substring(end).trim();
        if (text.isEmpty()) {
            return;
        }
        for (long time : times) {
            Line line = new Line();
            line.time = time;
            line.text = text;
            lines.add(line);
        }
    }

    /** Shows label in place of lyrics (e.g. "歌词加载中", "暂无歌词！"). */
    public void setLabel(String label) {
        this.label = label;
        // Clearing the lines makes the label show even when lyrics were loaded, unlike the
        // library's setLabel, which only changes the text shown while there are no lyrics.
        lines.clear();
        invalidate();
    }

    public void setCurrentTextSize(float size) {
        currentPaint.setTextSize(size);
        layoutWidth = -1;
        invalidate();
    }

    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        this.draggable = draggable;
        this.playListener = listener;
    }

    /** Highlights the last line whose time is at or before time (ms) and scrolls it to the center. */
    public void updateTime(long time) {
        // This must be called on the main thread, because it starts the animator and calls
        // invalidate; the library's updateTime runs directly on the main thread and posts itself
        // to the view when called from another thread.
        if (lines.isEmpty()) {
            return;
        }
        int line = 0;
        for (int i = 0; i < lines.size() && lines.get(i).time <= time; i++) {
            line = i;
        }
        if (line != current) {
            current = line;
            if (!timeline && !dragging) {
                smoothScrollTo(line);
            }
            invalidate();
        }
    }

    /** The highlighted lyric line, or the label when there are no lyrics. */
    public String getCurrentText() {
        return lines.isEmpty() ? label : lines.get(current).text;
    }

    private void smoothScrollTo(int line) {
        if (animator != null) {
            animator.cancel();
        }
        if (layoutWidth < 0 || line >= lines.size()) {
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, lines.get(line).center);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean ensureLayouts() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        if (width != layoutWidth) {
            float y = 0;
            for (Line line : lines) {
                line.normal = new StaticLayout(line.text, normalPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                line.current = new StaticLayout(line.text, currentPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                line.center = y + line.normal.getHeight() / 2f;
                y += line.normal.getHeight() + divider;
            }
            layoutWidth = width;
            offset = lines.isEmpty() ? 0 : lines.get(current).center;
        }
        return true;
    }

    private int centerLine() {
        int best = 0;
        for (int i = 1; i < lines.size(); i++) {
            if (Math.abs(lines.get(i).center - offset) < Math.abs(lines.get(best).center - offset)) {
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ensureLayouts()) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float middle = getHeight() / 2f;
        if (lines.isEmpty()) {
            StaticLayout layout = new StaticLayout(label, currentPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(getPaddingLeft(), middle - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
            return;
        }
        int centerLine = timeline ? centerLine() : -1;
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            StaticLayout layout = i == current ? line.current : line.normal;
            float top = middle - offset + line.center - layout.getHeight() / 2f;
            if (top > getHeight() || top + layout.getHeight() < 0) {
                continue;
            }
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            layout.draw(canvas);
            canvas.restore();
            if (i == centerLine) {
                drawTimeline(canvas, line.time, middle);
            }
        }
    }

    /** The drag mark: a line across the center, the time at the left and a play triangle at the right. */
    private void drawTimeline(Canvas canvas, long time, float middle) {
        float size = playSize();
        canvas.drawLine(getPaddingLeft() + size, middle, getWidth() - getPaddingRight() - size, middle, timelinePaint);
        String text = String.format(Locale.getDefault(), "%02d:%02d", time / 60000, time / 1000 % 60);
        canvas.drawText(text, getPaddingLeft(), middle + timelinePaint.getTextSize() / 3, timelinePaint);
        float right = getWidth() - getPaddingRight();
        Path play = new Path();
        play.moveTo(right - size * 0.8f, middle - size / 3);
        play.lineTo(right - size * 0.8f, middle + size / 3);
        play.lineTo(right - size * 0.2f, middle);
        play.close();
        canvas.drawPath(play, timelinePaint);
    }

    private float playSize() {
        return 32 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lines.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(hideTimeline);
                if (animator != null) {
                    animator.cancel();
                }
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && draggable && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    timeline = true;
                }
                if (dragging) {
                    offset += lastY - event.getY();
                    offset = Math.max(lines.get(0).center, Math.min(lines.get(lines.size() - 1).center, offset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger after a drag only snaps to the line nearest the center, with
                // no fling; the library's view keeps scrolling with the fling velocity before it
                // settles on a line.
                if (dragging) {
                    dragging = false;
                    smoothScrollTo(centerLine());
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float size = playSize();
                    if (timeline && playListener != null && event.getX() > getWidth() - getPaddingRight() - size
                            && Math.abs(event.getY() - getHeight() / 2f) < size) {
                        int line = centerLine();
                        if (playListener.onPlayClick(this, lines.get(line).time)) {
                            timeline = false;
                            current = line;
                            smoothScrollTo(line);
                        }
                    } else {
                        performClick();
                    }
                }
                if (timeline) {
                    postDelayed(hideTimeline, TIMELINE_KEEP);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideTimeline);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
