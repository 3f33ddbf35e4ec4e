/*
 * Wires MorePop's four view fields to the layout. Debouncing listeners route taps on the report
 * row, the cancel text and the delete row to onViewClicked. The three clickable views are kept
 * here only so unbind can detach their listeners. unbind also nulls the popup's fields and throws
 * if called a second time.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class MorePop_ViewBinding implements Unbinder {
  private MorePop target;

  private View jubaoRlView;

  private View cancelTvView;

  private View delLlView;

  /**
   * MorePop is a View, so it is its own lookup root.
   */
  public MorePop_ViewBinding(MorePop target) {
    this(target, target);
  }

  public MorePop_ViewBinding(final MorePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a missing row fails at bind time.
    view = Utils.findRequiredView(source, R.id.jubao_rl, "field 'jubaoRl' and method 'onViewClicked'");
    target.jubaoRl = Utils.castView(view, R.id.jubao_rl, "field 'jubaoRl'", RelativeLayout.class);
    jubaoRlView = view;
    // The debouncing listener drops a second tap that arrives before its posted re-enable, so one
    // fast double tap cannot send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll has no click handler, so it is found and cast in one step and is not stored for unbind.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_ll, "field 'delLl' and method 'onViewClicked'");
    target.delLl = Utils.castView(view, R.id.del_ll, "field 'delLl'", RelativeLayout.class);
    delLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MorePop target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jubaoRl = null;
    target.cancelTv = null;
    target.ll = null;
    target.delLl = null;

    jubaoRlView.setOnClickListener(null);
    jubaoRlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    delLlView.setOnClickListener(null);
    delLlView = null;
  }
}
