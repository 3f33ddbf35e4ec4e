/*
 * Connects MusicListYizhiPop1's view fields to the views with matching ids in its layout, and
 * makes a click on cancel_tv call onViewClicked. That click closes the sheet and starts the
 * download-info request. ButterKnife's required lookups throw if an id is missing or the view has
 * the wrong type. unbind may run only once.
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

public class MusicListYizhiPop1_ViewBinding implements Unbinder {
  private MusicListYizhiPop1 target;

  /**
   * Kept so unbind can detach the cancel listener.
   */
  private View view7f08009b;

  public MusicListYizhiPop1_ViewBinding(MusicListYizhiPop1 target) {
    // The popup itself is used as the root view for the id lookups.
    this(target, target);
  }

  public MusicListYizhiPop1_ViewBinding(final MusicListYizhiPop1 target, View source) {
    this.target = target;

    View view;
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view7f08009b = view;
    // The debouncing listener ignores taps that repeat too quickly, which keeps a double tap from
    // sending the download-info request twice.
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
    MusicListYizhiPop1 target = this.target;
    // A second unbind finds the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.recycler = null;
    target.cancelTv = null;
    target.fragmetGoodStand = null;

    // Detaching the listener ends the view's hold on the popup.
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}
