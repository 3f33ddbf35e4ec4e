/*
 * Fills the view fields of a DownloadingAdapter1 row holder from its inflated item view, and
 * clears them again on unbind. Construction must happen before the holder's fields are read, and
 * unbind may run only once for each binding.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class DownloadingAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private DownloadingAdapter1.MyViewHolder target;

  public DownloadingAdapter1$MyViewHolder_ViewBinding(DownloadingAdapter1.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. ButterKnife's required
    // lookup throws if the id is absent, and the quoted field name goes into that error message.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tv_song_name = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tv_song_name'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_total_len = Utils.findRequiredViewAsType(source, R.id.tv_total_len, "field 'tv_total_len'", TextView.class);
    target.fl_more = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'fl_more'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DownloadingAdapter1.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.tv_song_name = null;
    target.tv_tips = null;
    target.tv_total_len = null;
    target.fl_more = null;
  }
}
