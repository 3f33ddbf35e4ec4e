/*
 * Wires the password-login screen's views into the activity's fields and routes clicks on ten
 * views to the activity's single onViewClicked(View). The constructor finds each view by id inside
 * a root view and casts it where an activity field receives it. It also keeps every clickable view
 * in its own field so that unbind() can later detach its listener. unbind() nulls those activity
 * fields, removes the listeners and may be called only once.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: it is non-null from construction until the first unbind()
   * and null after that.
   */
  private PwdLoginActivity target;

  /**
   * The *ClickView fields hold every view that got a listener, including the WeChat and QQ icons,
   * which have no activity field, so unbind() can still reach them.
   */
  private View tvSendSmsClickView;

  private View loginTvClickView;

  private View regTvClickView;

  private View registerBtnClickView;

  private View loginRuleBtnClickView;

  private View llRuleClickView;

  private View yanZhengIvClickView;

  private View codeIvClickView;

  private View wechatClickView;

  private View qqClickView;

  /**
   * Searches the window's decor view so lookups cover the whole activity layout, which means the
   * activity's content view must already be set when this runs.
   */
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception whose text is the quoted description, naming the
   * field or method that needed the id, if the id is missing from source or the view has the wrong
   * type.
   */
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view, which is first found untyped, then cast
    // for the field (if any), then given its listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so
    // onViewClicked is not run twice for one double-tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten handlers call the same method with the clicked view, so the activity has to
        // branch on p0's id to tell the buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tv, "field 'regTv' and method 'onViewClicked'");
    target.regTv = Utils.castView(view, R.id.reg_tv, "field 'regTv'", TextView.class);
    regTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSelect, like etPhotoCode further down, is only bound to a field and gets no click listener
    // here.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanzheng_iv, "field 'yanZhengIv' and method 'onViewClicked'");
    target.yanZhengIv = Utils.castView(view, R.id.yanzheng_iv, "field 'yanZhengIv'", ImageView.class);
    yanZhengIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'codeIv' and method 'onViewClicked'");
    target.codeIv = Utils.castView(view, R.id.iv_code, "field 'codeIv'", ImageView.class);
    codeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhotoCode = Utils.findRequiredViewAsType(source, R.id.et_photo_code, "field 'etPhotoCode'", EditText.class);
    // No activity field receives this view, so wechatClickView is the only reference kept for
    // clearing its listener later.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before the clears makes any second unbind()
    // throw instead of repeating the work.
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views once unbinding
    // happens.
    target.topTitle = null;
    target.etPhone = null;
    target.llCode = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.loginTv = null;
    target.regTv = null;
    target.registerBtn = null;
    target.ivSelect = null;
    target.loginRuleBtn = null;
    target.llRule = null;
    target.yanZhengIv = null;
    target.codeIv = null;
    target.etPhotoCode = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // activity, which those listeners capture as target.
    tvSendSmsClickView.setOnClickListener(null);
    tvSendSmsClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    regTvClickView.setOnClickListener(null);
    regTvClickView = null;
    registerBtnClickView.setOnClickListener(null);
    registerBtnClickView = null;
    loginRuleBtnClickView.setOnClickListener(null);
    loginRuleBtnClickView = null;
    llRuleClickView.setOnClickListener(null);
    llRuleClickView = null;
    yanZhengIvClickView.setOnClickListener(null);
    yanZhengIvClickView = null;
    codeIvClickView.setOnClickListener(null);
    codeIvClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
  }
}
