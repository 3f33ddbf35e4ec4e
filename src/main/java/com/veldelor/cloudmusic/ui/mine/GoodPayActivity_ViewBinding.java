/*
 * Binds GoodPayActivity's view fields to views found by id under a root view. It routes clicks on
 * the address button and the order button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses all of this and may run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.Button;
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
   * Held so that unbind can clear the activity's fields. Set to null on unbind, which marks the
   * binding as cleared.
   */
  private GoodPayActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners after the activity fields are
   * nulled.
   */
  private View viewPayGoodAddressBtn;

  private View viewPurOrderBtn;

  public GoodPayActivity_ViewBinding(GoodPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodPayActivity_ViewBinding(final GoodPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // so a layout change fails here rather than later.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payGoodNoAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_no_address, "field 'payGoodNoAddress'", TextView.class);
    target.payGoodAddressName = Utils.findRequiredViewAsType(source, R.id.pay_good_address_name, "field 'payGoodAddressName'", TextView.class);
    target.payGoodAddressDetails = Utils.findRequiredViewAsType(source, R.id.pay_good_address_details, "field 'payGoodAddressDetails'", TextView.class);
    target.payGoodYesAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_yes_address, "field 'payGoodYesAddress'", LinearLayout.class);
    // The view is looked up uncast first so the same reference can get the click listener and be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.pay_good_address_btn, "field 'payGoodAddressBtn' and method 'onViewClicked'");
    target.payGoodAddressBtn = Utils.castView(view, R.id.pay_good_address_btn, "field 'payGoodAddressBtn'", LinearLayout.class);
    viewPayGoodAddressBtn = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap on this
    // button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListItemGoodIcon = Utils.findRequiredViewAsType(source, R.id.order_list_item_good_icon, "field 'orderListItemGoodIcon'", ImageView.class);
    target.orderListItemGoodName = Utils.findRequiredViewAsType(source, R.id.order_list_item_good_name, "field 'orderListItemGoodName'", TextView.class);
    target.standTv = Utils.findRequiredViewAsType(source, R.id.stand_tv, "field 'standTv'", TextView.class);
    target.orderListItemNum = Utils.findRequiredViewAsType(source, R.id.order_list_item_num, "field 'orderListItemNum'", TextView.class);
    target.orderListItemMoneyFront = Utils.findRequiredViewAsType(source, R.id.order_list_item_money_front, "field 'orderListItemMoneyFront'", TextView.class);
    target.reckonGoodsMoney = Utils.findRequiredViewAsType(source, R.id.reckon_goods_money, "field 'reckonGoodsMoney'", TextView.class);
    target.reckonPayMoney = Utils.findRequiredViewAsType(source, R.id.reckon_pay_money, "field 'reckonPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pur_order_btn, "field 'purOrderBtn' and method 'onViewClicked'");
    target.purOrderBtn = Utils.castView(view, R.id.pur_order_btn, "field 'purOrderBtn'", Button.class);
    viewPurOrderBtn = view;
    // Order-button clicks pass through the same debouncing, which keeps a fast double tap from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodPayActivity target = this.target;
    // A second call finds target already null and throws. This makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.payGoodNoAddress = null;
    target.payGoodAddressName = null;
    target.payGoodAddressDetails = null;
    target.payGoodYesAddress = null;
    target.payGoodAddressBtn = null;
    target.orderListItemGoodIcon = null;
    target.orderListItemGoodName = null;
    target.standTv = null;
    target.orderListItemNum = null;
    target.orderListItemMoneyFront = null;
    target.reckonGoodsMoney = null;
    target.reckonPayMoney = null;
    target.purOrderBtn = null;

    // The listeners are removed as well as the references, so the views no longer call back into
    // the released activity.
    viewPayGoodAddressBtn.setOnClickListener(null);
    viewPayGoodAddressBtn = null;
    viewPurOrderBtn.setOnClickListener(null);
    viewPurOrderBtn = null;
  }
}
