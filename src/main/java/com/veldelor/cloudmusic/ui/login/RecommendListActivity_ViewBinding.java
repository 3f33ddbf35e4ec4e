/*
 * Binds the title bar and the refreshable list of RecommendListActivity into its fields, looking
 * each one up by id and failing at once if one is missing. unbind nulls both fields and then
 * rejects any second call.
 */
package com.veldelor.cloudmusic.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.refresh.ReclyViewRefresh;
import com.veldelor.cloudmusic.R;

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
  }
}
