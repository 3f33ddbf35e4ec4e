/*
 * Connects the MoneyActivity layout to its five view fields and sends clicks on the recharge,
 * withdraw and record views to onViewClicked. The view behind each listener is kept in its own
 * field. This lets unbind remove each listener and drop the reference after nulling the activity's
 * fields.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * Kept only so that unbind can detach the listeners set in the constructor.
   */
  private View rechargeTvClickView;
  private View withdrawTvClickView;
  private View rechargeRecordTvClickView;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    View view;
    // findRequiredView and castView throw IllegalStateException when the id is missing or the view
    // is not a TextView, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "field 'withdrawTv' and method 'onViewClicked'");
    target.withdrawTv = Utils.castView(view, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    withdrawTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_record_tv, "field 'rechargeRecordTv' and method 'onViewClicked'");
    target.rechargeRecordTv = Utils.castView(view, R.id.recharge_record_tv, "field 'rechargeRecordTv'", TextView.class);
    rechargeRecordTvClickView = view;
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
    MoneyActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.moneyTv = null;
    target.rechargeTv = null;
    target.withdrawTv = null;
    target.rechargeRecordTv = null;

    // Removing the listeners cuts the link from the views back to the anonymous classes, which
    // capture the activity.
    rechargeTvClickView.setOnClickListener(null);
    rechargeTvClickView = null;
    withdrawTvClickView.setOnClickListener(null);
    withdrawTvClickView = null;
    rechargeRecordTvClickView.setOnClickListener(null);
    rechargeRecordTvClickView = null;
  }
}
