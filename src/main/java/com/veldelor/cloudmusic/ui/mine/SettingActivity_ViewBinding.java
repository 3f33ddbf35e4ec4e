/*
 * Binds the views of SettingActivity's layout to the activity's fields and routes their clicks to
 * its onViewClicked. Each view is looked up in a root view by id, cast to the field's type and
 * stored on the target. Eight of them also get a debouncing click listener that calls
 * target.onViewClicked with the clicked view. The one-argument constructor uses the activity's
 * window decor view as the root. unbind reverses all of this once; calling it again throws.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these keeps the raw View that got a listener, so unbind can detach it even though the
   * matching field on the target has already been nulled.
   */
  private View aboutLlView;
  private View yinsiLlView;
  private View clearTvView;
  private View fankuiLlView;
  private View kefuLlView;
  private View logoutTvView;
  private View mSaveLangView;
  private View mLangsetView;

  /**
   * Every lookup below is required, so the activity's layout must already be in its window when
   * this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception ButterKnife throws when the id is
    // missing or the view has a different type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    View view;
    // Finding and casting are split so the uncast View can be kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'aboutLl' and method 'onViewClicked'");
    target.aboutLl = Utils.castView(view, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    aboutLlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same activity method, which tells the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_ll, "field 'yinsiLl' and method 'onViewClicked'");
    target.yinsiLl = Utils.castView(view, R.id.yinsi_ll, "field 'yinsiLl'", LinearLayout.class);
    yinsiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "field 'clearTv' and method 'onViewClicked'");
    target.clearTv = Utils.castView(view, R.id.clear_tv, "field 'clearTv'", TextView.class);
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_ll, "field 'fankuiLl' and method 'onViewClicked'");
    target.fankuiLl = Utils.castView(view, R.id.fankui_ll, "field 'fankuiLl'", LinearLayout.class);
    fankuiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_ll, "field 'kefuLl' and method 'onViewClicked'");
    target.kefuLl = Utils.castView(view, R.id.kefu_ll, "field 'kefuLl'", LinearLayout.class);
    kefuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savelang, "field 'mSaveLang' and method 'onViewClicked'");
    target.mSaveLang = Utils.castView(view, R.id.tv_savelang, "field 'mSaveLang'", TextView.class);
    mSaveLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mask box and the radio group get no listener, so unbind only nulls their fields.
    target.mMaskBox = Utils.findRequiredViewAsType(source, R.id.maskbox, "field 'mMaskBox'", RelativeLayout.class);
    target.mLangRg = Utils.findRequiredViewAsType(source, R.id.rg_lang, "field 'mLangRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.langset_ll, "field 'mLangset' and method 'onViewClicked'");
    target.mLangset = Utils.castView(view, R.id.langset_ll, "field 'mLangset'", LinearLayout.class);
    mLangsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared so the views can still be reached
    // through it below.
    SettingActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    yinsiLlView.setOnClickListener(null);
    yinsiLlView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
    fankuiLlView.setOnClickListener(null);
    fankuiLlView = null;
    kefuLlView.setOnClickListener(null);
    kefuLlView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    mSaveLangView.setOnClickListener(null);
    mSaveLangView = null;
    mLangsetView.setOnClickListener(null);
    mLangsetView = null;
  }
}
