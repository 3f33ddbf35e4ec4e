/*
 * Finds the recycler and ll views of an AdSelPop in a source view, stores them in its fields and
 * clears them again on unbind. The single-argument constructor searches the popup itself.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class AdSelPop_ViewBinding implements Unbinder {
  private AdSelPop target;

  @UiThread
  public AdSelPop_ViewBinding(AdSelPop target) {
    this(target, target);
  }

  @UiThread
  public AdSelPop_ViewBinding(AdSelPop target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdSelPop target = this.target;
    // Because target is nulled after the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ll = null;
  }
}
