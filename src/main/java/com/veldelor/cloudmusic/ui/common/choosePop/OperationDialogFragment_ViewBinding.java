package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

/**
 * Attaches the dialog's title, content and two button views to OperationDialogFragment's fields.
 * Clicks on both buttons go to its onViewClicked, which tells them apart by id. Because this class
 * keeps the button views, unbind can take the listeners off them again. The caller passes the view
 * to search, which must be the inflated dialog layout.
 */
public class OperationDialogFragment_ViewBinding implements Unbinder {
  private OperationDialogFragment target;

  private View btnRightView;

  private View btnLeftView;

  /**
   * Each lookup throws if its id is absent from source, or if the view found is not a TextView.
   */
  public OperationDialogFragment_ViewBinding(final OperationDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so a double tap cannot run the
    // confirm listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationDialogFragment target = this.target;
    // unbind works once. A second call throws rather than clearing already empty fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnRight = null;
    target.btnLeft = null;

    // Removing the listeners breaks the link from the button views back to the fragment held by
    // the listeners.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
