/*
 * Connects the agreement dialog's seven views to its fields by id. Clicks on the two links and two
 * buttons go to onViewClicked through debouncing listeners. The clicked views are kept separately
 * so unbind can detach their listeners after the dialog's fields are cleared. A missing id makes
 * construction fail with the quoted field description.
 */
package com.dorvanix.cloudmusic.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class ProtcalDialogFragment_ViewBinding implements Unbinder {
  private ProtcalDialogFragment target;

  /**
   * Kept apart from the target's fields, which unbind nulls first, so the listeners can still be
   * removed afterwards.
   */
  private View loginRuleBtnBound;
  private View loginPrivacyBound;
  private View btnRightBound;
  private View btnLeftBound;

  public ProtcalDialogFragment_ViewBinding(ProtcalDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnBound = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "field 'loginPrivacy' and method 'onViewClicked'");
    target.loginPrivacy = Utils.castView(view, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
    loginPrivacyBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtcalDialogFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.loginRuleBtn = null;
    target.loginPrivacy = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.line = null;

    // Removing each listener drops the anonymous class's reference to the dialog.
    loginRuleBtnBound.setOnClickListener(null);
    loginRuleBtnBound = null;
    loginPrivacyBound.setOnClickListener(null);
    loginPrivacyBound = null;
    btnRightBound.setOnClickListener(null);
    btnRightBound = null;
    btnLeftBound.setOnClickListener(null);
    btnLeftBound = null;
  }
}
