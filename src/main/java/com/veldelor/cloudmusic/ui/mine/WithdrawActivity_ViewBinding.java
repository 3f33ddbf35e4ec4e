/*
 * Fills WithdrawActivity's twelve view fields by id from a root view, and wires clicks on four of
 * them to onViewClicked: the two payout buttons, confirm and the card row. unbind sets the fields
 * and the target to null, then detaches those four click listeners.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View payAliBtnView;

  private View payWechatBtnView;

  private View sureTvView;

  private View cardLlView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.needCoinNumTv = Utils.findRequiredViewAsType(source, R.id.need_coinNum_tv, "field 'needCoinNumTv'", TextView.class);
    target.payAliImg = Utils.findRequiredViewAsType(source, R.id.pay_ali_img, "field 'payAliImg'", ImageView.class);
    // The view is found once and then cast, so the same reference serves as the field, the stored
    // view and the listener owner. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.pay_ali_btn, "field 'payAliBtn' and method 'onViewClicked'");
    target.payAliBtn = Utils.castView(view, R.id.pay_ali_btn, "field 'payAliBtn'", LinearLayout.class);
    payAliBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before passing the click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWechatImg = Utils.findRequiredViewAsType(source, R.id.pay_wechat_img, "field 'payWechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_btn, "field 'payWechatBtn' and method 'onViewClicked'");
    target.payWechatBtn = Utils.castView(view, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
    payWechatBtnView = view;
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
    target.lowTv = Utils.findRequiredViewAsType(source, R.id.low_tv, "field 'lowTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'cardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_card_btn, "field 'cardLl' and method 'onViewClicked'");
    target.cardLl = Utils.castView(view, R.id.pay_card_btn, "field 'cardLl'", LinearLayout.class);
    cardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.moneyTv = null;
    target.etInput = null;
    target.needCoinNumTv = null;
    target.payAliImg = null;
    target.payAliBtn = null;
    target.payWechatImg = null;
    target.payWechatBtn = null;
    target.sureTv = null;
    target.lowTv = null;
    target.cardTv = null;
    target.cardLl = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    payAliBtnView.setOnClickListener(null);
    payAliBtnView = null;
    payWechatBtnView.setOnClickListener(null);
    payWechatBtnView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    cardLlView.setOnClickListener(null);
    cardLlView = null;
  }
}
