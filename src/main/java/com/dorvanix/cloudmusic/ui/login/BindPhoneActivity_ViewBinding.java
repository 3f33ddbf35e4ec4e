/*
 * Finds ten views of a BindPhoneActivity by id and stores them on its fields. Taps on four of them
 * go through debouncing listeners to the activity's onViewClicked. The clickable views are also
 * kept here, so unbind can null the fields and then remove each listener. A second unbind call
 * throws.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can still reach these views after nulling
   * those fields.
   */
  private View tvSendSmsView;

  private View btnConfirmView;

  private View yanZhengIvView;

  private View codeIvView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, which only works once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The lookup and the cast are split so the found view can be given a listener; a missing id or
    // wrong type throws and names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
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
    target.etPhoneOld = Utils.findRequiredViewAsType(source, R.id.et_phone_old, "field 'etPhoneOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yanzheng_iv, "field 'yanZhengIv' and method 'onViewClicked'");
    target.yanZhengIv = Utils.castView(view, R.id.yanzheng_iv, "field 'yanZhengIv'", ImageView.class);
    yanZhengIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'codeIv' and method 'onViewClicked'");
    target.codeIv = Utils.castView(view, R.id.iv_code, "field 'codeIv'", ImageView.class);
    codeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhotoCode = Utils.findRequiredViewAsType(source, R.id.et_photo_code, "field 'etPhotoCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Catches a repeat call, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etPhone = null;
    target.llInputPhone = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.btnConfirm = null;
    target.etPhoneOld = null;
    target.yanZhengIv = null;
    target.codeIv = null;
    target.etPhotoCode = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    yanZhengIvView.setOnClickListener(null);
    yanZhengIvView = null;
    codeIvView.setOnClickListener(null);
    codeIvView = null;
  }
}
