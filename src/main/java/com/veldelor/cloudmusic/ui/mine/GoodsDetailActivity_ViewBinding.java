/*
 * Binds GoodsDetailActivity's view fields to views found by id under a root view. It sends clicks
 * on the minus, plus and confirm controls to onViewClicked. The one-argument constructor uses the
 * window's decor view as root. unbind clears every field and listener and throws if called again.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here means the binding has already been released.
   */
  private GoodsDetailActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View viewGoodStandLessenBtn;

  private View viewGoodStandAddBtn;

  private View viewSureTv;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent under source or the view is of another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_lessen_btn, "field 'goodStandLessenBtn' and method 'onViewClicked'");
    target.goodStandLessenBtn = Utils.castView(view, R.id.good_stand_lessen_btn, "field 'goodStandLessenBtn'", ImageView.class);
    viewGoodStandLessenBtn = view;
    // Debounced, so a rapid double tap on minus changes count once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodStandNum = Utils.findRequiredViewAsType(source, R.id.good_stand_num, "field 'goodStandNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_add_btn, "field 'goodStandAddBtn' and method 'onViewClicked'");
    target.goodStandAddBtn = Utils.castView(view, R.id.good_stand_add_btn, "field 'goodStandAddBtn'", ImageView.class);
    viewGoodStandAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
    // Confirm clicks are debounced too, so a double tap does not call onViewClicked twice and so
    // open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler is bound without a listener; its adapter is set later in setView.
    target.guigeRecycle = Utils.findRequiredViewAsType(source, R.id.guige_recycle, "field 'guigeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Single use: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.banner = null;
    target.titleTv = null;
    target.moneyTv = null;
    target.goodStandLessenBtn = null;
    target.goodStandNum = null;
    target.goodStandAddBtn = null;
    target.sureTv = null;
    target.guigeRecycle = null;

    // Detaching the listeners keeps the views from calling onViewClicked on the released activity.
    viewGoodStandLessenBtn.setOnClickListener(null);
    viewGoodStandLessenBtn = null;
    viewGoodStandAddBtn.setOnClickListener(null);
    viewGoodStandAddBtn = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
