/*
 * Binds VideoFragment's top view, sliding tab layout and pager to its fields, and sends clicks on
 * the more, search and rank views to target.onViewClicked. VideoFragment gets this binding from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView. unbind clears the fields and
 * the listeners, and it can run only once.
 */
package com.veldelor.cloudmusic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Saved only so unbind can remove the more button's listener; the two fields below do the same
   * for the search and rank views.
   */
  private View moreIvClickView;

  private View searchFlClickView;

  private View rankIvClickView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'search_fl' and method 'onViewClicked'");
    target.search_fl = Utils.castView(view, R.id.search_fl, "field 'search_fl'", FrameLayout.class);
    searchFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_iv, "field 'rankIv' and method 'onViewClicked'");
    target.rankIv = Utils.castView(view, R.id.rank_iv, "field 'rankIv'", ImageView.class);
    rankIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.moreIv = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.search_fl = null;
    target.rankIv = null;

    // Each listener holds target, so without this step a later click would still reach an unbound
    // fragment.
    moreIvClickView.setOnClickListener(null);
    moreIvClickView = null;
    searchFlClickView.setOnClickListener(null);
    searchFlClickView = null;
    rankIvClickView.setOnClickListener(null);
    rankIvClickView = null;
  }
}
