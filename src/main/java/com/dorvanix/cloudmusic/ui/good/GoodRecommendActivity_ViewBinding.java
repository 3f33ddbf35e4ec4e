/*
 * Assigns GoodRecommendActivity's list, refresh layout and title bar from its view tree. No clicks
 * are wired, so unbind() only nulls the three fields and rejects a second call.
 */
package com.dorvanix.cloudmusic.ui.good;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodRecommendActivity_ViewBinding implements Unbinder {
  private GoodRecommendActivity target;

  /**
   * Uses the decor view, which holds these ids only once the content view has been set.
   */
  public GoodRecommendActivity_ViewBinding(GoodRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent or the view is not of the
   * expected class.
   */
  public GoodRecommendActivity_ViewBinding(GoodRecommendActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
  }

  @Override
  public void unbind() {
    GoodRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.topTitle = null;
  }
}
