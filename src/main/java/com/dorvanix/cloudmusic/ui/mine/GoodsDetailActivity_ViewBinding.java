/*
 * Connects GoodsDetailActivity's annotated fields and click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required view under the source root and
 * assigns it to the matching field. It keeps the three clickable views so unbind can remove their
 * listeners. unbind clears the target reference first, so a second call fails, then nulls every
 * field and detaches the listeners.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View goodStandLessenBtnView;
  private View goodStandAddBtnView;
  private View sureTvView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or has
    // another type, so a layout change surfaces at bind time rather than at first use.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_lessen_btn, "field 'goodStandLessenBtn' and method 'onViewClicked'");
    target.goodStandLessenBtn = Utils.castView(view, R.id.good_stand_lessen_btn, "field 'goodStandLessenBtn'", ImageView.class);
    goodStandLessenBtnView = view;
    // All three clickable views route to the same onViewClicked, which tells them apart by view
    // id; the debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodStandNum = Utils.findRequiredViewAsType(source, R.id.good_stand_num, "field 'goodStandNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_add_btn, "field 'goodStandAddBtn' and method 'onViewClicked'");
    target.goodStandAddBtn = Utils.castView(view, R.id.good_stand_add_btn, "field 'goodStandAddBtn'", ImageView.class);
    goodStandAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.guigeRecycle = Utils.findRequiredViewAsType(source, R.id.guige_recycle, "field 'guigeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws, because target is set to null just below.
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

    // Listeners are removed through the stored views, since the target's fields have already been
    // cleared.
    goodStandLessenBtnView.setOnClickListener(null);
    goodStandLessenBtnView = null;
    goodStandAddBtnView.setOnClickListener(null);
    goodStandAddBtnView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
