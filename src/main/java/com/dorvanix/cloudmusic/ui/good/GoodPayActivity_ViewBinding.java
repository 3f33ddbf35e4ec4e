/*
 * Binds a GoodPayActivity to its layout. The constructor finds fourteen required views under a
 * root, checks their types and assigns them to the activity's fields. The address button and the
 * order button also get debouncing click listeners that forward to onViewClicked(View). Those two
 * views are kept here so unbind() can remove their listeners; unbind() then nulls the activity's
 * fields and throws if called twice.
 */
package com.dorvanix.cloudmusic.ui.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class GoodPayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check at the start of unbind() relies on this.
   */
  private GoodPayActivity target;

  /**
   * Kept only so unbind() can detach the listeners, which hold a reference to the activity.
   */
  private View payGoodAddressBtnView;
  private View purOrderBtnView;

  /**
   * Searches from the decor view, so the content view must already be set or the required lookups
   * throw.
   */
  public GoodPayActivity_ViewBinding(GoodPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it. A missing id or a view of the
   * wrong class throws IllegalStateException, with the quoted field description in the message.
   */
  public GoodPayActivity_ViewBinding(final GoodPayActivity target, View source) {
    this.target = target;

    View view;
    // The top_title element must be MyTitleView, because GoodPayActivity calls its title-bar
    // methods such as setTitle and setLeftBtnListener.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payGoodNoAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_no_address, "field 'payGoodNoAddress'", TextView.class);
    target.payGoodAddressName = Utils.findRequiredViewAsType(source, R.id.pay_good_address_name, "field 'payGoodAddressName'", TextView.class);
    target.payGoodAddressDetails = Utils.findRequiredViewAsType(source, R.id.pay_good_address_details, "field 'payGoodAddressDetails'", TextView.class);
    target.payGoodYesAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_yes_address, "field 'payGoodYesAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_good_address_btn, "field 'payGoodAddressBtn' and method 'onViewClicked'");
    target.payGoodAddressBtn = Utils.castView(view, R.id.pay_good_address_btn, "field 'payGoodAddressBtn'", LinearLayout.class);
    payGoodAddressBtnView = view;
    // Both listeners call the same method, so GoodPayActivity.onViewClicked tells them apart by
    // id: pay_good_address_btn or pur_order_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodPayActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind() stop here with this
    // message.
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
    target.orderListItemNum = null;
    target.orderListItemMoneyFront = null;
    target.orderListItemMoneyBehind = null;
    target.paynameTv = null;
    target.reckonPayMoney = null;
    target.purOrderBtn = null;

    // The listeners are removed before the references are dropped; otherwise a later click would
    // still call onViewClicked on the finished activity.
    payGoodAddressBtnView.setOnClickListener(null);
    payGoodAddressBtnView = null;
    purOrderBtnView.setOnClickListener(null);
    purOrderBtnView = null;
  }
}
