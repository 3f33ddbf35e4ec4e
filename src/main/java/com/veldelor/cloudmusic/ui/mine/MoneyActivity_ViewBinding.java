/*
 * Connects MoneyActivity's fields to views in its layout. It routes clicks on the recharge,
 * withdraw and recharge-record text views to onViewClicked through ButterKnife's debouncing
 * listener, which drops a click that arrives too soon after another. The constructor must run
 * before the activity reads those fields. unbind reverses it by clearing the fields and detaching
 * every listener, and it may run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * Kept only so that unbind can remove the listeners attached here.
   */
  private View rechargeTvView;
  private View withdrawTvView;
  private View rechargeRecordTvView;

  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if the id is missing or the view has
    // another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "field 'withdrawTv' and method 'onViewClicked'");
    target.withdrawTv = Utils.castView(view, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    withdrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_record_tv, "field 'rechargeRecordTv' and method 'onViewClicked'");
    target.rechargeRecordTv = Utils.castView(view, R.id.recharge_record_tv, "field 'rechargeRecordTv'", TextView.class);
    rechargeRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyActivity target = this.target;
    // A second call finds target null and throws instead of touching references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.moneyTv = null;
    target.rechargeTv = null;
    target.withdrawTv = null;
    target.rechargeRecordTv = null;

    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    withdrawTvView.setOnClickListener(null);
    withdrawTvView = null;
    rechargeRecordTvView.setOnClickListener(null);
    rechargeRecordTvView = null;
  }
}
