/*
 * Attaches InfoFragment1's twenty view fields to the views under a root view, and detaches them
 * later. The constructor looks up each id in the source view and writes the typed result straight
 * into the fragment's fields, so those fields must not be private. unbind nulls every field once
 * and rejects any repeat, so one instance serves one created view.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class InfoFragment1_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; it becomes null on unbind, and that null is the marker for an
   * already-cleared binding.
   */
  private InfoFragment1 target;

  /**
   * Every lookup is required: a missing id, or a view of another class, makes Utils fail at bind
   * time with a message naming the field, instead of leaving a null field that fails later.
   */
  public InfoFragment1_ViewBinding(InfoFragment1 target, View source) {
    this.target = target;

    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
    target.vipLl = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vipLl'", LinearLayout.class);
    target.dengjiTv = Utils.findRequiredViewAsType(source, R.id.dengji_tv, "field 'dengjiTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.singerLl = Utils.findRequiredViewAsType(source, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.jieshaoLl = Utils.findRequiredViewAsType(source, R.id.jieshao_ll, "field 'jieshaoLl'", LinearLayout.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
    target.realNameLl = Utils.findRequiredViewAsType(source, R.id.real_name_ll, "field 'realNameLl'", LinearLayout.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.zuopinTv = Utils.findRequiredViewAsType(source, R.id.zuopin_tv, "field 'zuopinTv'", TextView.class);
    target.zuopinLl = Utils.findRequiredViewAsType(source, R.id.zuopin_ll, "field 'zuopinLl'", LinearLayout.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.signLl = Utils.findRequiredViewAsType(source, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before any field is touched, so every later unbind finds null and throws.
    InfoFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, and its code must not use them until the
    // next bind.
    target.idTv = null;
    target.nameTv = null;
    target.nameLl = null;
    target.isVipIv = null;
    target.vipLl = null;
    target.dengjiTv = null;
    target.vipIv = null;
    target.singerLl = null;
    target.desTv = null;
    target.jieshaoLl = null;
    target.realNameTv = null;
    target.realNameLl = null;
    target.sexTv = null;
    target.sexLl = null;
    target.addressTv = null;
    target.addressLl = null;
    target.zuopinTv = null;
    target.zuopinLl = null;
    target.signTv = null;
    target.signLl = null;
  }
}
