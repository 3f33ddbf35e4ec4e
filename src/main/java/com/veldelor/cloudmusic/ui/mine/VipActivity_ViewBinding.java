/*
 * ButterKnife binding for VipActivity. The constructor looks up each annotated view by id in the
 * source view, casts it to the field's type and assigns it to the activity. For the seven ids
 * listed in @OnClick, it keeps the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and listeners, and can run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VipActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View rechargeTvClick;
  private View ll1Click;
  private View ll2Click;
  private View ll3Click;
  private View sureTvClick;
  private View payAliBtnClick;
  private View payWechatBtnClick;

  public VipActivity_ViewBinding(VipActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    // These views are both fields and click targets, so the plain view is found first, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    rechargeTvClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which hands the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.money_tv1, "field 'moneyTv1'", TextView.class);
    target.oldMoneyTv1 = Utils.findRequiredViewAsType(source, R.id.old_money_tv1, "field 'oldMoneyTv1'", TextView.class);
    // The same pattern is used for ll1, ll2 and ll3; the activity gives these ids no case, so
    // their clicks have no effect.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1Click = view;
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
    ll2Click = view;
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
    ll3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This fills the sureTv field that onInitView relabels as 开通 or 续费.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.payAliImg = Utils.findRequiredViewAsType(source, R.id.pay_ali_img, "field 'payAliImg'", ImageView.class);
    // Both pay buttons forward to onViewClicked, where the chosen type is recorded.
    view = Utils.findRequiredView(source, R.id.pay_ali_btn, "field 'payAliBtn' and method 'onViewClicked'");
    target.payAliBtn = Utils.castView(view, R.id.pay_ali_btn, "field 'payAliBtn'", LinearLayout.class);
    payAliBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWechatImg = Utils.findRequiredViewAsType(source, R.id.pay_wechat_img, "field 'payWechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_btn, "field 'payWechatBtn' and method 'onViewClicked'");
    target.payWechatBtn = Utils.castView(view, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
    payWechatBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; after it every @BindView field of the activity is non-null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeat call hits the
    // exception below.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    rechargeTvClick.setOnClickListener(null);
    rechargeTvClick = null;
    ll1Click.setOnClickListener(null);
    ll1Click = null;
    ll2Click.setOnClickListener(null);
    ll2Click = null;
    ll3Click.setOnClickListener(null);
    ll3Click = null;
    sureTvClick.setOnClickListener(null);
    sureTvClick = null;
    payAliBtnClick.setOnClickListener(null);
    payAliBtnClick = null;
    payWechatBtnClick.setOnClickListener(null);
    payWechatBtnClick = null;
  }
}
