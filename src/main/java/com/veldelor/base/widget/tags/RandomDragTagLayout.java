package com.veldelor.base.widget.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over a picture that holds its RandomDragTagView tags.
 */
public class RandomDragTagLayout extends FrameLayout {

    public RandomDragTagLayout(Context context) {
        super(context);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a tag with this text at percentX, percentY (fractions of this layout's size), its text
     * on the left of the dot when showLeftView, with the tag's type and item id.
     */
    public void addTagView(String text, final float percentX, final float percentY, boolean showLeftView,
                           int type, String itemId) {
        final RandomDragTagView tagView = new RandomDragTagView(getContext());
        tagView.initTagView(text, showLeftView, type, itemId);
        addView(tagView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tag's own size is known only after layout, and it is needed to keep the tag inside.
        tagView.post(new Runnable() {
            @Override
            public void run() {
                tagView.setPercentTrans(percentX, percentY);
            }
        });
    }
}
