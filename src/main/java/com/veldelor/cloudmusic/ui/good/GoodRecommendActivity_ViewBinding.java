/*
 * Binds the recycler, the refresh layout and the title bar of GoodRecommendActivity's layout into
 * its fields, with no click listeners. Each lookup is required and type-checked, throwing
 * IllegalStateException if an id is missing or holds another class. unbind nulls the three fields
 * and throws if called a second time.
 */
package com.veldelor.cloudmusic.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class GoodRecommendActivity_ViewBinding implements Unbinder {
  private GoodRecommendActivity target;

  @UiThread
  public GoodRecommendActivity_ViewBinding(GoodRecommendActivity target) {
    // Uses the decor view as the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodRecommendActivity_ViewBinding(GoodRecommendActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the check above catches a repeat call.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.topTitle = null;
  }
}
