/*
 * Draws a draggable tag: a white dot with two pill labels around it, of which initTagView shows
 * just one. The tag is placed by translation inside its parent. setPercentTrans and dragging both
 * go through moveTo, which clamps the tag inside the parent's bounds. getPercentTransX/Y turn the
 * translation back into fractions of the parent's size.
 */
package com.veldelor.base.widget.tags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tag on a picture: a white dot with the text beside it, on its left or its right. Dragging
 * moves it inside its parent; its position is kept as translation and read back as a fraction of
 * the parent's size.
 */
public class RandomDragTagView extends LinearLayout {

    /**
     * Both labels hold the same text, and showLeftView decides which one is visible.
     */
    private TextView leftText;
    private TextView rightText;
    private boolean showLeftView;
    private int type;
    private String itemId;

    /**
     * Raw touch point and translation captured at ACTION_DOWN. Each move is measured from these.
     */
    private float downX;
    private float downY;
    private float startTransX;
    private float startTransY;

    public RandomDragTagView(Context context) {
        this(context, null);
    }

    public RandomDragTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children run left to right: leftText, then the dot, then rightText.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = newLabel(context);
        rightText = newLabel(context);
        View dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.WHITE);
        dot.setBackground(dotShape);
        // For example, at density 2.0 the dot is 16 px across and each side gap is 8 px.
        int dotSize = dp(8);
        int gap = dp(4);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.leftMargin = gap;
        dotParams.rightMargin = gap;
        addView(leftText);
        addView(dot, dotParams);
        addView(rightText);
    }

    private TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setSingleLine(true);
        label.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#99000000"));
        shape.setCornerRadius(dp(12));
        label.setBackground(shape);
        return label;
    }

    /**
     * Sets the text, the side it shows on (true: left of the dot), the tag's type and item id.
     */
    public void initTagView(String text, boolean showLeftView, int type, String itemId) {
        leftText.setText(text);
        rightText.setText(text);
        this.showLeftView = showLeftView;
        this.type = type;
        this.itemId = itemId;
        leftText.setVisibility(showLeftView ? VISIBLE : GONE);
        rightText.setVisibility(showLeftView ? GONE : VISIBLE);
    }

    public boolean isShowLeftView() {
        return showLeftView;
    }

    public String getTagText() {
        // Reads from whichever label is visible.
        return (showLeftView ? leftText : rightText).getText().toString();
    }

    public int getType() {
        return type;
    }

    public String getItemId() {
        return itemId;
    }

    public float getPercentTransX() {
        View parent = (View) getParent();
        // For example, a translation of 150 in a parent 300 wide gives 0.5. The result is 0
        // without a parent or before the parent is measured.
        return parent == null || parent.getWidth() == 0 ? 0 : getTranslationX() / parent.getWidth();
    }

    public float getPercentTransY() {
        View parent = (View) getParent();
        return parent == null || parent.getHeight() == 0 ? 0 : getTranslationY() / parent.getHeight();
    }

    /**
     * Places the tag at these fractions of the parent's width and height, kept inside the parent.
     */
    public void setPercentTrans(float percentX, float percentY) {
        View parent = (View) getParent();
        // Needs an attached, laid-out parent. Clamping can shift the result: with a parent 1000
        // wide and a tag 200 wide, 0.9 asks for 900, which is clamped to 800, so getPercentTransX
        // later returns 0.8.
        moveTo(percentX * parent.getWidth(), percentY * parent.getHeight());
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        // Floored at 0 so that a tag wider or taller than its parent is pinned to the top-left
        // edge.
        float maxX = Math.max(0, parent.getWidth() - getWidth());
        float maxY = Math.max(0, parent.getHeight() - getHeight());
        setTranslationX(Math.max(0, Math.min(x, maxX)));
        setTranslationY(Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the translation moves this view, so
                // view-local coordinates would shift during the drag.
                downX = event.getRawX();
                downY = event.getRawY();
                startTransX = getTranslationX();
                startTransY = getTranslationY();
                // Keeps parents from taking over the gesture while the tag is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, a tag at 100 dragged 30 px right asks for 130, which moveTo then
                // clamps.
                moveTo(startTransX + event.getRawX() - downX, startTransY + event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Other actions fall through to the default handling.
        return super.onTouchEvent(event);
    }

    private int dp(int dp) {
        // Adding 0.5 rounds to the nearest pixel; 8 dp at density 1.5 gives 12.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
