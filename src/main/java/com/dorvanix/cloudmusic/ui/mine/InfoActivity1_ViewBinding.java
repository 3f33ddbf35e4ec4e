/*
 * Connects each view field of InfoActivity1 to its view in the layout, and clears those fields
 * again on unbind. The constructor looks up each id under the given root and assigns the typed
 * view. unbind may be called only once, and it nulls every field so the activity stops holding
 * views.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

/**
 * Holds the activity until unbind; a null target means the bindings are already cleared.
 */
public class InfoActivity1_ViewBinding implements Unbinder {
  private InfoActivity1 target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * content. The window must already have its content set.
   */
  @UiThread
  public InfoActivity1_ViewBinding(InfoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has another type.
   * The quoted field name appears in that error.
   */
  @UiThread
  public InfoActivity1_ViewBinding(InfoActivity1 target, View source) {
    this.target = target;

    // The order follows the activity's field declarations, ending with the three views declared
    // later in the class.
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
    // cancel_tv is bound as an ImageView, matching the field's type rather than its name.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", ImageView.class);
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'adIv'", ImageView.class);
    target.shopLl = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    // The id name_tv1 feeds toolNameTv, the toolbar title that the scroll listener shows or hides.
    target.toolNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'toolNameTv'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.colToolbar = Utils.findRequiredViewAsType(source, R.id.col_toolbar, "field 'colToolbar'", CollapsingToolbarLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoActivity1 target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    // Every bound field is set to null, mirroring the constructor one for one.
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
