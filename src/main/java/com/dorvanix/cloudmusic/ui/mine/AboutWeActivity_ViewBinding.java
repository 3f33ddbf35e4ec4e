/*
 * Connects AboutWeActivity to its layout: the constructor looks up the title bar, the version
 * label and both document rows in the source view and stores them in the activity's fields. It
 * also gives the two rows click listeners that forward to onViewClicked. unbind reverses this by
 * clearing those fields and removing the listeners, so the views stop calling back into the
 * activity.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewPolicyPrivacy;

  private View viewUserProtocal;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocal, "field 'tvUserProtocal' and method 'onViewClicked'");
    target.tvUserProtocal = Utils.castView(view, R.id.tv_user_protocal, "field 'tvUserProtocal'", TextView.class);
    viewUserProtocal = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a double
    // tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_privacy, "field 'tvPolicyPrivacy' and method 'onViewClicked'");
    target.tvPolicyPrivacy = Utils.castView(view, R.id.tv_policy_privacy, "field 'tvPolicyPrivacy'", TextView.class);
    viewPolicyPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutWeActivity target = this.target;
    // Bindings can be cleared once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvVersion = null;
    target.tvUserProtocal = null;
    target.tvPolicyPrivacy = null;

    viewUserProtocal.setOnClickListener(null);
    viewUserProtocal = null;
    viewPolicyPrivacy.setOnClickListener(null);
    viewPolicyPrivacy = null;
  }
}
