/*
 * Attaches the web view and title bar from the activity's layout to WebviewContentActivity's
 * fields, and detaches them again. The one-argument constructor searches the window's decor view,
 * so the activity's content view must already be set when it runs.
 */
package com.veldelor.cloudmusic.ui.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class WebviewContentActivity_ViewBinding implements Unbinder {
  private WebviewContentActivity target;

  public WebviewContentActivity_ViewBinding(WebviewContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewContentActivity_ViewBinding(WebviewContentActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewContentActivity target = this.target;
    // A second unbind call is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means no view references are left on the binding, and the
    // activity's fields are emptied just below.
    this.target = null;

    target.topTitle = null;
    target.webView = null;
  }
}
