/*
 * Wires GoodSortDialogFragment's package-visible view fields to views in the inflated dialog
 * layout, and attaches click handlers that forward to onViewClicked. The constructor looks up each
 * id in source and fails fast on a missing one. For the five clickable views it also keeps a
 * private reference, so unbind can detach the listener later. unbind reverses all of this once: it
 * clears the target, nulls every injected field and removes each stored listener.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class GoodSortDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here marks the bindings as already cleared.
   */
  private GoodSortDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View laySearchBtnView;
  private View shopClassifyLlView;
  private View sortRlView;
  private View screenRlView;
  private View llView;

  @UiThread
  public GoodSortDialogFragment_ViewBinding(final GoodSortDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted description is used in that message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
    // The view is fetched untyped first and then cast, because the same instance is also given a
    // listener below.
    view = Utils.findRequiredView(source, R.id.lay_search_btn, "field 'laySearchBtn' and method 'onViewClicked'");
    target.laySearchBtn = Utils.castView(view, R.id.lay_search_btn, "field 'laySearchBtn'", LinearLayout.class);
    laySearchBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's reset
    // runs, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_classify_ll, "field 'shopClassifyLl' and method 'onViewClicked'");
    target.shopClassifyLl = Utils.castView(view, R.id.shop_classify_ll, "field 'shopClassifyLl'", LinearLayout.class);
    shopClassifyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_rl, "field 'sortRl' and method 'onViewClicked'");
    target.sortRl = Utils.castView(view, R.id.sort_rl, "field 'sortRl'", RelativeLayout.class);
    sortRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_rl, "field 'screenRl' and method 'onViewClicked'");
    target.screenRl = Utils.castView(view, R.id.screen_rl, "field 'screenRl'", RelativeLayout.class);
    screenRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xzLl = Utils.findRequiredViewAsType(source, R.id.xz_ll, "field 'xzLl'", LinearLayout.class);
    target.headTitleLl = Utils.findRequiredViewAsType(source, R.id.head_title_ll, "field 'headTitleLl'", LinearLayout.class);
    // ll is one of the views routed to onViewClicked, where its tap simply dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sortTv is looked up last; onInitView writes the current label into it.
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSortDialogFragment target = this.target;
    // Guards against a double unbind, which the fragment's onDestroyView would trigger if it ran
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewTop = null;
    target.tvTitleHeader = null;
    target.laySearchBtn = null;
    target.shopClassifyLl = null;
    target.topTitle = null;
    target.sortRl = null;
    target.screenRl = null;
    target.xzLl = null;
    target.headTitleLl = null;
    target.ll = null;
    target.sortTv = null;

    // Detaching the listeners stops clicks on a retained view from reaching a fragment whose
    // fields are now null.
    laySearchBtnView.setOnClickListener(null);
    laySearchBtnView = null;
    shopClassifyLlView.setOnClickListener(null);
    shopClassifyLlView = null;
    sortRlView.setOnClickListener(null);
    sortRlView = null;
    screenRlView.setOnClickListener(null);
    screenRlView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
