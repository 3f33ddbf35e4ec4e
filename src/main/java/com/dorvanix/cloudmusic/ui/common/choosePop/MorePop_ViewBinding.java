/*
 * Binds `MorePop`'s four views through ButterKnife. The report, cancel and delete rows get
 * debouncing click listeners that forward to `onViewClicked`. The binder keeps those three views
 * so that `unbind` can detach the listeners after nulling the popup's fields.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class MorePop_ViewBinding implements Unbinder {
  private MorePop target;

  private View jubaoRlView;

  private View cancelTvView;

  private View delLlView;

  public MorePop_ViewBinding(MorePop target) {
    this(target, target);
  }

  /**
   * `findRequiredView` and `castView` throw if an id is missing from the layout or has the wrong
   * view class.
   */
  public MorePop_ViewBinding(final MorePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jubao_rl, "field 'jubaoRl' and method 'onViewClicked'");
    target.jubaoRl = Utils.castView(view, R.id.jubao_rl, "field 'jubaoRl'", RelativeLayout.class);
    jubaoRlView = view;
    // The debounce drops a repeat tap that comes before the first tap's re-enable is posted, which
    // keeps a double tap from sending two delete requests.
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
    // `ll` is not in the `@OnClick` list, so it is bound without a listener.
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
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jubaoRl = null;
    target.cancelTv = null;
    target.ll = null;
    target.delLl = null;

    // The listeners capture `target`, so removing them releases the popup.
    jubaoRlView.setOnClickListener(null);
    jubaoRlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    delLlView.setOnClickListener(null);
    delLlView = null;
  }
}
