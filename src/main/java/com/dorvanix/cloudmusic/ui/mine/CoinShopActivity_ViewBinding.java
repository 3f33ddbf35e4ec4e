/*
 * Connects CoinShopActivity's annotated fields to the views of its layout and sends clicks on
 * back_iv and choujia_tv to onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type and keeps the two clickable views in their own fields. unbind later
 * nulls every field, removes those two listeners and can succeed only once.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class CoinShopActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as cleared.
   */
  private CoinShopActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back_iv view.
   */
  private View view7f08005a;

  /**
   * Kept so that unbind can remove the click listener from the choujia_tv view.
   */
  private View view7f0800b4;

  @UiThread
  public CoinShopActivity_ViewBinding(CoinShopActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinShopActivity_ViewBinding(final CoinShopActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field if the id is missing, so no
    // field is silently left null.
    target.ivNoLunbo = Utils.findRequiredViewAsType(source, R.id.iv_no_lunbo, "field 'ivNoLunbo'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dotRecycle = Utils.findRequiredViewAsType(source, R.id.dot_recycle, "field 'dotRecycle'", RecyclerView.class);
    target.lineLayoutDot = Utils.findRequiredViewAsType(source, R.id.lineLayout_dot, "field 'lineLayoutDot'", LinearLayout.class);
    target.dotRl = Utils.findRequiredViewAsType(source, R.id.dot_rl, "field 'dotRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f08005a = view;
    // The debouncing listener forwards to onViewClicked, and that one handler serves both
    // clickable views by switching on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.choujia_tv, "field 'choujiaTv' and method 'onViewClicked'");
    target.choujiaTv = Utils.castView(view, R.id.choujia_tv, "field 'choujiaTv'", TextView.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinShopActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoLunbo = null;
    target.banner = null;
    target.dotRecycle = null;
    target.lineLayoutDot = null;
    target.dotRl = null;
    target.backIv = null;
    target.toolbar = null;
    target.slidingTabLayout = null;
    target.choujiaTv = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that captured the activity.
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
  }
}
