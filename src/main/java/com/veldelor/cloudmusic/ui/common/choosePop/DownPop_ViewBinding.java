/*
 * Connects DownPop to its layout. It looks up song_tv and pay_tv, assigns them to the popup's
 * fields, and sends clicks on pay_tv and cancel_iv to DownPop.onClick through debouncing
 * listeners. unbind clears those fields and listeners; it can succeed once, and a later call
 * throws.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

/**
 * ButterKnife视图绑定类 （自动生成）
 */
public class DownPop_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private DownPop target;

  /**
   * The two view fields are kept so unbind can remove the click listeners.
   */
  private View view7f0905ab;

  private View view7f0900d0;

  public DownPop_ViewBinding(DownPop target) {
    // Searches the popup's own view tree for the ids.
    this(target, target);
  }

  public DownPop_ViewBinding(final DownPop target, View source) {
    this.target = target;

    View view;
    target.songTv = Utils.findRequiredViewAsType(source, R.id.song_tv, "field 'songTv'", TextView.class);
    // Throws if the id is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onClick'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.songTv = null;
    target.payTv = null;

    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
