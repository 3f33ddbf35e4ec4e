/*
 * Connects the views of InfoActivity1's layout to the activity's fields and later lets them go.
 * The constructor looks up each id under one root view, checks its type, and stores it in the
 * matching field on the target. unbind sets every one of those fields back to null. The binding
 * holds the target only until unbind, so unbind can run once; a second call throws.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

/**
 * Lookups happen only in the constructor, so the views must already exist under the root by then;
 * a missing id or a view of another class stops construction with an exception rather than leaving
 * a null field.
 */
public class InfoActivity1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks that unbind has already run.
   */
  private InfoActivity1 target;

  /**
   * Uses the window's decor view as the root, so it can only find views once the activity's
   * content view is in its window.
   */
  public InfoActivity1_ViewBinding(InfoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string passed with each lookup names the field, so a failed lookup reports
   * which field could not be filled.
   */
  public InfoActivity1_ViewBinding(InfoActivity1 target, View source) {
    this.target = target;

    // Every lookup here is required: a layout without one of these ids, or with the id on a view
    // that cannot be cast to the given class, fails the whole binding at this point.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
    target.uploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'uploadIv'", ImageView.class);
    target.listenIv = Utils.findRequiredViewAsType(source, R.id.listen_iv, "field 'listenIv'", ImageView.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.beListenIv = Utils.findRequiredViewAsType(source, R.id.be_listen_iv, "field 'beListenIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.lvLl = Utils.findRequiredViewAsType(source, R.id.lv_ll, "field 'lvLl'", LinearLayout.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focusTv'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", ImageView.class);
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'adIv'", ImageView.class);
    target.shopLl = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    // Reads name_tv1, a different id from the name_tv used for nameTv, so the two name fields hold
    // separate views.
    target.toolNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'toolNameTv'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.colToolbar = Utils.findRequiredViewAsType(source, R.id.col_toolbar, "field 'colToolbar'", CollapsingToolbarLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity after the binding has dropped it.
    InfoActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes a repeated unbind fail at the check above instead of writing
    // to the activity again.
    this.target = null;

    // Nulling each field drops the activity's references to its views, and any later use of these
    // fields gives a NullPointerException.
    target.coverIv = null;
    target.nameTv = null;
    target.headerIv = null;
    target.vipIv = null;
    target.isVipIv = null;
    target.uploadIv = null;
    target.listenIv = null;
    target.giftIv = null;
    target.beListenIv = null;
    target.lvTv = null;
    target.lvLl = null;
    target.idTv = null;
    target.fansTv = null;
    target.focusTv = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.playIv = null;
    target.nextIv = null;
    target.moreIv = null;
    target.ll = null;
    target.cancelTv = null;
    target.coverRl = null;
    target.backIv = null;
    target.adIv = null;
    target.shopLl = null;
    target.signTv = null;
    target.toolNameTv = null;
    target.appBar = null;
    target.colToolbar = null;
    target.infoLl = null;
  }
}
