/*
 * Connects MyNewActivity's three view fields to views in its layout and disconnects them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. A lookup fails with an error naming the field if the id is missing or the view
 * has a different type. unbind clears the fields and throws if it is called a second time.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class MyNewActivity_ViewBinding implements Unbinder {
  private MyNewActivity target;

  public MyNewActivity_ViewBinding(MyNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNewActivity_ViewBinding(MyNewActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
