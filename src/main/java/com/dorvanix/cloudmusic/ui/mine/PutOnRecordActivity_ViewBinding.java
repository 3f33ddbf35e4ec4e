/*
 * Connects the six annotated view fields of PutOnRecordActivity to views looked up by id, and
 * disconnects them again. Each lookup uses Utils.findRequiredViewAsType, which fails when the id
 * is absent or the view has another type. unbind nulls every field and clears target so the
 * activity's views can be released.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PutOnRecordActivity_ViewBinding implements Unbinder {
  private PutOnRecordActivity target;

  @UiThread
  public PutOnRecordActivity_ViewBinding(PutOnRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutOnRecordActivity_ViewBinding(PutOnRecordActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.jiluTv = Utils.findRequiredViewAsType(source, R.id.jilu_tv, "field 'jiluTv'", TextView.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.no_ll, "field 'noLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutOnRecordActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerTop = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.jiluTv = null;
    target.noLl = null;
  }
}
