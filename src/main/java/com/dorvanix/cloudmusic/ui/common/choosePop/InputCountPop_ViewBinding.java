/*
 * Binds InputCountPop's title, close icon, input field, confirm button and container to views in
 * its layout. Clicks on the close icon and the confirm button go to InputCountPop.onClick, which
 * switches on the view id. unbind nulls those fields, removes both listeners, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class InputCountPop_ViewBinding implements Unbinder {
  private InputCountPop target;

  private View closeIvClick;
  private View sureTvClick;

  @UiThread
  public InputCountPop_ViewBinding(InputCountPop target) {
    // Searches the popup's own view tree, so pop_input_count must already be inflated.
    this(target, target);
  }

  @UiThread
  public InputCountPop_ViewBinding(final InputCountPop target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClick = view;
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // one quick double tap cannot run onClick's confirm branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCountPop target = this.target;
    // The first unbind nulls target, so a repeat call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeIv = null;
    target.inputEd = null;
    target.sureTv = null;
    target.ll = null;

    // Listeners are removed through the stored views because the target's fields have just been
    // nulled above.
    closeIvClick.setOnClickListener(null);
    closeIvClick = null;
    sureTvClick.setOnClickListener(null);
    sureTvClick = null;
  }
}
