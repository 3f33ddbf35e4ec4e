/*
 * Binds the views of a LoginQuickFragment layout into the fragment's fields and sends clicks on
 * the clickable ones to its onViewClicked; unbind undoes both. The constructor fills fifteen
 * fields and attaches listeners to ten of them, keeping each clickable view in a field of its own.
 * unbind then nulls the fragment's fields and detaches those listeners. A binding is meant to be
 * made once per inflated view tree and unbound once.
 */
package com.veldelor.cloudmusic.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

/**
 * Holds the fragment between construction and unbind; a null target marks the binding as already
 * cleared.
 */
public class LoginQuickFragment_ViewBinding implements Unbinder {
  private LoginQuickFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener even after the
   * fragment's own view fields have been nulled.
   */
  private View viewTvSendSms;
  private View viewIvSelect;
  private View viewLoginRuleBtn;
  private View viewLoginPrivacy;
  private View viewLlRule;
  private View viewBtnConfirm;
  private View viewTvForget;
  private View viewIvWechat;
  private View viewIvQq;
  private View viewIvSina;

  /**
   * Looks every id up under source, which must contain all these views; a missing id or a view of
   * the wrong class fails at once with an error naming the field from the description text, so the
   * layout and the fragment's fields must stay in step.
   */
  public LoginQuickFragment_ViewBinding(final LoginQuickFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Clickable views are fetched untyped first so the same View can be cast into the fragment's
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    viewTvSendSms = view;
    // All ten listeners call the same onViewClicked, so the fragment tells them apart by
    // v.getId(); the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // ivSelect and llRule both get listeners, so a tap on either reaches onViewClicked with its
    // own id.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    viewLoginRuleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "field 'loginPrivacy' and method 'onViewClicked'");
    target.loginPrivacy = Utils.castView(view, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
    viewLoginPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    viewLlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginQuickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // lives on.
    target.etPhone = null;
    target.tvSendSms = null;
    target.etCode = null;
    target.llCode = null;
    target.etPwd = null;
    target.llPwd = null;
    target.ivSelect = null;
    target.loginRuleBtn = null;
    target.loginPrivacy = null;
    target.llRule = null;
    target.btnConfirm = null;
    target.tvForget = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.ivSina = null;

    // Removing the listeners matters because each anonymous listener captures target; without this
    // a view would keep the fragment reachable.
    viewTvSendSms.setOnClickListener(null);
    viewTvSendSms = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewLoginRuleBtn.setOnClickListener(null);
    viewLoginRuleBtn = null;
    viewLoginPrivacy.setOnClickListener(null);
    viewLoginPrivacy = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
  }
}
