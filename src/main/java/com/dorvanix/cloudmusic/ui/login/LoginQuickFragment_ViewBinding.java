/*
 * Connects a LoginQuickFragment to its inflated layout. The constructor looks up fifteen views by
 * id in the source tree and stores each one into a field of the fragment. Ten of them also get a
 * click listener that passes the clicked view to the fragment's onViewClicked. Those ten views are
 * kept in this object's own fields as well, because unbind nulls the fragment's fields first and
 * still needs the views afterwards to detach their listeners. unbind may run only once; a second
 * call throws.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class LoginQuickFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LoginQuickFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the fragment's own field has been
   * cleared; the nine other View fields below do the same job for their views.
   */
  private View tvSendSmsView;

  private View ivSelectView;

  private View loginRuleBtnView;

  private View loginPrivacyView;

  private View llRuleView;

  private View btnConfirmView;

  private View tvForgetView;

  private View ivWechatView;

  private View ivQqView;

  private View ivSinaView;

  /**
   * Lookups run one after another, and any required id missing from source makes the Utils call
   * throw with the quoted field description. A layout change that drops or renames one of these
   * ids therefore breaks the fragment at bind time, not at first use.
   */
  public LoginQuickFragment_ViewBinding(final LoginQuickFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the typed fragment field and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // Every listener hands the clicked view to target.onViewClicked, so the fragment tells the ten
    // views apart by view id. The anonymous class captures target, which is why the constructor
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCode, llCode, etPwd and llPwd, like etPhone above, get no listener, so unbind only has to
    // null their fields.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "field 'loginPrivacy' and method 'onViewClicked'");
    target.loginPrivacy = Utils.castView(view, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
    loginPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    ivSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the method can keep clearing the fragment's fields after
    // this object's reference is nulled.
    LoginQuickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field writes means a second call fails at the check above,
    // even if this call stops partway.
    this.target = null;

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

    // Removing each listener drops the anonymous listener, and the fragment reference it captured,
    // from views that may outlive the binding; each stored View is then nulled.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    loginRuleBtnView.setOnClickListener(null);
    loginRuleBtnView = null;
    loginPrivacyView.setOnClickListener(null);
    loginPrivacyView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
  }
}
