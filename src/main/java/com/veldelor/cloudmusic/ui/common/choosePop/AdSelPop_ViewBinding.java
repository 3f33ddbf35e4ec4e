/*
 * Assigns the popup's recycler and ll fields from its layout when ButterKnife.bind is called on an
 * AdSelPop, and clears them again on unbind. The one-argument constructor searches the popup's own
 * view tree.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class AdSelPop_ViewBinding implements Unbinder {
  private AdSelPop target;

  @UiThread
  public AdSelPop_ViewBinding(AdSelPop target) {
    this(target, target);
  }

  @UiThread
  public AdSelPop_ViewBinding(AdSelPop target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, so a layout without it fails
    // at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSelPop target = this.target;
    // A second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ll = null;
  }
}
