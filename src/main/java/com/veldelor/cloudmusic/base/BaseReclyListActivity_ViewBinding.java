/*
 * Connects BaseReclyListActivity's title view, refresh list and confirm button to their layout
 * ids, and routes confirm-button clicks to onViewClicked. The single-argument constructor searches
 * the whole window. unbind nulls the three fields and removes the click listener, and a second
 * call throws because target is already null.
 */
package com.veldelor.cloudmusic.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.refresh.ReclyViewRefresh;
import com.veldelor.base.widget.statabutton.StateButton;
import com.veldelor.cloudmusic.R;

public class BaseReclyListActivity_ViewBinding implements Unbinder {
  private BaseReclyListActivity target;

  private View btnEnsureView;

  @UiThread
  public BaseReclyListActivity_ViewBinding(BaseReclyListActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseReclyListActivity_ViewBinding(final BaseReclyListActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    // findRequiredView throws if btn_ensure is absent. The view is kept in btnEnsureView so that
    // unbind can detach its listener.
    target.btnEnsure = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'"), R.id.btn_ensure, "field 'btnEnsure'", StateButton.class);
    btnEnsureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReclyListActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
