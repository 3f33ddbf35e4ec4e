/*
 * Connects AddressAddActivity's view fields and click handling to its layout, and undoes that on
 * unbind. The constructor looks up each view by id under a root view and stores it on the
 * activity. It also attaches a debouncing click listener to the default row and the submit button,
 * and both listeners call onViewClicked. unbind clears the activity's fields and both listeners,
 * and it may run only once.
 */
package com.dorvanix.cloudmusic.ui.mine.address;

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

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View morenLlClickView1;

  private View addressAddBtnClickView2;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.addressAddNameEt = Utils.findRequiredViewAsType(source, R.id.address_add_name_et, "field 'addressAddNameEt'", EditText.class);
    target.addressAddPhoneEt = Utils.findRequiredViewAsType(source, R.id.address_add_phone_et, "field 'addressAddPhoneEt'", EditText.class);
    target.addressAddDesrEt = Utils.findRequiredViewAsType(source, R.id.address_add_desr_et, "field 'addressAddDesrEt'", EditText.class);
    target.morenIv = Utils.findRequiredViewAsType(source, R.id.moren_iv, "field 'morenIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moren_ll, "field 'morenLl' and method 'onViewClicked'");
    target.morenLl = Utils.castView(view, R.id.moren_ll, "field 'morenLl'", LinearLayout.class);
    // The view is kept so unbind can remove its listener later.
    morenLlClickView1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add_btn, "field 'addressAddBtn' and method 'onViewClicked'");
    target.addressAddBtn = Utils.castView(view, R.id.address_add_btn, "field 'addressAddBtn'", TextView.class);
    addressAddBtnClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.addressAddNameEt = null;
    target.addressAddPhoneEt = null;
    target.addressAddDesrEt = null;
    target.morenIv = null;
    target.morenLl = null;
    target.addressAddBtn = null;

    morenLlClickView1.setOnClickListener(null);
    morenLlClickView1 = null;
    addressAddBtnClickView2.setOnClickListener(null);
    addressAddBtnClickView2 = null;
  }
}
