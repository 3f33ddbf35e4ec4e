/*
 * Connects a CoinShopActivity to its layout. The constructor finds ten required views by id,
 * stores them in the activity's fields, and attaches debounced click listeners to the back and
 * lucky-draw views that call onViewClicked(View). unbind nulls every field and removes both
 * listeners, and it throws if the binding was already cleared.
 */
package com.veldelor.cloudmusic.ui.mine;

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

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class CoinShopActivity_ViewBinding implements Unbinder {
  private CoinShopActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the listeners after those fields
   * are nulled.
   */
  private View backIvView;

  private View choujiaTvView;

  public CoinShopActivity_ViewBinding(CoinShopActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CoinShopActivity_ViewBinding(final CoinShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field name in the message.
    target.ivNoLunbo = Utils.findRequiredViewAsType(source, R.id.iv_no_lunbo, "field 'ivNoLunbo'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dotRecycle = Utils.findRequiredViewAsType(source, R.id.dot_recycle, "field 'dotRecycle'", RecyclerView.class);
    target.lineLayoutDot = Utils.findRequiredViewAsType(source, R.id.lineLayout_dot, "field 'lineLayoutDot'", LinearLayout.class);
    target.dotRl = Utils.findRequiredViewAsType(source, R.id.dot_rl, "field 'dotRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view on, and CoinShopActivity.onViewClicked chooses its
        // action by that view's id (back_iv or choujia_tv).
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.choujia_tv, "field 'choujiaTv' and method 'onViewClicked'");
    target.choujiaTv = Utils.castView(view, R.id.choujia_tv, "field 'choujiaTv'", TextView.class);
    choujiaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CoinShopActivity target = this.target;
    // A second unbind finds target already null and throws.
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

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    choujiaTvView.setOnClickListener(null);
    choujiaTvView = null;
  }
}
