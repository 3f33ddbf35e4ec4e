/*
 * Looks up the views of a SelMusicActivity screen by resource id, stores them in the activity's
 * fields and routes clicks on the scan text to the activity's onViewClicked. Every lookup is
 * required, so the constructor must run after the layout is set. unbind reverses the work once,
 * clearing the fields and the listener.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class SelMusicActivity_ViewBinding implements Unbinder {
  private SelMusicActivity target;

  private View view7f0806f2;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated.
   */
  public SelMusicActivity_ViewBinding(SelMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelMusicActivity_ViewBinding(final SelMusicActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_tv, "field 'scanTv' and method 'onViewClicked'");
    target.scanTv = Utils.castView(view, R.id.scan_tv, "field 'scanTv'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
    view7f0806f2 = view;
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
    // A second unbind fails fast instead of clearing an activity that was already released.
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
