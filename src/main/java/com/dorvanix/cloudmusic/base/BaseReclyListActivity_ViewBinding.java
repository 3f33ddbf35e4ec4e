/*
 * Connects BaseReclyListActivity's fields to views under a root view: the title, refresh widget
 * and confirm button are looked up by id with a type check. Button clicks go to onViewClicked
 * through a debouncing listener. The one-argument constructor uses the window's decor view as that
 * root. unbind clears the fields and detaches the click listener.
 */
package com.dorvanix.cloudmusic.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.refresh.ReclyViewRefresh;
import com.dorvanix.base.widget.statabutton.StateButton;
import com.dorvanix.cloudmusic.R;

public class BaseReclyListActivity_ViewBinding implements Unbinder {
  private BaseReclyListActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view7f080086;

  @UiThread
  public BaseReclyListActivity_ViewBinding(BaseReclyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseReclyListActivity_ViewBinding(final BaseReclyListActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.reclyViewRefresh = Utils.findRequiredViewAsType(source, R.id.recly_view_refresh, "field 'reclyViewRefresh'", ReclyViewRefresh.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", StateButton.class);
    view7f080086 = view;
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
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.reclyViewRefresh = null;
    target.btnEnsure = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
  }
}
