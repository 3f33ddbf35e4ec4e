/*
 * Connects CircleFragment to its layout: it looks up each required view by id, stores it in the
 * matching fragment field, and sends taps on the more and add buttons to onViewClicked. unbind
 * reverses this work and can run only once per instance.
 */
package com.dorvanix.cloudmusic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Holds the more_iv view so unbind can detach its click listener after the fragment field is
   * cleared.
   */
  private View view2131296621;

  /**
   * Holds the add_iv view for the same listener cleanup in unbind.
   */
  private View view2131296392;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst opens the
    // drawer or post screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noBanner = Utils.findRequiredViewAsType(source, R.id.no_banner, "field 'noBanner'", CardView.class);
    target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_circle1, "field 'gg1'", LinearLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreIv = null;
    target.addIv = null;
    target.viewPager = null;
    target.banner = null;
    target.noBanner = null;
    target.gg1 = null;
    target.slidingTabLayout = null;

    // Listeners are removed from the stored views, not the fragment fields, because those fields
    // were just set to null.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
