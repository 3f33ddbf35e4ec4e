/*
 * Binds DownManageActivity's annotated fields to views in its layout and sends clicks on play_iv,
 * next_iv, more_iv and ll to a single onViewClicked method. Each clickable view is found, cast,
 * given a debouncing listener and kept in its own field. unbind clears all eleven fields, removes
 * the four listeners and throws if it runs a second time.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class DownManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and is null afterwards, which unbind checks.
   */
  private DownManageActivity target;

  /**
   * These four fields hold the clickable views in binding order (play_iv, next_iv, more_iv, ll) so
   * that unbind can detach their listeners.
   */
  private View view7f08066f;

  private View view7f08060f;

  private View view7f0805f1;

  private View view7f080595;

  @UiThread
  public DownManageActivity_ViewBinding(DownManageActivity target) {
    // Binds against the decor view, which contains the content view the ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownManageActivity_ViewBinding(final DownManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the field name in the message, rather than leaving a null field
    // for onInitView.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.midLl = Utils.findRequiredViewAsType(source, R.id.mid_ll, "field 'midLl'", LinearLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Clickable views use findRequiredView and then castView because the same View is also given a
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    view7f08066f = view;
    // Debounced so that rapid repeat taps are dropped before they reach onViewClicked, which tells
    // the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    view7f08060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    view7f0805f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll shares the same handler, and onViewClicked treats it the same as more_iv.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    view7f080595 = view;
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
    DownManageActivity target = this.target;
    // Stops a second unbind from running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.midLl = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.playIv = null;
    target.nextIv = null;
    target.moreIv = null;
    target.ll = null;

    // Removing the listeners releases the anonymous classes that captured target.
    view7f08066f.setOnClickListener(null);
    view7f08066f = null;
    view7f08060f.setOnClickListener(null);
    view7f08060f = null;
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
    view7f080595.setOnClickListener(null);
    view7f080595 = null;
  }
}
