/*
 * Binds TagFragment's image view, tag layout and add-tag text view from the fragment's root view,
 * and routes that text view's clicks to onViewClicked. unbind nulls those fields and removes the
 * listener; calling it twice throws IllegalStateException.
 */
package com.veldelor.cloudmusic.ui.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.tags.RandomDragTagLayout;
import com.veldelor.cloudmusic.R;

public class TagFragment_ViewBinding implements Unbinder {
  private TagFragment target;

  private View tvAddTagView;

  public TagFragment_ViewBinding(final TagFragment target, View source) {
    this.target = target;

    target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", ImageView.class);
    // The tag_layout view must be a RandomDragTagLayout, or the lookup throws.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", RandomDragTagLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    tvAddTagView = view;
    // Taps that arrive before the main thread re-enables this listener are dropped, so a quick
    // burst reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIamge = null;
    target.tagLayout = null;
    target.tvAddTag = null;

    tvAddTagView.setOnClickListener(null);
    tvAddTagView = null;
  }
}
