/*
 * Connects FindPwdActivity to its layout. The constructor looks up each view by id under a root
 * view, casts it and stores it in the activity's fields. It also gives the four clickable views a
 * debounced listener that forwards to onViewClicked, and keeps those views here so unbind can
 * detach their listeners. unbind then nulls every activity field it set and can succeed only once.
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

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterward marks this binding as released.
   */
  private FindPwdActivity target;

  /**
   * These four view references exist only so unbind can remove their click listeners.
   */
  private View tvSendSmsView;
  private View btnConfirmView;
  private View yanZhengIvView;
  private View codeIvView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be present somewhere in the
   * activity's content.
   */
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanzheng_iv, "field 'yanZhengIv' and method 'onViewClicked'");
    target.yanZhengIv = Utils.castView(view, R.id.yanzheng_iv, "field 'yanZhengIv'", ImageView.class);
    yanZhengIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'codeIv' and method 'onViewClicked'");
    target.codeIv = Utils.castView(view, R.id.iv_code, "field 'codeIv'", ImageView.class);
    codeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhotoCode = Utils.findRequiredViewAsType(source, R.id.et_photo_code, "field 'etPhotoCode'", EditText.class);
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvPhoneHint = null;
    target.etPhone = null;
    target.llInputPhone = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.btnConfirm = null;
    target.yanZhengIv = null;
    target.codeIv = null;
    target.etPhotoCode = null;

    // Removing the listeners drops their captured reference to the activity, since each anonymous
    // listener holds the final target.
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
