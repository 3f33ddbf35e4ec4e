/*
 * Binds the activity's annotated view fields to views found under a root view and sends taps on
 * the four player-bar views to onViewClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every bound field and
 * removes the four listeners; because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how unbind detects a repeated call.
   */
  private MusicRankDetailActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View llView;

  private View moreIvView;

  private View nextIvView;

  private View playIvView;

  @UiThread
  public MusicRankDetailActivity_ViewBinding(MusicRankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicRankDetailActivity_ViewBinding(final MusicRankDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here with a
    // message naming the field.
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Each clickable view is found once, cast into its field, remembered for unbind and given a
    // listener; DebouncingOnClickListener ignores clicks that arrive while an earlier click is
    // still being handled.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClick'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClick'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicRankDetailActivity target = this.target;
    // Clearing target before the fields makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.topTitle = null;
    target.listNoDataLay = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.playIv = null;
    target.nextIv = null;
    target.moreIv = null;
    target.ll = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    playIvView.setOnClickListener(null);
    playIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
