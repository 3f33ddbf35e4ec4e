/*
 * Connects VipActivity to its layout. The constructor looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, and it fails with the quoted field
 * name if a view is missing or of the wrong type. Seven clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and the binding keeps its own
 * reference to each of them. unbind clears every field and listener and may run only once.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private VipActivity target;

  /**
   * The seven views that carry click listeners are kept here so unbind can detach the listeners
   * after the target's fields have been nulled.
   */
  private View rechargeTvView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View sureTvView;

  private View payAliBtnView;

  private View payWechatBtnView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first as a plain View and then cast, so
    // the same object serves both the field and the listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvView = view;
    // Debouncing ignores a click that arrives right after another, so a quick double tap on
    // recharge_tv does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.money_tv1, "field 'moneyTv1'", TextView.class);
    target.oldMoneyTv1 = Utils.findRequiredViewAsType(source, R.id.old_money_tv1, "field 'oldMoneyTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv2 = Utils.findRequiredViewAsType(source, R.id.money_tv2, "field 'moneyTv2'", TextView.class);
    target.oldMoneyTv2 = Utils.findRequiredViewAsType(source, R.id.old_money_tv2, "field 'oldMoneyTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv3 = Utils.findRequiredViewAsType(source, R.id.money_tv3, "field 'moneyTv3'", TextView.class);
    target.oldMoneyTv3 = Utils.findRequiredViewAsType(source, R.id.old_money_tv3, "field 'oldMoneyTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3View = view;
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
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.payAliImg = Utils.findRequiredViewAsType(source, R.id.pay_ali_img, "field 'payAliImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_ali_btn, "field 'payAliBtn' and method 'onViewClicked'");
    target.payAliBtn = Utils.castView(view, R.id.pay_ali_btn, "field 'payAliBtn'", LinearLayout.class);
    payAliBtnView = view;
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer holds the activity, even if a later line fails.
    this.target = null;

    // After this, any use of these fields in VipActivity throws NullPointerException, so nothing
    // may touch them once the binding is released.
    target.topTitle = null;
    target.singerIconIv = null;
    target.vipIv = null;
    target.nameTv = null;
    target.isVipIv = null;
    target.lvTv = null;
    target.fansTv = null;
    target.idTv = null;
    target.rechargeTv = null;
    target.moneyTv1 = null;
    target.oldMoneyTv1 = null;
    target.ll1 = null;
    target.moneyTv2 = null;
    target.oldMoneyTv2 = null;
    target.ll2 = null;
    target.moneyTv3 = null;
    target.oldMoneyTv3 = null;
    target.ll3 = null;
    target.sureTv = null;
    target.ruleTv = null;
    target.recycler = null;
    target.payAliImg = null;
    target.payAliBtn = null;
    target.payWechatImg = null;
    target.payWechatBtn = null;
    target.webView = null;

    // Listeners are removed through the stored references, not through the target's fields,
    // because those were nulled just above.
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    payAliBtnView.setOnClickListener(null);
    payAliBtnView = null;
    payWechatBtnView.setOnClickListener(null);
    payWechatBtnView = null;
  }
}
