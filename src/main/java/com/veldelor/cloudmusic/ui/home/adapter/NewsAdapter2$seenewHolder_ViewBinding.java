/*
 * Generated-style binding for the news row holder: the constructor looks up the title text view in
 * the row view and stores it on the holder, and unbind later clears that field. A second unbind
 * call throws because the stored target is already null.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class NewsAdapter2$seenewHolder_ViewBinding implements Unbinder {
  private NewsAdapter2.seenewHolder target;

  @UiThread
  public NewsAdapter2$seenewHolder_ViewBinding(NewsAdapter2.seenewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the row layout has no view with this id or it is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter2.seenewHolder target = this.target;
    // Nulling the target field first makes the binding one-shot, so the next unbind call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
