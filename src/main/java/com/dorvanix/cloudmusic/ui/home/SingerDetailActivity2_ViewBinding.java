/*
 * Connects `SingerDetailActivity2`'s view fields to the views in its layout and routes clicks on
 * five of them to `onViewClicked`. The constructor looks up each required view by id and stores it
 * in the target's field. Clickable views also get a debouncing listener, and the binder keeps a
 * reference to each so `unbind` can detach it. `unbind` nulls every field and listener, and a
 * second call throws because the target is already cleared.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class SingerDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, which marks the bindings as cleared and makes a second `unbind` call
   * fail.
   */
  private SingerDetailActivity2 target;

  /**
   * The clickable views are kept here only so that `unbind` can remove their listeners.
   */
  private View viewFocusTv;

  private View viewLl;

  private View viewPlayIv;

  private View viewNextIv;

  private View viewMoreIv;

  public SingerDetailActivity2_ViewBinding(SingerDetailActivity2 target) {
    // With only the activity given, the window's decor view is the root under which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public SingerDetailActivity2_ViewBinding(final SingerDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an exception naming the quoted field if the id is
    // missing from the layout or the view has a different type.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    // Clickable views are found and cast in two steps, because the same view also has to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onViewClicked'");
    target.focusTv = Utils.castView(view, R.id.focus_tv, "field 'focusTv'", TextView.class);
    viewFocusTv = view;
    // `DebouncingOnClickListener` drops a rapid repeat click. The event is forwarded to
    // `onViewClicked`, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    viewPlayIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    viewNextIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    viewMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    viewLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These last two views are plain lookups with no click handling.
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and its field cleared before any other work, so a repeated call hits
    // the null check and throws.
    SingerDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.topTitle = null;
    target.vipIv = null;
    target.nameTv = null;
    target.lvTv = null;
    target.fansTv = null;
    target.idTv = null;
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
    target.singerIconIv = null;
    target.isVipIv = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // activity.
    viewFocusTv.setOnClickListener(null);
    viewFocusTv = null;
    viewPlayIv.setOnClickListener(null);
    viewPlayIv = null;
    viewNextIv.setOnClickListener(null);
    viewNextIv = null;
    viewMoreIv.setOnClickListener(null);
    viewMoreIv = null;
    viewLl.setOnClickListener(null);
    viewLl = null;
  }
}
