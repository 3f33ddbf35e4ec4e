/*
 * Binds VideoDetailActivity1's player and its two image views from a root view, routes clicks on
 * both images to onViewClicked, and clears all of it in unbind. The one-argument constructor uses
 * the activity window's decor view as the root. Each lookup is required, so a layout without one
 * of these ids fails when the binding is built.
 */
package com.dorvanix.cloudmusic.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.dorvanix.cloudmusic.R;

public class VideoDetailActivity1_ViewBinding implements Unbinder {
  private VideoDetailActivity1 target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View backIvView;
  private View moreIvView;

  @UiThread
  public VideoDetailActivity1_ViewBinding(VideoDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity1_ViewBinding(final VideoDetailActivity1 target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both images share one click method; onViewClicked tells them apart by view id.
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
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.backIv = null;
    target.moreIv = null;

    // Listeners are removed so the views no longer call back into the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
