/*
 * Connects OrderActivity's fields to the views in its layout and routes taps on six rows to its
 * onViewClicked. For each clickable row the constructor finds the view, stores it in the activity
 * field, keeps its own reference and sets a debouncing click listener. unbind nulls the activity's
 * fields and then removes those listeners through the kept references. A binder can be unbound
 * only once: the first call nulls target, and a second call throws.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; null after unbind.
   */
  private OrderActivity target;

  /**
   * The row views are kept here as well as in the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View myOrederRlView;

  private View orderRl1View;

  private View orderRl2View;

  private View orderRl3View;

  private View orderRl4View;

  private View addressRlView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, which only works once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found, cast into its field, recorded here and
    // given a listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // The description string goes into the exception thrown for a missing id, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.myOreder_rl, "field 'myOrederRl' and method 'onViewClicked'");
    // The cast throws if the view with this id is not a RelativeLayout.
    target.myOrederRl = Utils.castView(view, R.id.myOreder_rl, "field 'myOrederRl'", RelativeLayout.class);
    myOrederRlView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap does not open the next screen twice. Every row passes the tapped view along, and
    // onViewClicked tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl1, "field 'orderRl1' and method 'onViewClicked'");
    target.orderRl1 = Utils.castView(view, R.id.order_rl1, "field 'orderRl1'", RelativeLayout.class);
    orderRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl2, "field 'orderRl2' and method 'onViewClicked'");
    target.orderRl2 = Utils.castView(view, R.id.order_rl2, "field 'orderRl2'", RelativeLayout.class);
    orderRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl3, "field 'orderRl3' and method 'onViewClicked'");
    target.orderRl3 = Utils.castView(view, R.id.order_rl3, "field 'orderRl3'", RelativeLayout.class);
    orderRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl4, "field 'orderRl4' and method 'onViewClicked'");
    target.orderRl4 = Utils.castView(view, R.id.order_rl4, "field 'orderRl4'", RelativeLayout.class);
    orderRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four count badges are plain lookups with no listeners.
    target.numTv1 = Utils.findRequiredViewAsType(source, R.id.num_tv1, "field 'numTv1'", TextView.class);
    target.numTv2 = Utils.findRequiredViewAsType(source, R.id.num_tv2, "field 'numTv2'", TextView.class);
    target.numTv3 = Utils.findRequiredViewAsType(source, R.id.num_tv3, "field 'numTv3'", TextView.class);
    target.numTv4 = Utils.findRequiredViewAsType(source, R.id.num_tv4, "field 'numTv4'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of running again.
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

    // Removing each listener drops the reference it holds to the activity, so the row views no
    // longer keep the activity alive.
    myOrederRlView.setOnClickListener(null);
    myOrederRlView = null;
    orderRl1View.setOnClickListener(null);
    orderRl1View = null;
    orderRl2View.setOnClickListener(null);
    orderRl2View = null;
    orderRl3View.setOnClickListener(null);
    orderRl3View = null;
    orderRl4View.setOnClickListener(null);
    orderRl4View = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
  }
}
