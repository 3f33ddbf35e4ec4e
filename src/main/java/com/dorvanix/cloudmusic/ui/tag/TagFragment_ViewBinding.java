/*
 * Binds TagFragment's views from the fragment's root view into its ivIamge, tagLayout and tvAddTag
 * fields, and sends tv_add_tag clicks to the fragment's onViewClicked. unbind, called from
 * TagFragment.onDestroyView, nulls those fields and the click listener, and throws if called
 * twice.
 */
package com.dorvanix.cloudmusic.ui.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.tags.RandomDragTagLayout;
import com.dorvanix.cloudmusic.R;

public class TagFragment_ViewBinding implements Unbinder {
    private TagFragment target;

    private View tvAddTagView;

    /**
     * Every lookup is required: a missing id, or a view of the wrong class, throws with the field
     * named in the message.
     */
    public TagFragment_ViewBinding(final TagFragment target, View source) {
        this.target = target;

        target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", ImageView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", RandomDragTagLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
        target.tvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
        tvAddTagView = view;
        // The debounced listener ignores repeat clicks that arrive before it turns itself back on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail at once with IllegalStateException.
        TagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIamge = null;
        target.tagLayout = null;
        target.tvAddTag = null;

        // Removing the listener drops its reference to the fragment along with the view.
        tvAddTagView.setOnClickListener(null);
        tvAddTagView = null;
    }
}
