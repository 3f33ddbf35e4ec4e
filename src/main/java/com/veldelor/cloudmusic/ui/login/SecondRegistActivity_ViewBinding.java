/*
 * Connects SecondRegistActivity's views to its fields and wires the confirm button to the
 * activity's no-argument onViewClicked. Nine views are looked up by id and assigned. btn_confirm
 * is the only one kept separately, since it is the only one with a listener that unbind must
 * remove. unbind nulls every field and detaches that listener, and it throws if called a second
 * time.
 */
package com.veldelor.cloudmusic.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class SecondRegistActivity_ViewBinding implements Unbinder {
  private SecondRegistActivity target;

  private View btnConfirmView;

  public SecondRegistActivity_ViewBinding(SecondRegistActivity target) {
    // Without an explicit root, lookups run against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SecondRegistActivity_ViewBinding(final SecondRegistActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup throw, and the quoted field name appears
    // in the error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
    target.etPro1 = Utils.findRequiredViewAsType(source, R.id.et_pro1, "field 'etPro1'", EditText.class);
    target.etAnw1 = Utils.findRequiredViewAsType(source, R.id.et_anw1, "field 'etAnw1'", EditText.class);
    target.etPro2 = Utils.findRequiredViewAsType(source, R.id.et_pro2, "field 'etPro2'", EditText.class);
    target.etAnw2 = Utils.findRequiredViewAsType(source, R.id.et_anw2, "field 'etAnw2'", EditText.class);
    target.etPro3 = Utils.findRequiredViewAsType(source, R.id.et_pro3, "field 'etPro3'", EditText.class);
    target.etAnw3 = Utils.findRequiredViewAsType(source, R.id.et_anw3, "field 'etAnw3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The clicked view is dropped because the activity's handler takes no parameter. Debouncing
    // stops a rapid double tap from opening TabsActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any repeated unbind fail at the null check.
    SecondRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etPhone = null;
    target.llInputPhone = null;
    target.etPro1 = null;
    target.etAnw1 = null;
    target.etPro2 = null;
    target.etAnw2 = null;
    target.etPro3 = null;
    target.etAnw3 = null;
    target.btnConfirm = null;

    // The listener is removed through the stored view because the activity's btnConfirm field was
    // nulled just above.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
