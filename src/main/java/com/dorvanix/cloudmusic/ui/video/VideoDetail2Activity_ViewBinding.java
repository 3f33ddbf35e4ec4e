/*
 * Connects a VideoDetail2Activity to its layout. The constructor finds the five required views,
 * stores them in the activity's fields and routes clicks on back_iv and more_iv through debouncing
 * listeners to onViewClicked. The two clickable views are kept here so unbind can remove their
 * listeners. After unbind every injected field is null, and calling unbind again throws
 * IllegalStateException.
 */
package com.dorvanix.cloudmusic.ui.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.dorvanix.cloudmusic.R;

public class VideoDetail2Activity_ViewBinding implements Unbinder {
  private VideoDetail2Activity target;

  /**
   * Holds back_iv so its listener can be removed; the next field holds more_iv.
   */
  private View view2131296340;

  private View view2131296687;

  public VideoDetail2Activity_ViewBinding(VideoDetail2Activity target) {
    // Searches the activity's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetail2Activity_ViewBinding(final VideoDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.titTv = Utils.findRequiredViewAsType(source, R.id.tit_tv, "field 'titTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.videoView = null;
    target.backIv = null;
    target.moreIv = null;
    target.recycler = null;
    target.titTv = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
