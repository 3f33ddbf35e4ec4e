/*
 * Connects a ChangeInfoActivity to its inflated layout. The constructor looks up nine views by id,
 * stores them in the activity's fields, and attaches a debounced click listener to the icon, sex
 * and confirm views; each listener forwards to the activity's onViewClicked(View). unbind reverses
 * this by nulling the fields and detaching the listeners, and it can run only once per binding.
 */
package com.veldelor.cloudmusic.ui.mine;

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

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  /**
   * The three clickable views are held here as well as in the activity because unbind clears the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View iconIvView;

  private View sexEdView;

  private View sureTvView;

  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup throws an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // One lookup serves both the field and the listener; the description string is used only in
    // the error message if R.id.icon_iv is missing.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three listeners passes the clicked view through, so the activity tells icon,
        // sex and confirm clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_ed, "field 'sexEd' and method 'onViewClicked'");
    target.sexEd = Utils.castView(view, R.id.sex_ed, "field 'sexEd'", TextView.class);
    sexEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jianjieEd = Utils.findRequiredViewAsType(source, R.id.jianjie_ed, "field 'jianjieEd'", EditText.class);
    target.jianjieLl = Utils.findRequiredViewAsType(source, R.id.jianjie_ll, "field 'jianjieLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeInfoActivity target = this.target;
    // The target reference doubles as the bound flag, so clearing it makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.iconIv = null;
    target.nameEd = null;
    target.sexEd = null;
    target.phoneEd = null;
    target.ll = null;
    target.sureTv = null;
    target.jianjieEd = null;
    target.jianjieLl = null;

    iconIvView.setOnClickListener(null);
    iconIvView = null;
    sexEdView.setOnClickListener(null);
    sexEdView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
