/*
 * Binds the two views a SelCardTypePop needs (a recycler and a title text) from the source view
 * onto the popup's fields. unbind clears them again and refuses a second call.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class SelCardTypePop_ViewBinding implements Unbinder {
  private SelCardTypePop target;

  @UiThread
  public SelCardTypePop_ViewBinding(SelCardTypePop target) {
    // Uses the popup itself as the view source, so its own layout must already contain both ids.
    this(target, target);
  }

  @UiThread
  public SelCardTypePop_ViewBinding(SelCardTypePop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCardTypePop target = this.target;
    // this.target is nulled right after this check, so any repeated unbind fails here instead of
    // touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
  }
}
