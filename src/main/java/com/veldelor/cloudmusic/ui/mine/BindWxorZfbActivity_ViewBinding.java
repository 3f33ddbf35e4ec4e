/*
 * Wires BindWxorZfbActivity's views from its layout, in the Butter Knife style. It assigns the
 * title, account, phone, code container, code field, send-code and confirm views to the activity's
 * fields. Clicks on send-code and confirm go to onViewClicked. unbind() clears every field and
 * listener, and it may run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class BindWxorZfbActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already gone.
   */
  private BindWxorZfbActivity target;

  /**
   * These two references exist only so that unbind can remove the click listeners.
   */
  private View tvSendSmsView;
  private View registerBtnView;

  public BindWxorZfbActivity_ViewBinding(BindWxorZfbActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindWxorZfbActivity_ViewBinding(final BindWxorZfbActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etZfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView and castView are split here because the same view also gets a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // The debouncing listener filters out rapid repeat taps, which keeps a double tap from running
    // the send-code step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWxorZfbActivity target = this.target;
    // Throws on a repeat call, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etZfb = null;
    target.etPhone = null;
    target.llCode = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.registerBtn = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
