/*
 * Binds GoodSrceenDialogFragment's view fields to the inflated layout: the three grids with their
 * containers, the reset and confirm texts, the bottom bar and the ll view. Taps on reset_tv,
 * sure_tv and ll are forwarded to onViewClicked. These three clickable views are also kept
 * privately, so unbind can strip their listeners after nulling the fragment's fields.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class GoodSrceenDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null here and throws IllegalStateException.
   */
  private GoodSrceenDialogFragment target;

  private View resetTvView;
  private View sureTvView;
  private View llView;

  @UiThread
  public GoodSrceenDialogFragment_ViewBinding(final GoodSrceenDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type, naming the field from the description string.
    target.recyclerClassify = Utils.findRequiredViewAsType(source, R.id.recycler_classify, "field 'recyclerClassify'", RecyclerView.class);
    target.classifyLl = Utils.findRequiredViewAsType(source, R.id.classify_ll, "field 'classifyLl'", LinearLayout.class);
    target.recyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_brand, "field 'recyclerBrand'", RecyclerView.class);
    target.brandLl = Utils.findRequiredViewAsType(source, R.id.brand_ll, "field 'brandLl'", LinearLayout.class);
    target.recyclerSeries = Utils.findRequiredViewAsType(source, R.id.recycler_series, "field 'recyclerSeries'", RecyclerView.class);
    target.seriesLl = Utils.findRequiredViewAsType(source, R.id.series_ll, "field 'seriesLl'", LinearLayout.class);
    // Fetched untyped first, because this instance is both cast into resetTv and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    // The debouncing listener drops a repeat click that arrives before its posted reset, so a
    // rapid double tap on reset runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    // ll is wired last; its tap closes the dialog.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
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
    GoodSrceenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerClassify = null;
    target.classifyLl = null;
    target.recyclerBrand = null;
    target.brandLl = null;
    target.recyclerSeries = null;
    target.seriesLl = null;
    target.resetTv = null;
    target.sureTv = null;
    target.botLl = null;
    target.ll = null;

    // Removing the listeners keeps clicks on a retained view from reaching the fragment after its
    // fields have been nulled.
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
