/*
 * Connects AboutWeActivity's annotated fields to views found under a root view and routes clicks
 * on both link views to onViewClicked through debouncing listeners. The two clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind clears the
 * activity's fields and those listeners, and works only once per binding object.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AboutWeActivity target;

  private View viewUserProtocal;

  private View viewPolicyPrivacy;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // With no explicit root, the window's decor view is searched, so the ids may sit anywhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_user_protocal, "field 'tvUserProtocal' and method 'onViewClicked'");
    target.tvUserProtocal = Utils.castView(view, R.id.tv_user_protocal, "field 'tvUserProtocal'", TextView.class);
    viewUserProtocal = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // the view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_privacy, "field 'tvPolicyPrivacy' and method 'onViewClicked'");
    target.tvPolicyPrivacy = Utils.castView(view, R.id.tv_policy_privacy, "field 'tvPolicyPrivacy'", TextView.class);
    viewPolicyPrivacy = view;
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
    AboutWeActivity target = this.target;
    // A second call fails fast instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvVersion = null;
    target.tvUserProtocal = null;
    target.tvPolicyPrivacy = null;

    // Removing the listeners drops the anonymous listeners that reference the activity.
    viewUserProtocal.setOnClickListener(null);
    viewUserProtocal = null;
    viewPolicyPrivacy.setOnClickListener(null);
    viewPolicyPrivacy = null;
  }
}
