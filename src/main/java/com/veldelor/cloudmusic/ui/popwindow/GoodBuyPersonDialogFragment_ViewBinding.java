/*
 * Finds the dialog's views by id and assigns them to its package-private fields. Clicks on the
 * close and pay buttons go to `onViewClicked` through debounced listeners. `unbind` sets the
 * fields to null, removes both listeners and marks the binding as used.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class GoodBuyPersonDialogFragment_ViewBinding implements Unbinder {
  private GoodBuyPersonDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View closeIvView;

  private View goodStandPayBtnView;

  public GoodBuyPersonDialogFragment_ViewBinding(final GoodBuyPersonDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    // The description names both the field and the method, and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debounced listener suppresses rapid repeated clicks, so a double tap does not run
    // confirm and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodStandImg = Utils.findRequiredViewAsType(source, R.id.good_stand_img, "field 'goodStandImg'", ImageView.class);
    target.periceTv = Utils.findRequiredViewAsType(source, R.id.perice_tv, "field 'periceTv'", TextView.class);
    target.headIconIv = Utils.findRequiredViewAsType(source, R.id.headIcon_iv, "field 'headIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The pay button is bound as a TextView; a view of another type under this id throws at
    // binding time.
    view = Utils.findRequiredView(source, R.id.good_stand_pay_btn, "field 'goodStandPayBtn' and method 'onViewClicked'");
    target.goodStandPayBtn = Utils.castView(view, R.id.good_stand_pay_btn, "field 'goodStandPayBtn'", TextView.class);
    goodStandPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layGoodStand = Utils.findRequiredViewAsType(source, R.id.lay_good_stand, "field 'layGoodStand'", LinearLayout.class);
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodBuyPersonDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodName = null;
    target.closeIv = null;
    target.goodStandImg = null;
    target.periceTv = null;
    target.headIconIv = null;
    target.nameTv = null;
    target.recycler = null;
    target.goodStandPayBtn = null;
    target.layGoodStand = null;
    target.fragmetGoodStand = null;

    // Removing the listeners drops their references back to the dialog fragment.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    goodStandPayBtnView.setOnClickListener(null);
    goodStandPayBtnView = null;
  }
}
