/*
 * Connects BaseReclyListFragment's reclyViewRefresh field to the recly_view_refresh view in the
 * given root, and fails at bind time if that id is missing. unbind clears the field and the stored
 * target. A second call throws IllegalStateException because target is already null.
 */
package com.veldelor.cloudmusic.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.refresh.ReclyViewRefresh;
import com.veldelor.cloudmusic.R;

public class BaseReclyListFragment_ViewBinding implements Unbinder {
  private BaseReclyListFragment target;

  @UiThread
  public BaseReclyListFragment_ViewBinding(BaseReclyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a ReclyViewRefresh.
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReclyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclyViewRefresh = null;
  }
}
