/*
 * Connects JuBaoActivity's view fields to the views in its layout and routes clicks on sure_tv to
 * onViewClick through a debouncing listener. The one-argument constructor uses the activity's
 * window decor view as the lookup root, so the layout must already be set. unbind reverses every
 * assignment and may run only once.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  /**
   * Kept separately so that unbind can still remove the click listener after the activity's sureTv
   * field has been nulled.
   */
  private View sureTvView;

  @UiThread
  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    target.causeEd = Utils.findRequiredViewAsType(source, R.id.cause_ed, "field 'causeEd'", EditText.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // description string names the field in the message.
    View view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.causeEd = null;
    target.contentEd = null;
    target.topTitle = null;
    target.sureTv = null;
    target.numTv = null;

    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
