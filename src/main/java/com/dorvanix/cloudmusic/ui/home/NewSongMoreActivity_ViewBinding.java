/*
 * Assigns NewSongMoreActivity's view fields from views found by id under a root view, and sends
 * clicks on seven of them to the activity's single onViewClicked handler. The constructor looks up
 * each view, casts it to the field's type and assigns it. For each clickable view it also keeps
 * the view in a private field and installs a debouncing listener. unbind reverses this: it nulls
 * every activity field, then detaches the listeners through the private fields and drops them.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewSongMoreActivity_ViewBinding implements Unbinder {
  private NewSongMoreActivity target;

  /**
   * Private references to each clickable view. unbind needs them to remove the listeners after the
   * activity's own fields have already been set to null.
   */
  private View viewPalyLl;

  private View viewDownLl;

  private View viewHeartIv;

  private View viewPlayIv;

  private View viewNextIv;

  private View viewMoreIv;

  private View viewLl;

  public NewSongMoreActivity_ViewBinding(NewSongMoreActivity target) {
    // Uses the window's decor view as the root, so every id below must be found in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final because each anonymous listener below captures it and calls back into
   * the activity.
   */
  public NewSongMoreActivity_ViewBinding(final NewSongMoreActivity target, View source) {
    this.target = target;

    // Each lookup searches below source and throws if the id is missing or the view has another
    // type, so removing or retyping any of these ids in the layout makes construction fail.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // The find and the cast are split here so the untyped view can be kept for the listener while
    // the field gets the cast LinearLayout. The description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.paly_ll, "field 'palyLl' and method 'onViewClicked'");
    target.palyLl = Utils.castView(view, R.id.paly_ll, "field 'palyLl'", LinearLayout.class);
    viewPalyLl = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a quick double tap reaches onViewClicked only once. The tapped view is passed on, which
    // lets one handler serve all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    viewDownLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use the combined find-and-cast call and keep no private
    // reference.
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    viewPlayIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    viewNextIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    viewMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    viewLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.heart_iv, "field 'heartIv' and method 'onViewClicked'");
    target.heartIv = Utils.castView(view, R.id.heart_iv, "field 'heartIv'", ImageView.class);
    viewHeartIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.gedanLl = Utils.findRequiredViewAsType(source, R.id.gedan_ll, "field 'gedanLl'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.contentTv1 = Utils.findRequiredViewAsType(source, R.id.content_tv1, "field 'contentTv1'", TextView.class);
    // listNoDataLay is bound as a plain View, so no type check is made for that id.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    NewSongMoreActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is set to null before the fields are
    // cleared, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.banner = null;
    target.palyLl = null;
    target.downLl = null;
    target.topRl = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.playIv = null;
    target.nextIv = null;
    target.moreIv = null;
    target.ll = null;
    target.coverIv = null;
    target.heartIv = null;
    target.numTv = null;
    target.gedanLl = null;
    target.rl = null;
    target.bgImage = null;
    target.contentTv1 = null;
    target.listNoDataLay = null;

    // Listeners are removed through the saved views because target's fields were set to null
    // above. Removing them also drops the listeners' references to the activity.
    viewPalyLl.setOnClickListener(null);
    viewPalyLl = null;
    viewDownLl.setOnClickListener(null);
    viewDownLl = null;
    viewPlayIv.setOnClickListener(null);
    viewPlayIv = null;
    viewNextIv.setOnClickListener(null);
    viewNextIv = null;
    viewMoreIv.setOnClickListener(null);
    viewMoreIv = null;
    viewLl.setOnClickListener(null);
    viewLl = null;
    viewHeartIv.setOnClickListener(null);
    viewHeartIv = null;
  }
}
