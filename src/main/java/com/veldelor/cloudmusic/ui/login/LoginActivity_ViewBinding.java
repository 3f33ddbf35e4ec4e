/*
 * Connects LoginActivity's annotated fields to views found under a root view, attaches click
 * listeners that all forward to the activity's onViewClicked, and undoes both in unbind. The
 * constructors look up each view by id and cast it to the field's type. Views that also take
 * clicks are kept in private fields so that unbind can detach their listeners later. The binding
 * must be created after the activity's layout is in place, and unbind may run only once, because a
 * second call throws.
 */
package com.veldelor.cloudmusic.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

/**
 * Holds the bound activity and the eleven clickable views. A null target marks the binding as
 * already released.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these view fields keeps the view a listener was set on, so unbind can clear that
   * listener without looking the view up again. In the shown code they are read only in unbind.
   */
  private View view7f0807dd;

  private View view7f0805be;

  private View view7f0806cc;

  private View view7f0806cd;

  private View view7f0805bd;

  private View view7f0805ad;

  private View view7f0801f0;

  private View view7f0801e2;

  private View view7f0801e9;

  private View view7f08083c;

  private View view7f0801cf;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups find nothing and ButterKnife throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order. Plain fields go through findRequiredViewAsType. Clickable ones are
   * first found as a View, cast with castView, stored in their view field and given a listener.
   * The description strings name the field and the method, and appear in the exception message
   * when a view is missing or has the wrong type.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    view7f0807dd = view;
    // Every listener calls the same target.onViewClicked with the clicked view, so the activity
    // tells the buttons apart by id. The debouncing base class drops further clicks on any
    // debounced view until the main thread has run its posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view7f0805be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tv, "field 'regTv' and method 'onViewClicked'");
    target.regTv = Utils.castView(view, R.id.reg_tv, "field 'regTv'", TextView.class);
    view7f0806cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    view7f0806cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSelect, and etPhotoCode at the end, are bound without a listener, so unbind has no view
    // field to clear for them.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    view7f0805bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    view7f0805ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single, "field 'ivSingle' and method 'onViewClicked'");
    target.ivSingle = Utils.castView(view, R.id.iv_single, "field 'ivSingle'", ImageView.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanzheng_iv, "field 'yanZhengIv' and method 'onViewClicked'");
    target.yanZhengIv = Utils.castView(view, R.id.yanzheng_iv, "field 'yanZhengIv'", ImageView.class);
    view7f08083c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'codeIv' and method 'onViewClicked'");
    target.codeIv = Utils.castView(view, R.id.iv_code, "field 'codeIv'", ImageView.class);
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhotoCode = Utils.findRequiredViewAsType(source, R.id.et_photo_code, "field 'etPhotoCode'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before anything else, so a second unbind hits the null check and
    // throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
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
    target.ivWechat = null;
    target.ivQq = null;
    target.ivSingle = null;
    target.yanZhengIv = null;
    target.codeIv = null;
    target.etPhotoCode = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds. The view field is then nulled as well.
    view7f0807dd.setOnClickListener(null);
    view7f0807dd = null;
    view7f0805be.setOnClickListener(null);
    view7f0805be = null;
    view7f0806cc.setOnClickListener(null);
    view7f0806cc = null;
    view7f0806cd.setOnClickListener(null);
    view7f0806cd = null;
    view7f0805bd.setOnClickListener(null);
    view7f0805bd = null;
    view7f0805ad.setOnClickListener(null);
    view7f0805ad = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f08083c.setOnClickListener(null);
    view7f08083c = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
  }
}
