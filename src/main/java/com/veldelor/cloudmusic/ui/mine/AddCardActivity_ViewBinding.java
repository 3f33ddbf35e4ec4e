/*
 * Connects AddCardActivity's annotated fields and its onViewClicked handler to views in its
 * layout. The constructor looks up each view, assigns the fields and attaches debouncing click
 * listeners to add_tv and sel_ll. It keeps those two views so unbind can remove their listeners as
 * well as null the fields.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Kept only so unbind can remove the listener; add_tv is both a field and a click source.
   */
  private View addTvClick;
  private View selLlClick;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // The one-argument form uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.cardEd = Utils.findRequiredViewAsType(source, R.id.card_ed, "field 'cardEd'", EditText.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    View view;
    // The error description names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvClick = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps before calling onViewClicked
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sel_ll has no field; it is looked up only to deliver clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sel_ll, "method 'onViewClicked'");
    selLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // Calling unbind a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.categoryTv = null;
    target.cardEd = null;
    target.nameEd = null;
    target.phoneEd = null;
    target.addTv = null;

    // Removing the listeners stops them from calling into an activity whose fields are now null.
    addTvClick.setOnClickListener(null);
    addTvClick = null;
    selLlClick.setOnClickListener(null);
    selLlClick = null;
  }
}
