/*
 * Binds GoodPayActivity's fourteen view fields by id and routes clicks on the address row and the
 * order button to its onViewClicked. unbind nulls those fields and detaches both listeners. The
 * instance is single-use, because a second unbind throws.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class GoodPayActivity_ViewBinding implements Unbinder {
  private GoodPayActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener
   * after the field is nulled.
   */
  private View addressBtnView;

  private View purOrderBtnView;

  public GoodPayActivity_ViewBinding(GoodPayActivity target) {
    // Binds against the decor view, so ids are looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodPayActivity_ViewBinding(final GoodPayActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payGoodNoAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_no_address, "field 'payGoodNoAddress'", TextView.class);
    target.payGoodAddressName = Utils.findRequiredViewAsType(source, R.id.pay_good_address_name, "field 'payGoodAddressName'", TextView.class);
    target.payGoodAddressDetails = Utils.findRequiredViewAsType(source, R.id.pay_good_address_details, "field 'payGoodAddressDetails'", TextView.class);
    target.payGoodYesAddress = Utils.findRequiredViewAsType(source, R.id.pay_good_yes_address, "field 'payGoodYesAddress'", LinearLayout.class);
    // The view is fetched untyped first because it is needed twice: cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.pay_good_address_btn, "field 'payGoodAddressBtn' and method 'onViewClicked'");
    target.payGoodAddressBtn = Utils.castView(view, R.id.pay_good_address_btn, "field 'payGoodAddressBtn'", LinearLayout.class);
    addressBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap calls onViewClicked once.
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
    purOrderBtnView = view;
    // The same debounce on the order button keeps a double tap from starting paySubmit twice in a
    // row.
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
    // Throws when called twice, since target is cleared on the first call.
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

    // Removes the listeners so the views no longer hold the anonymous listeners, which reference
    // the activity.
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    purOrderBtnView.setOnClickListener(null);
    purOrderBtnView = null;
  }
}
