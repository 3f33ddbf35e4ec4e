/*
 * Assigns PutOnRecordActivity's six view fields from the inflated layout and clears them again in
 * unbind. The one-argument constructor uses the activity window's decor view as the source. Every
 * lookup is required and typed, so a missing id or a view of another class throws during binding
 * instead of leaving a null field. No listeners are set here, so unbind only drops the field
 * references and the stored target.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class PutOnRecordActivity_ViewBinding implements Unbinder {
  private PutOnRecordActivity target;

  @UiThread
  public PutOnRecordActivity_ViewBinding(PutOnRecordActivity target) {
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
    // target is nulled on the first unbind, so a second call throws.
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
