/*
 * Binds the fourteen views of the order-submission layout into GoodPayActivity's fields and
 * connects the address button and the purchase button to its onViewClicked. Each lookup under the
 * root view is required and type-checked. The two clickable views are also kept here so unbind can
 * remove their listeners after the activity's fields are nulled. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.veldelor.cloudmusic.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class GoodPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the already-cleared marker checked there.
   */
  private GoodPayActivity target;

  /**
   * Same instance as target.payGoodAddressBtn, held so its listener can still be removed once that
   * field is nulled.
   */
  private View payGoodAddressBtnView;

  private View purOrderBtnView;

  /**
   * Binds against the whole window by passing the decor view as the root.
   */
  @UiThread
  public GoodPayActivity_ViewBinding(GoodPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class stops binding with IllegalStateException whose message
   * names the field, leaving earlier fields already assigned.
   */
  @UiThread
  public GoodPayActivity_ViewBinding(final GoodPayActivity target, View source) {
    this.target = target;

    View view;
    // The layout must declare MyTitleView at top_title, since the lookup checks that exact type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payGoodNoAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_no_address, "field 'payGoodNoAddress'", TextView.class);
    target.payGoodAddressName = Utils.findRequiredViewAsType(source, R.id.pay_good_address_name, "field 'payGoodAddressName'", TextView.class);
    target.payGoodAddressDetails = Utils.findRequiredViewAsType(source, R.id.pay_good_address_details, "field 'payGoodAddressDetails'", TextView.class);
    target.payGoodYesAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_yes_address, "field 'payGoodYesAddress'", LinearLayout.class);
    // Fetched untyped first so the same instance can be cast into the field, saved for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.pay_good_address_btn, "field 'payGoodAddressBtn' and method 'onViewClicked'");
    target.payGoodAddressBtn = Utils.castView(view, R.id.pay_good_address_btn, "field 'payGoodAddressBtn'", LinearLayout.class);
    payGoodAddressBtnView = view;
    // The debounced listener passes on only the clicked view; GoodPayActivity.onViewClicked picks
    // the branch from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListItemGoodIcon = Utils.findRequiredViewAsType(source, R.id.order_list_item_good_icon, "field 'orderListItemGoodIcon'", ImageView.class);
    target.orderListItemGoodName = Utils.findRequiredViewAsType(source, R.id.order_list_item_good_name, "field 'orderListItemGoodName'", TextView.class);
    target.orderListItemNum = Utils.findRequiredViewAsType(source, R.id.order_list_item_num, "field 'orderListItemNum'", TextView.class);
    target.orderListItemMoneyFront = Utils.findRequiredViewAsType(source, R.id.order_list_item_money_front, "field 'orderListItemMoneyFront'", TextView.class);
    target.orderListItemMoneyBehind = Utils.findRequiredViewAsType(source, R.id.order_list_item_money_behind, "field 'orderListItemMoneyBehind'", TextView.class);
    target.paynameTv = Utils.findRequiredViewAsType(source, R.id.payname_tv, "field 'paynameTv'", TextView.class);
    target.reckonPayMoney = Utils.findRequiredViewAsType(source, R.id.reckon_pay_money, "field 'reckonPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pur_order_btn, "field 'purOrderBtn' and method 'onViewClicked'");
    target.purOrderBtn = Utils.castView(view, R.id.pur_order_btn, "field 'purOrderBtn'", TextView.class);
    purOrderBtnView = view;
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
    GoodPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call hits the check above.
    this.target = null;

    target.topTitle = null;
    target.payGoodNoAddress = null;
    target.payGoodAddressName = null;
    target.payGoodAddressDetails = null;
    target.payGoodYesAddress = null;
    target.payGoodAddressBtn = null;
    target.orderListItemGoodIcon = null;
    target.orderListItemGoodName = null;
    target.orderListItemNum = null;
    target.orderListItemMoneyFront = null;
    target.orderListItemMoneyBehind = null;
    target.paynameTv = null;
    target.reckonPayMoney = null;
    target.purOrderBtn = null;

    // Removing the listener drops the anonymous listener that captured target, so the view no
    // longer refers to the activity.
    payGoodAddressBtnView.setOnClickListener(null);
    payGoodAddressBtnView = null;
    purOrderBtnView.setOnClickListener(null);
    purOrderBtnView = null;
  }
}
