/*
 * Binds the views of an UpFragment1 layout to the fragment's fields and wires click handling, in
 * the form Butter Knife generates. The constructor looks up each view by id in the source view,
 * casts it, and stores it on the target. Six clickable views also get a debouncing listener that
 * forwards to the target's onViewClicked, and these views are kept in fields here. unbind must be
 * called exactly once afterwards to null the fragment's fields and detach those listeners.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class UpFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private UpFragment1 target;

  /**
   * These six fields are the views that received click listeners, kept only so unbind can remove
   * those listeners later.
   */
  private View iconIvView;

  private View selTvView;

  private View sureTvView;

  private View selGeciTvView;

  private View selTv1View;

  private View selTv2View;

  /**
   * The source must already contain every id looked up below, because each lookup is required and
   * the constructor stops at the first one that is missing.
   */
  public UpFragment1_ViewBinding(final UpFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, and the description
    // string names the field and method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the same kind of descriptive
    // message if the layout holds a different widget under this id.
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // The debouncing listener ignores further clicks until the current click has been handled, so
    // a quick double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same handler and pass the clicked view, so
        // onViewClicked must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv, "field 'selTv' and method 'onViewClicked'");
    target.selTv = Utils.castView(view, R.id.sel_tv, "field 'selTv'", TextView.class);
    selTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are looked up and cast in a single step and get no listener, so unbind only has
    // to null them.
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    target.zuociNameEd = Utils.findRequiredViewAsType(source, R.id.zuociName_ed, "field 'zuociNameEd'", EditText.class);
    target.zuoquNameEd = Utils.findRequiredViewAsType(source, R.id.zuoquName_ed, "field 'zuoquNameEd'", EditText.class);
    target.yanchangNameEd = Utils.findRequiredViewAsType(source, R.id.yanchangName_ed, "field 'yanchangNameEd'", EditText.class);
    target.bianquNameEd = Utils.findRequiredViewAsType(source, R.id.bianquName_ed, "field 'bianquNameEd'", EditText.class);
    target.suohunNameEd = Utils.findRequiredViewAsType(source, R.id.suohunName_ed, "field 'suohunNameEd'", EditText.class);
    target.geciEd = Utils.findRequiredViewAsType(source, R.id.geci_ed, "field 'geciEd'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.huiyuanEd = Utils.findRequiredViewAsType(source, R.id.huiyuan_ed, "field 'huiyuanEd'", EditText.class);
    target.downLl = Utils.findRequiredViewAsType(source, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    target.zhengchangEd = Utils.findRequiredViewAsType(source, R.id.zhengchang_ed, "field 'zhengchangEd'", EditText.class);
    target.biteLl = Utils.findRequiredViewAsType(source, R.id.bite_ll, "field 'biteLl'", LinearLayout.class);
    target.fufeiLl = Utils.findRequiredViewAsType(source, R.id.fufei_ll, "field 'fufeiLl'", LinearLayout.class);
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup order follows the fields' declaration order, not the layout's order, and has no
    // effect on the result.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sel_geci_tv, "field 'selGeciTv' and method 'onViewClicked'");
    target.selGeciTv = Utils.castView(view, R.id.sel_geci_tv, "field 'selGeciTv'", TextView.class);
    selGeciTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv1, "field 'selTv1' and method 'onViewClicked'");
    target.selTv1 = Utils.castView(view, R.id.sel_tv1, "field 'selTv1'", TextView.class);
    selTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv2, "field 'selTv2' and method 'onViewClicked'");
    target.selTv2 = Utils.castView(view, R.id.sel_tv2, "field 'selTv2'", TextView.class);
    selTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; the target's view fields are all assigned only once the constructor
    // completes without throwing.
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpFragment1 target = this.target;
    // A second call fails here instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree alive after its view is
    // destroyed.
    target.iconIv = null;
    target.selTv = null;
    target.musicNameEd = null;
    target.zuociNameEd = null;
    target.zuoquNameEd = null;
    target.yanchangNameEd = null;
    target.bianquNameEd = null;
    target.suohunNameEd = null;
    target.geciEd = null;
    target.recycler = null;
    target.huiyuanEd = null;
    target.downLl = null;
    target.zhengchangEd = null;
    target.biteLl = null;
    target.fufeiLl = null;
    target.moneyEd = null;
    target.moneyLl = null;
    target.sureTv = null;
    target.scroll = null;
    target.selGeciTv = null;
    target.selTv1 = null;
    target.selTv2 = null;
    target.imageRecyclerView = null;
    target.imageLay = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the views
    // back to the fragment.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    selTvView.setOnClickListener(null);
    selTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    selGeciTvView.setOnClickListener(null);
    selGeciTvView = null;
    selTv1View.setOnClickListener(null);
    selTv1View = null;
    selTv2View.setOnClickListener(null);
    selTv2View = null;
  }
}
