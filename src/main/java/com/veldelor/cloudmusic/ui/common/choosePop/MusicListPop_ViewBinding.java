/*
 * Connects MusicListPop's view fields to the views with matching ids in its layout, and makes a
 * click on cancel_tv call onViewClicked. ButterKnife's required lookups throw if an id is missing
 * or the view has the wrong type. unbind releases the fields and the click listener, and a second
 * call throws.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class MusicListPop_ViewBinding implements Unbinder {
  private MusicListPop target;

  /**
   * Keeps the cancel view so unbind can remove the listener it was given.
   */
  private View view7f08009b;

  public MusicListPop_ViewBinding(MusicListPop target) {
    // The popup itself is used as the root view that the ids are searched in.
    this(target, target);
  }

  public MusicListPop_ViewBinding(final MusicListPop target, View source) {
    this.target = target;

    View view;
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f08009b = view;
    // ButterKnife's debouncing listener ignores taps that repeat too quickly, so a double tap
    // closes the sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicListPop target = this.target;
    // The target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.recycler = null;
    target.cancelTv = null;
    target.fragmetGoodStand = null;

    // Removing the listener drops the view's reference back to the popup through the anonymous
    // class.
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}
