/*
 * Connects CircleFragment's annotated fields to views found under a root view, and routes clicks
 * on the two image buttons to onViewClicked. The constructor looks up each required view by id and
 * casts it to its field type. It keeps the two clickable views so that unbind can detach their
 * listeners later. unbind nulls the target reference first, so a second call fails rather than
 * clearing anything twice.
 */
package com.veldelor.cloudmusic.ui;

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

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View moreIvView;
  private View addIvView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    // The debouncing listener forwards the click to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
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
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreIv = null;
    target.addIv = null;
    target.viewPager = null;
    target.banner = null;
    target.noBanner = null;
    target.gg1 = null;
    target.slidingTabLayout = null;

    // Removing the listeners means neither view keeps calling into the released fragment.
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
