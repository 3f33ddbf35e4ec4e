/*
 * Connects AddCardActivity's view fields to its layout and sends clicks on add_tv and sel_ll to
 * its onViewClicked, which switches on the view id. Both listeners are DebouncingOnClickListener
 * instances. The two clicked views are kept in fields so unbind can remove their listeners as well
 * as clear the view fields. unbind works only once and throws if called again.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View addTvView;

  private View selLlView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.cardEd = Utils.findRequiredViewAsType(source, R.id.card_ed, "field 'cardEd'", EditText.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    // add_tv is both a field and a click target, so it is looked up untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sel_ll has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.sel_ll, "method 'onViewClicked'");
    selLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.categoryTv = null;
    target.cardEd = null;
    target.nameEd = null;
    target.phoneEd = null;
    target.addTv = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
    selLlView.setOnClickListener(null);
    selLlView = null;
  }
}
