/*
 * Connects RecommendListActivity's title bar and refreshable list fields to the views with their
 * ids in the layout, and unbind() nulls both fields.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.refresh.ReclyViewRefresh;
import com.dorvanix.cloudmusic.R;

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  /**
   * Uses the decor view as the search root, so the activity's content view must be set first.
   */
  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendListActivity_ViewBinding(RecommendListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
  }

  @Override
  public void unbind() {
    RecommendListActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind() fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
  }
}
