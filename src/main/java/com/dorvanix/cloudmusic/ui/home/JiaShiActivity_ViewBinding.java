/*
 * Connects JiaShiActivity's annotated view fields to the layout and routes taps on the six buttons
 * to onViewClick. The two-argument constructor looks up each id under the given root, and the
 * lookup fails when a required view is absent or of the wrong type. It keeps each clickable view
 * so unbind can detach its listener. unbind clears the activity's fields and those listeners, and
 * can run only once.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class JiaShiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks a second call.
   */
  private JiaShiActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View closeIvView;
  private View likeIvView;
  private View sunxuIvView;
  private View shangIvView;
  private View playIvView;
  private View xiaIvView;

  public JiaShiActivity_ViewBinding(JiaShiActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public JiaShiActivity_ViewBinding(final JiaShiActivity target, View source) {
    this.target = target;

    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The ButterKnife listener filters taps that arrive in quick succession, then passes the view
    // to onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'onViewClick'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sunxu_iv, "field 'sunxuIv' and method 'onViewClick'");
    target.sunxuIv = Utils.castView(view, R.id.sunxu_iv, "field 'sunxuIv'", ImageView.class);
    sunxuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shang_iv, "field 'shangIv' and method 'onViewClick'");
    target.shangIv = Utils.castView(view, R.id.shang_iv, "field 'shangIv'", ImageView.class);
    shangIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xia_iv, "field 'xiaIv' and method 'onViewClick'");
    target.xiaIv = Utils.castView(view, R.id.xia_iv, "field 'xiaIv'", ImageView.class);
    xiaIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sangerTv = Utils.findRequiredViewAsType(source, R.id.sanger_tv, "field 'sangerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JiaShiActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIv = null;
    target.closeIv = null;
    target.likeIv = null;
    target.sunxuIv = null;
    target.shangIv = null;
    target.playIv = null;
    target.xiaIv = null;
    target.nameTv = null;
    target.sangerTv = null;

    // Removing the listeners drops the views' references back to the activity.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    likeIvView.setOnClickListener(null);
    likeIvView = null;
    sunxuIvView.setOnClickListener(null);
    sunxuIvView = null;
    shangIvView.setOnClickListener(null);
    shangIvView = null;
    playIvView.setOnClickListener(null);
    playIvView = null;
    xiaIvView.setOnClickListener(null);
    xiaIvView = null;
  }
}
