/*
 * Binds GiftPop's fields to views in its layout and routes clicks on the confirm button, the
 * recharge row and the chinese_ll row to GiftPop.onViewClicked, which tells them apart by id.
 * unbind nulls the fields, removes the three listeners and throws if called a second time.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class GiftPop_ViewBinding implements Unbinder {
  private GiftPop target;

  private View sureTvClick;
  private View rechargeLlClick;
  private View chineseLlClick;

  @UiThread
  public GiftPop_ViewBinding(GiftPop target) {
    // Searches the popup's own view tree, so dialog_fragment_gift must already be inflated.
    this(target, target);
  }

  @UiThread
  public GiftPop_ViewBinding(final GiftPop target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    // recharge_ll and chinese_ll have no field in GiftPop. They are looked up only to receive a
    // listener, and the Click fields keep them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.recharge_ll, "method 'onViewClicked'");
    rechargeLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_ll, "method 'onViewClicked'");
    chineseLlClick = view;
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
    GiftPop target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.recycler = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.sureTv = null;
    target.fragmetGoodStand = null;

    // Listeners are detached through the stored views, since rechargeLl and chineseLl were never
    // stored on the target.
    sureTvClick.setOnClickListener(null);
    sureTvClick = null;
    rechargeLlClick.setOnClickListener(null);
    rechargeLlClick = null;
    chineseLlClick.setOnClickListener(null);
    chineseLlClick = null;
  }
}
