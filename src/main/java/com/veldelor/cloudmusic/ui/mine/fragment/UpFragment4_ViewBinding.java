/*
 * Binds the views of UpFragment4's inflated layout onto its fields and wires its click handlers,
 * in the ButterKnife style. The constructor looks up each required view in `source` by id, casts
 * it to the field's type and assigns it on `target`. Six of those views also get a debouncing
 * click listener that forwards to `target.onViewClicked`. Those six views are kept in this object
 * so that `unbind` can detach their listeners after it nulls every bound field. The constructor
 * runs once when the fragment's view exists, and `unbind` may run only once after it.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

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

import com.veldelor.cloudmusic.R;

public class UpFragment4_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, which nulls it. A null here therefore means the
   * bindings are already cleared.
   */
  private UpFragment4 target;

  /**
   * These six fields hold only the views that got a click listener, so `unbind` can remove exactly
   * those listeners. They are not exposed to the fragment.
   */
  private View iconIvView;
  private View selTvView;
  private View sureTvView;
  private View selGeciTvView;
  private View selTv1View;
  private View selTv2View;

  /**
   * `source` must be the root that contains every id below. `Utils.findRequiredView` throws as
   * soon as one is missing, and the description string names the field and method in that error,
   * so binding is all or nothing.
   */
  public UpFragment4_ViewBinding(final UpFragment4 target, View source) {
    this.target = target;

    View view;
    // Clickable views use `findRequiredView` plus `castView` as two steps, because the raw view is
    // also needed to attach the listener and to keep for `unbind`.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // The debouncing listener drops a rapid repeat click, so `onViewClicked` runs once per tap.
    // All six handlers route to that one method, which receives the clicked view and must tell
    // them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv, "field 'selTv' and method 'onViewClicked'");
    target.selTv = Utils.castView(view, R.id.sel_tv, "field 'selTv'", TextView.class);
    selTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are bound in one step with `findRequiredViewAsType`, and no reference
    // to them is kept here.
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sel_geci_tv, "field 'selGeciTv' and method 'onViewClicked'");
    target.selGeciTv = Utils.castView(view, R.id.sel_geci_tv, "field 'selGeciTv'", TextView.class);
    selGeciTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv1, "field 'selTv1' and method 'onViewClicked'");
    target.selTv1 = Utils.castView(view, R.id.sel_tv1, "field 'selTv1'", TextView.class);
    selTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv2, "field 'selTv2' and method 'onViewClicked'");
    target.selTv2 = Utils.castView(view, R.id.sel_tv2, "field 'selTv2'", TextView.class);
    selTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpFragment4 target = this.target;
    // A second call fails fast with this exception instead of silently nulling fields on a
    // fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // points at the fragment once `unbind` returns.
    this.target = null;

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

    // Removing the listeners breaks the path from these views to the anonymous listeners, which
    // capture `target`. Each saved view reference is nulled right after its listener is removed.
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
