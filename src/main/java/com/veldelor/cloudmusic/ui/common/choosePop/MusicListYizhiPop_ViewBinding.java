/*
 * Butter Knife binding that connects a MusicListYizhiPop to its layout. The constructor finds four
 * required views, stores them in the popup's fields and sends taps on the cancel text to
 * onViewClicked. unbind undoes this once: it nulls those fields and removes the click listener.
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

public class MusicListYizhiPop_ViewBinding implements Unbinder {
  private MusicListYizhiPop target;

  /**
   * Keeps the cancel view so that unbind can remove its click listener after the popup's own field
   * has been cleared.
   */
  private View view7f08009b;

  public MusicListYizhiPop_ViewBinding(MusicListYizhiPop target) {
    // Searches for the views inside the popup itself, which serves as the root view.
    this(target, target);
  }

  public MusicListYizhiPop_ViewBinding(final MusicListYizhiPop target, View source) {
    this.target = target;

    View view;
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f08009b = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled.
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
    MusicListYizhiPop target = this.target;
    // A second unbind is rejected, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.recycler = null;
    target.cancelTv = null;
    target.fragmetGoodStand = null;

    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}
