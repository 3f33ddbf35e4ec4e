/*
 * Connects a SelMusicActivity to its layout. The constructor looks up four required views by id,
 * assigns them to the activity's fields, and gives the scan text a debounced click handler that
 * calls onViewClicked. unbind later clears those fields and that handler.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelMusicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected and
   * rejected.
   */
  private SelMusicActivity target;

  /**
   * Keeps the scan text view so that unbind can still remove its click listener after the activity
   * fields are cleared.
   */
  private View view7f0806f2;

  public SelMusicActivity_ViewBinding(SelMusicActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelMusicActivity_ViewBinding(final SelMusicActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_tv, "field 'scanTv' and method 'onViewClicked'");
    target.scanTv = Utils.castView(view, R.id.scan_tv, "field 'scanTv'", TextView.class);
    view7f0806f2 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelMusicActivity target = this.target;
    // A second call throws here instead of going on to work with fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recycler = null;
    target.scanTv = null;
    target.refreshLayout = null;

    view7f0806f2.setOnClickListener(null);
    view7f0806f2 = null;
  }
}
