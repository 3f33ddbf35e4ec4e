/*
 * Binds ProtcalDialogFragment's seven text views from the fragment's root view and wires the two
 * link views and both buttons to its onViewClicked through debouncing click listeners. The
 * clickable views are kept in their own fields so unbind can detach their listeners after nulling
 * the fragment's view fields, and unbind may run only once.
 */
package com.veldelor.cloudmusic.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class ProtcalDialogFragment_ViewBinding implements Unbinder {
  private ProtcalDialogFragment target;

  private View loginRuleClickTarget;
  private View loginPrivacyClickTarget;
  private View btnRightClickTarget;
  private View btnLeftClickTarget;

  /**
   * Only a root-view constructor exists, so the fragment passes the view it inflated in
   * onCreateView.
   */
  public ProtcalDialogFragment_ViewBinding(final ProtcalDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView then castView splits lookup from the type check, so one view serves both
    // the field and the click handler; either step fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleClickTarget = view;
    // ButterKnife's debouncing listener drops clicks arriving before it re-enables itself, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "field 'loginPrivacy' and method 'onViewClicked'");
    target.loginPrivacy = Utils.castView(view, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
    loginPrivacyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a TextView and given no click handler.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtcalDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.loginRuleBtn = null;
    target.loginPrivacy = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.line = null;

    // Listeners are removed so the released views no longer hold the fragment through the
    // anonymous classes.
    loginRuleClickTarget.setOnClickListener(null);
    loginRuleClickTarget = null;
    loginPrivacyClickTarget.setOnClickListener(null);
    loginPrivacyClickTarget = null;
    btnRightClickTarget.setOnClickListener(null);
    btnRightClickTarget = null;
    btnLeftClickTarget.setOnClickListener(null);
    btnLeftClickTarget = null;
  }
}
