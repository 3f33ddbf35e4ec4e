/*
 * Binds the video detail layout to VideoDetail2Activity's player, back and more icons, recycler
 * and title, and sends clicks on the two icons to its onViewClicked. The constructor looks up and
 * casts each view by id. unbind clears the fields and removes both listeners, and throws if it is
 * called a second time.
 */
package com.veldelor.cloudmusic.ui.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.veldelor.cloudmusic.R;

public class VideoDetail2Activity_ViewBinding implements Unbinder {
  private VideoDetail2Activity target;

  /**
   * The two views given click listeners, kept so unbind can detach them.
   */
  private View backIvClickView;
  private View moreIvClickView;

  public VideoDetail2Activity_ViewBinding(VideoDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view class makes a lookup throw, naming the field in the message.
   */
  public VideoDetail2Activity_ViewBinding(final VideoDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.titTv = Utils.findRequiredViewAsType(source, R.id.tit_tv, "field 'titTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.videoView = null;
    target.backIv = null;
    target.moreIv = null;
    target.recycler = null;
    target.titTv = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    moreIvClickView.setOnClickListener(null);
    moreIvClickView = null;
  }
}
