/*
 * Binds the view fields of a SingerDetailActivity to views looked up by id under one root view,
 * and routes clicks on eight of those views to the activity's single onViewClicked method. The
 * constructor does every lookup and attaches every listener at once. The target and the eight
 * clicked views are kept in fields so that unbind can later null the activity's fields and detach
 * each listener. It is meant to be built once and unbound once, because a second unbind throws.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class SingerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays here until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private SingerDetailActivity target;

  /**
   * This field and the seven below each hold a view that got a click listener, so unbind can
   * remove that listener without looking the view up again.
   */
  private View view2131296454;

  private View view2131296781;

  private View view2131296611;

  private View view2131296743;

  private View view2131296615;

  private View view2131296320;

  private View view2131296351;

  private View view2131232545;

  public SingerDetailActivity_ViewBinding(SingerDetailActivity target) {
    // Lookups here start from the window's decor view, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class throws, and the quoted text
   * in the call names the field in the error.
   */
  public SingerDetailActivity_ViewBinding(final SingerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.isVipTv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipTv'", ImageView.class);
    target.uploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'uploadIv'", ImageView.class);
    target.listenIv = Utils.findRequiredViewAsType(source, R.id.listen_iv, "field 'listenIv'", ImageView.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.beListenIv = Utils.findRequiredViewAsType(source, R.id.be_listen_iv, "field 'beListenIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.lvLl = Utils.findRequiredViewAsType(source, R.id.lv_ll, "field 'lvLl'", LinearLayout.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    // A clickable view is found first as a plain View so the listener can be attached to it, then
    // cast to the field's class.
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onViewClicked'");
    target.focusTv = Utils.castView(view, R.id.focus_tv, "field 'focusTv'", TextView.class);
    view2131296454 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click's reset has run on the main thread, so a quick double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method and pass the clicked view, so onViewClicked
        // has to tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_iv, "field 'adIv' and method 'onViewClicked'");
    target.adIv = Utils.castView(view, R.id.ad_iv, "field 'adIv'", ImageView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_ll, "field 'shopLl' and method 'onViewClicked'");
    target.shopLl = Utils.castView(view, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    view2131232545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    // The toolbar's title is a separate view from the header's nameTv, found through name_tv1, so
    // each of the two may need its own text.
    target.toolNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'toolNameTv'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.colToolbar = Utils.findRequiredViewAsType(source, R.id.col_toolbar, "field 'colToolbar'", CollapsingToolbarLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so even an
    // unbind that fails partway cannot be repeated.
    SingerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so nothing may touch
    // them once unbind has run.
    target.coverIv = null;
    target.nameTv = null;
    target.headerIv = null;
    target.vipIv = null;
    target.isVipTv = null;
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
    target.coverRl = null;
    target.backIv = null;
    target.adIv = null;
    target.shopLl = null;
    target.signTv = null;
    target.toolNameTv = null;
    target.appBar = null;
    target.colToolbar = null;
    target.infoLl = null;

    // Each listener is an inner class that holds the activity, so it is detached here; afterwards
    // the saved view is dropped and the view no longer keeps the activity reachable.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131232545.setOnClickListener(null);
    view2131232545 = null;
  }
}
