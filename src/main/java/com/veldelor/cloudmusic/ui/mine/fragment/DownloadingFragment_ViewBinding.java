/*
 * Fills DownloadingFragment's tv_down_all and rv fields from an inflated layout and clears them
 * later. Each view is looked up by id with a type check, and construction fails if either is
 * missing; unbind nulls both.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  @UiThread
  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    this.target = target;

    target.tv_down_all = Utils.findRequiredViewAsType(source, R.id.tv_down_all, "field 'tv_down_all'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeated unbind throws instead of clearing the fields again.
    this.target = null;

    target.tv_down_all = null;
    target.rv = null;
  }
}
