/*
 * Connects a MusicRankActivity to the views of its layout and sends clicks from seven of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * under a root view, casts it to the type of the matching field and stores it on the activity. For
 * each clickable view it keeps a private reference so that unbind can remove its listener. Calling
 * unbind once clears every field and listener. A second call throws.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.youth.banner.Banner;

public class MusicRankActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private MusicRankActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the activity's own
   * fields are cleared. llView has no matching activity field at all.
   */
  private View playIvView;
  private View nextIvView;
  private View moreIvView;
  private View searchFlView;
  private View zhouTvView;
  private View yueTvView;
  private View llView;

  public MusicRankActivity_ViewBinding(MusicRankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MusicRankActivity_ViewBinding(final MusicRankActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same instance gets both the
    // field and the listener. The description string names both so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    // Every click listener forwards the clicked view to the same onViewClicked, which must tell
    // the sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'searchFl' and method 'onViewClicked'");
    target.searchFl = Utils.castView(view, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
    searchFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.hotLl = Utils.findRequiredViewAsType(source, R.id.hot_ll, "field 'hotLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhou_tv, "field 'zhouTv' and method 'onViewClicked'");
    target.zhouTv = Utils.castView(view, R.id.zhou_tv, "field 'zhouTv'", TextView.class);
    zhouTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue_tv, "field 'yueTv' and method 'onViewClicked'");
    target.yueTv = Utils.castView(view, R.id.yue_tv, "field 'yueTv'", TextView.class);
    yueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field frameLayout is bound to the id fl, so the field name and the layout id differ
    // here.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    // Only a click target: the activity keeps no field for this view, and it is reachable only
    // through llView.
    view = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MusicRankActivity target = this.target;
    // A second unbind fails loudly instead of repeating the cleanup on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the activity stop holding its view tree once unbinding is
    // done.
    target.topTitle = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.playIv = null;
    target.nextIv = null;
    target.moreIv = null;
    target.searchFl = null;
    target.banner = null;
    target.recycler2 = null;
    target.hotLl = null;
    target.zhouTv = null;
    target.yueTv = null;
    target.frameLayout = null;

    // Each listener captures the activity through the final target parameter, so removing the
    // listeners breaks that link from the views back to the activity.
    playIvView.setOnClickListener(null);
    playIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    searchFlView.setOnClickListener(null);
    searchFlView = null;
    zhouTvView.setOnClickListener(null);
    zhouTvView = null;
    yueTvView.setOnClickListener(null);
    yueTvView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
