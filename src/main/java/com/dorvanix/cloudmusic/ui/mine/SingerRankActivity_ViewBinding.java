/*
 * Binds the ranking screen's title bar, tab strip and pager into SingerRankActivity's fields, and
 * clears them again on unbind. It installs no listeners.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class SingerRankActivity_ViewBinding implements Unbinder {
  private SingerRankActivity target;

  public SingerRankActivity_ViewBinding(SingerRankActivity target) {
    // Looks up views under the decor view, so the content view must be set first. A missing id or
    // a wrong view type throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public SingerRankActivity_ViewBinding(SingerRankActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SingerRankActivity target = this.target;
    // Nulls target first so that a second unbind throws instead of running again. Only the three
    // fields need clearing, since no listeners were installed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
