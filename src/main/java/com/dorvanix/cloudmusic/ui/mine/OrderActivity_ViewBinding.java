/*
 * Generated ButterKnife binder for OrderActivity that looks up every bound view. For the six
 * clickable rows it also installs a click listener that forwards to onViewClicked, and it keeps
 * each of those rows in a private field. unbind clears the activity's fields and removes those
 * listeners, so it pairs with one earlier construction and can run only once.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Rows that carry a listener, kept so unbind can detach it after the activity's own fields are
   * nulled.
   */
  private View boundMyOrederRlView;
  private View boundOrderRl1View;
  private View boundOrderRl2View;
  private View boundOrderRl3View;
  private View boundOrderRl4View;
  private View boundAddressRlView;

  /**
   * Used by ButterKnife.bind(activity): it binds against the decor view of the activity's window.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The row is found with findRequiredView and then cast, so a
    // missing id is reported with both the field and the method.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.myOreder_rl, "field 'myOrederRl' and method 'onViewClicked'");
    target.myOrederRl = Utils.castView(view, R.id.myOreder_rl, "field 'myOrederRl'", RelativeLayout.class);
    boundMyOrederRlView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable message it posts. It then calls doClick, which passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl1, "field 'orderRl1' and method 'onViewClicked'");
    target.orderRl1 = Utils.castView(view, R.id.order_rl1, "field 'orderRl1'", RelativeLayout.class);
    boundOrderRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl2, "field 'orderRl2' and method 'onViewClicked'");
    target.orderRl2 = Utils.castView(view, R.id.order_rl2, "field 'orderRl2'", RelativeLayout.class);
    boundOrderRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl3, "field 'orderRl3' and method 'onViewClicked'");
    target.orderRl3 = Utils.castView(view, R.id.order_rl3, "field 'orderRl3'", RelativeLayout.class);
    boundOrderRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl4, "field 'orderRl4' and method 'onViewClicked'");
    target.orderRl4 = Utils.castView(view, R.id.order_rl4, "field 'orderRl4'", RelativeLayout.class);
    boundOrderRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    boundAddressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The count badges are plain lookups with no listeners.
    target.numTv1 = Utils.findRequiredViewAsType(source, R.id.num_tv1, "field 'numTv1'", TextView.class);
    target.numTv2 = Utils.findRequiredViewAsType(source, R.id.num_tv2, "field 'numTv2'", TextView.class);
    target.numTv3 = Utils.findRequiredViewAsType(source, R.id.num_tv3, "field 'numTv3'", TextView.class);
    target.numTv4 = Utils.findRequiredViewAsType(source, R.id.num_tv4, "field 'numTv4'", TextView.class);
  }

  /**
   * A second call throws because target is null after the first. The fields are cleared, then each
   * row's listener is removed, since those anonymous listeners hold the activity and views that
   * outlive the binding would still reach it.
   */
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.myOrederRl = null;
    target.orderRl1 = null;
    target.orderRl2 = null;
    target.orderRl3 = null;
    target.orderRl4 = null;
    target.addressRl = null;
    target.numTv1 = null;
    target.numTv2 = null;
    target.numTv3 = null;
    target.numTv4 = null;

    // Listeners are removed through the kept row views, because the activity's fields were just
    // set to null.
    boundMyOrederRlView.setOnClickListener(null);
    boundMyOrederRlView = null;
    boundOrderRl1View.setOnClickListener(null);
    boundOrderRl1View = null;
    boundOrderRl2View.setOnClickListener(null);
    boundOrderRl2View = null;
    boundOrderRl3View.setOnClickListener(null);
    boundOrderRl3View = null;
    boundOrderRl4View.setOnClickListener(null);
    boundOrderRl4View = null;
    boundAddressRlView.setOnClickListener(null);
    boundAddressRlView = null;
  }
}
