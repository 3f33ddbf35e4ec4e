/*
 * Attaches InfoFragment's view fields and click handling to the views under a root view, and
 * removes both on unbind. Display-only views are looked up and assigned directly. Nine clickable
 * views are looked up untyped, cast into their fields and kept in private View fields. Each gets a
 * listener that passes the clicked view to target.onViewClicked. unbind nulls all 28 fragment
 * fields, then removes the nine listeners and drops the kept views. A second unbind throws.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * These nine fields keep each clickable view so unbind can remove its listener after the
   * fragment's own field has been nulled.
   */
  private View bjTv1View;

  private View bjTv2View;

  private View bjTv3View;

  private View bdTv1View;

  private View bdTv2View;

  private View ktTv1View;

  private View ktTv2View;

  private View bjTv4View;

  private View bjTvView;

  /**
   * target is final because the anonymous listeners capture it, so each listener holds the
   * fragment until unbind removes it.
   */
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup: findRequiredView returns the raw view,
    // castView checks its type for the field, and that same object is kept and gets the listener.
    View view;
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.vipLl = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vipLl'", LinearLayout.class);
    target.singerTv = Utils.findRequiredViewAsType(source, R.id.singer_tv, "field 'singerTv'", TextView.class);
    target.singerLl = Utils.findRequiredViewAsType(source, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    target.wxLl = Utils.findRequiredViewAsType(source, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    target.zfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfbTv'", TextView.class);
    target.zfbLl = Utils.findRequiredViewAsType(source, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    // The description names both the field and onViewClicked, so an error for a missing bj_tv1
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.bj_tv1, "field 'bjTv1' and method 'onViewClicked'");
    target.bjTv1 = Utils.castView(view, R.id.bj_tv1, "field 'bjTv1'", TextView.class);
    bjTv1View = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick; all nine views share one handler, which can tell them apart
    // only by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_tv2, "field 'bjTv2' and method 'onViewClicked'");
    target.bjTv2 = Utils.castView(view, R.id.bj_tv2, "field 'bjTv2'", TextView.class);
    bjTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_tv3, "field 'bjTv3' and method 'onViewClicked'");
    target.bjTv3 = Utils.castView(view, R.id.bj_tv3, "field 'bjTv3'", TextView.class);
    bjTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_tv1, "field 'bdTv1' and method 'onViewClicked'");
    target.bdTv1 = Utils.castView(view, R.id.bd_tv1, "field 'bdTv1'", TextView.class);
    bdTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_tv2, "field 'bdTv2' and method 'onViewClicked'");
    target.bdTv2 = Utils.castView(view, R.id.bd_tv2, "field 'bdTv2'", TextView.class);
    bdTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kt_tv1, "field 'ktTv1' and method 'onViewClicked'");
    target.ktTv1 = Utils.castView(view, R.id.kt_tv1, "field 'ktTv1'", TextView.class);
    ktTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kt_tv2, "field 'ktTv2' and method 'onViewClicked'");
    target.ktTv2 = Utils.castView(view, R.id.kt_tv2, "field 'ktTv2'", TextView.class);
    ktTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jianjieTv = Utils.findRequiredViewAsType(source, R.id.jianjie_tv, "field 'jianjieTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bj_tv4, "field 'bjTv4' and method 'onViewClicked'");
    target.bjTv4 = Utils.castView(view, R.id.bj_tv4, "field 'bjTv4'", TextView.class);
    bjTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jianjieLl = Utils.findRequiredViewAsType(source, R.id.jianjie_ll, "field 'jianjieLl'", LinearLayout.class);
    // tv and iconIv are display only, so they get typed lookups and no listener.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    // bj_tv is the last of the nine clickable views; a new clickable view needs its own View field
    // here and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.bj_tv, "field 'bjTv' and method 'onViewClicked'");
    target.bjTv = Utils.castView(view, R.id.bj_tv, "field 'bjTv'", TextView.class);
    bjTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding is marked cleared first, so a second unbind throws IllegalStateException instead
    // of calling setOnClickListener on the View fields this call has already nulled.
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields ends the fragment's hold on the view tree; the fragment must not read
    // them until a new binding exists.
    target.idTv = null;
    target.nameTv = null;
    target.nameLl = null;
    target.sexTv = null;
    target.sexLl = null;
    target.phoneTv = null;
    target.phoneLl = null;
    target.vipTv = null;
    target.vipLl = null;
    target.singerTv = null;
    target.singerLl = null;
    target.wxTv = null;
    target.wxLl = null;
    target.zfbTv = null;
    target.zfbLl = null;
    target.bjTv1 = null;
    target.bjTv2 = null;
    target.bjTv3 = null;
    target.bdTv1 = null;
    target.bdTv2 = null;
    target.ktTv1 = null;
    target.ktTv2 = null;
    target.jianjieTv = null;
    target.bjTv4 = null;
    target.jianjieLl = null;
    target.tv = null;
    target.iconIv = null;
    target.bjTv = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // the listener, and through it the fragment, reachable.
    bjTv1View.setOnClickListener(null);
    bjTv1View = null;
    bjTv2View.setOnClickListener(null);
    bjTv2View = null;
    bjTv3View.setOnClickListener(null);
    bjTv3View = null;
    bdTv1View.setOnClickListener(null);
    bdTv1View = null;
    bdTv2View.setOnClickListener(null);
    bdTv2View = null;
    ktTv1View.setOnClickListener(null);
    ktTv1View = null;
    ktTv2View.setOnClickListener(null);
    ktTv2View = null;
    bjTv4View.setOnClickListener(null);
    bjTv4View = null;
    bjTvView.setOnClickListener(null);
    bjTvView = null;
  }
}
