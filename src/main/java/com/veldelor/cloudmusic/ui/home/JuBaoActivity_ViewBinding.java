/*
 * Connects JuBaoActivity's annotated fields to the views in its layout and routes taps on the
 * confirm text to onViewClick. Each lookup is required, so a layout missing one of these ids fails
 * while binding instead of leaving a null field. unbind reverses the work: it nulls the fields,
 * detaches the click listener and refuses a second call.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View sureTvClickView;

  @UiThread
  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    View view;
    target.causeEd = Utils.findRequiredViewAsType(source, R.id.cause_ed, "field 'causeEd'", EditText.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // One lookup serves both the sureTv field and the click wiring, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClickView = view;
    // The debouncing listener drops taps that arrive too close together, so a quick double tap
    // does not run onViewClick twice.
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
    // Clearing target first makes a second unbind fail fast with this exception rather than
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.causeEd = null;
    target.contentEd = null;
    target.topTitle = null;
    target.sureTv = null;
    target.numTv = null;

    sureTvClickView.setOnClickListener(null);
    sureTvClickView = null;
  }
}
