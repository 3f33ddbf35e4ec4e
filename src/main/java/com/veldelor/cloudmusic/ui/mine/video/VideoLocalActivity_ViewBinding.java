/*
 * Butter Knife binding for VideoLocalActivity. It finds the title bar and the list by id and
 * stores them on the activity, and unbind nulls both fields and drops the activity. A binding can
 * be unbound once only.
 */
package com.veldelor.cloudmusic.ui.mine.video;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

/**
 * Binds the title bar and the video grid of video_local_activity to topTitle and mRecyclerView.
 */
public class VideoLocalActivity_ViewBinding implements Unbinder {
  private VideoLocalActivity target;

  /**
   * Searches the whole window through the decor view, so the ids are found anywhere in the
   * activity's content.
   */
  @UiThread
  public VideoLocalActivity_ViewBinding(VideoLocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLocalActivity_ViewBinding(VideoLocalActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when its id is missing or its view has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoLocalActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
  }
}
