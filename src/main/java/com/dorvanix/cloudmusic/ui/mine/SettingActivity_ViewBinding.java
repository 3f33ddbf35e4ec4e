/*
 * Binds the settings screen's views to fields of SettingActivity and routes clicks on eight of
 * them to its single onViewClicked method, which tells them apart by the clicked view. The
 * constructor looks each view up by id under a root view, casts it to the field's type and, where
 * a click handler is wanted, installs a debouncing listener. unbind reverses this: it nulls the
 * activity's fields, detaches every listener and can run only once per instance.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view that got a click listener is kept here, because unbind nulls the activity's fields
   * first and still needs these references to detach the listeners.
   */
  private View aboutLlRef;
  private View yinsiLlRef;
  private View clearTvRef;
  private View fankuiLlRef;
  private View kefuLlRef;
  private View logoutTvRef;
  private View mSaveLangRef;
  private View mLangsetRef;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws if an id is missing under source or the
   * view has the wrong type, and the quoted description names the field in that error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The title, mask box and language group are bound without listeners; only the eight clickable
    // views get one.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'aboutLl' and method 'onViewClicked'");
    target.aboutLl = Utils.castView(view, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    aboutLlRef = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_ll, "field 'yinsiLl' and method 'onViewClicked'");
    target.yinsiLl = Utils.castView(view, R.id.yinsi_ll, "field 'yinsiLl'", LinearLayout.class);
    yinsiLlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "field 'clearTv' and method 'onViewClicked'");
    target.clearTv = Utils.castView(view, R.id.clear_tv, "field 'clearTv'", TextView.class);
    clearTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_ll, "field 'fankuiLl' and method 'onViewClicked'");
    target.fankuiLl = Utils.castView(view, R.id.fankui_ll, "field 'fankuiLl'", LinearLayout.class);
    fankuiLlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_ll, "field 'kefuLl' and method 'onViewClicked'");
    target.kefuLl = Utils.castView(view, R.id.kefu_ll, "field 'kefuLl'", LinearLayout.class);
    kefuLlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savelang, "field 'mSaveLang' and method 'onViewClicked'");
    target.mSaveLang = Utils.castView(view, R.id.tv_savelang, "field 'mSaveLang'", TextView.class);
    mSaveLangRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMaskBox = Utils.findRequiredViewAsType(source, R.id.maskbox, "field 'mMaskBox'", RelativeLayout.class);
    target.mLangRg = Utils.findRequiredViewAsType(source, R.id.rg_lang, "field 'mLangRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.langset_ll, "field 'mLangset' and method 'onViewClicked'");
    target.mLangset = Utils.castView(view, R.id.langset_ll, "field 'mLangset'", LinearLayout.class);
    mLangsetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call finds target already null and throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps is what lets the guard above detect a repeated call.
    this.target = null;

    // Nulling these fields leaves the activity holding no references to the bound views.
    target.topTitle = null;
    target.aboutLl = null;
    target.yinsiLl = null;
    target.clearTv = null;
    target.fankuiLl = null;
    target.kefuLl = null;
    target.logoutTv = null;
    target.mSaveLang = null;
    target.mMaskBox = null;
    target.mLangRg = null;
    target.mLangset = null;

    // Each listener is an inner class that captured target, so removing it stops the views from
    // keeping the activity reachable.
    aboutLlRef.setOnClickListener(null);
    aboutLlRef = null;
    yinsiLlRef.setOnClickListener(null);
    yinsiLlRef = null;
    clearTvRef.setOnClickListener(null);
    clearTvRef = null;
    fankuiLlRef.setOnClickListener(null);
    fankuiLlRef = null;
    kefuLlRef.setOnClickListener(null);
    kefuLlRef = null;
    logoutTvRef.setOnClickListener(null);
    logoutTvRef = null;
    mSaveLangRef.setOnClickListener(null);
    mSaveLangRef = null;
    mLangsetRef.setOnClickListener(null);
    mLangsetRef = null;
  }
}
