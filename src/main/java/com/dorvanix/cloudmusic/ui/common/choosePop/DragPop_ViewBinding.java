/*
 * Finds the captCha view in DragPop's layout and stores it in DragPop.captcha; unbind clears that
 * field.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.luozm.captcha.Captcha;

public class DragPop_ViewBinding implements Unbinder {
  private DragPop target;

  public DragPop_ViewBinding(DragPop target) {
    this(target, target);
  }

  public DragPop_ViewBinding(DragPop target, View source) {
    this.target = target;

    // A required lookup, so a layout without captCha fails at bind time.
    target.captcha = Utils.findRequiredViewAsType(source, R.id.captCha, "field 'captcha'", Captcha.class);
  }

  @Override
  public void unbind() {
    DragPop target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captcha = null;
  }
}
