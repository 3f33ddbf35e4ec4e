/*
 * Connects AddressAddActivity's annotated fields to its views and sends clicks on the default
 * toggle and the save button to onViewClicked. unbind later clears the fields and listeners.
 */
package com.veldelor.cloudmusic.ui.mine.address;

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

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View morenLlView;
  private View addressAddBtnView;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, naming the field in
    // the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.addressAddNameEt = Utils.findRequiredViewAsType(source, R.id.address_add_name_et, "field 'addressAddNameEt'", EditText.class);
    target.addressAddPhoneEt = Utils.findRequiredViewAsType(source, R.id.address_add_phone_et, "field 'addressAddPhoneEt'", EditText.class);
    target.addressAddDesrEt = Utils.findRequiredViewAsType(source, R.id.address_add_desr_et, "field 'addressAddDesrEt'", EditText.class);
    target.morenIv = Utils.findRequiredViewAsType(source, R.id.moren_iv, "field 'morenIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moren_ll, "field 'morenLl' and method 'onViewClicked'");
    target.morenLl = Utils.castView(view, R.id.moren_ll, "field 'morenLl'", LinearLayout.class);
    morenLlView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on save does not start a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add_btn, "field 'addressAddBtn' and method 'onViewClicked'");
    target.addressAddBtn = Utils.castView(view, R.id.address_add_btn, "field 'addressAddBtn'", TextView.class);
    addressAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.addressAddNameEt = null;
    target.addressAddPhoneEt = null;
    target.addressAddDesrEt = null;
    target.morenIv = null;
    target.morenLl = null;
    target.addressAddBtn = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    morenLlView.setOnClickListener(null);
    morenLlView = null;
    addressAddBtnView.setOnClickListener(null);
    addressAddBtnView = null;
  }
}
