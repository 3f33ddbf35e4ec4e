/*
 * Connects VideoDetailActivity1's layout to its fields and clicks. The constructor finds each view
 * under the given root, assigns the activity's fields and routes clicks on both icons to
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.veldelor.cloudmusic.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.veldelor.cloudmusic.R;

public class VideoDetailActivity1_ViewBinding implements Unbinder {
  private VideoDetailActivity1 target;

  private View backIvView;
  private View moreIvView;

  @UiThread
  public VideoDetailActivity1_ViewBinding(VideoDetailActivity1 target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity1_ViewBinding(final VideoDetailActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequired* throws IllegalStateException naming the field when the view is missing or has
    // the wrong type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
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
    VideoDetailActivity1 target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.backIv = null;
    target.moreIv = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
