/*
 * Connects the fragment's refresh widget to its field by looking it up by id in the given root
 * view with a type check. unbind clears the field, and a second call throws IllegalStateException
 * because the target is already gone.
 */
package com.dorvanix.cloudmusic.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.refresh.ReclyViewRefresh;
import com.dorvanix.cloudmusic.R;

public class BaseReclyListFragment_ViewBinding implements Unbinder {
  private BaseReclyListFragment target;

  @UiThread
  public BaseReclyListFragment_ViewBinding(BaseReclyListFragment target, View source) {
    this.target = target;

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
