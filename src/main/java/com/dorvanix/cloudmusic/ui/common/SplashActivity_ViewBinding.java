/*
 * Connects the launch screen's image, skip text and ad container to its fields by id, and sends
 * clicks on the image and the skip text to onViewClicked through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind clears the fields, then detaches both listeners from the views it kept.
 */
package com.dorvanix.cloudmusic.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashViewBound;
  private View tvSkipBound;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splash_view, "field 'splashView' and method 'onViewClicked'");
    target.splashView = Utils.castView(view, R.id.splash_view, "field 'splashView'", ImageView.class);
    splashViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing tv_skip view throws with the quoted description, which names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;
    target.tvSkip = null;
    target.adContainer = null;

    splashViewBound.setOnClickListener(null);
    splashViewBound = null;
    tvSkipBound.setOnClickListener(null);
    tvSkipBound = null;
  }
}
