/*
 * Wires a DrawPop to its layout. The constructor looks up each view by resource id, stores the
 * ones DrawPop keeps as fields, and attaches debounced click listeners that all forward to
 * DrawPop.onViewClicked, so that one method must tell the clicks apart by view id. The eleven
 * clicked views are also kept privately so unbind can detach their listeners. Binding must run on
 * the UI thread after the layout is inflated, and unbind may be called only once, since a second
 * call throws IllegalStateException.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class DrawPop_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private DrawPop target;

  /**
   * The views that got click listeners are held here rather than read back from the target, so
   * unbind can still remove the listeners after it has nulled the target's fields.
   */
  private View loginRlClick;
  private View outRlClick;
  private View signRlClick;
  private View moreLl1Click;
  private View moreLl2Click;
  private View moreLl3Click;
  private View moreLl4Click;
  private View moreLl5Click;
  private View moreLl6Click;
  private View moreLl7Click;
  private View viewClick;

  @UiThread
  public DrawPop_ViewBinding(DrawPop target) {
    // Uses the popup itself as the root to search, which works only once its content layout has
    // been inflated into it.
    this(target, target);
  }

  @UiThread
  public DrawPop_ViewBinding(final DrawPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when the
    // id is absent. A layout missing any of these ids therefore breaks binding instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.login_rl, "field 'loginRl' and method 'onViewClicked'");
    target.loginRl = Utils.castView(view, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
    loginRlClick = view;
    // Each listener passes the clicked view itself, so onViewClicked has to switch on
    // view.getId(). The debouncing base class drops repeated taps that arrive before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_rl, "field 'outRl' and method 'onViewClicked'");
    target.outRl = Utils.castView(view, R.id.out_rl, "field 'outRl'", RelativeLayout.class);
    outRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // botLl and signTypeTv take no click listener, so they are looked up and cast in one step and
    // get no Click field.
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signType_tv, "field 'signTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_rl, "field 'signRl' and method 'onViewClicked'");
    target.signRl = Utils.castView(view, R.id.sign_rl, "field 'signRl'", RelativeLayout.class);
    signRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll1, "field 'moreLl1' and method 'onViewClicked'");
    target.moreLl1 = Utils.castView(view, R.id.more_ll1, "field 'moreLl1'", LinearLayout.class);
    moreLl1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll2, "field 'moreLl2' and method 'onViewClicked'");
    target.moreLl2 = Utils.castView(view, R.id.more_ll2, "field 'moreLl2'", LinearLayout.class);
    moreLl2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll3, "field 'moreLl3' and method 'onViewClicked'");
    target.moreLl3 = Utils.castView(view, R.id.more_ll3, "field 'moreLl3'", LinearLayout.class);
    moreLl3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll4, "field 'moreLl4' and method 'onViewClicked'");
    target.moreLl4 = Utils.castView(view, R.id.more_ll4, "field 'moreLl4'", LinearLayout.class);
    moreLl4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll5, "field 'moreLl5' and method 'onViewClicked'");
    target.moreLl5 = Utils.castView(view, R.id.more_ll5, "field 'moreLl5'", LinearLayout.class);
    moreLl5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll6, "field 'moreLl6' and method 'onViewClicked'");
    target.moreLl6 = Utils.castView(view, R.id.more_ll6, "field 'moreLl6'", LinearLayout.class);
    moreLl6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll7, "field 'moreLl7' and method 'onViewClicked'");
    target.moreLl7 = Utils.castView(view, R.id.more_ll7, "field 'moreLl7'", LinearLayout.class);
    moreLl7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // This view is stored uncast, as a plain View, while its clicks still go to the same
    // onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewClick = view;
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
    DrawPop target = this.target;
    // The first unbind nulls this.target, so a repeat call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the popup holding its views after unbind. Code in DrawPop
    // that reads these fields afterwards sees null.
    target.loginRl = null;
    target.outRl = null;
    target.botLl = null;
    target.signTypeTv = null;
    target.signRl = null;
    target.moreLl1 = null;
    target.moreLl2 = null;
    target.moreLl3 = null;
    target.moreLl4 = null;
    target.moreLl5 = null;
    target.moreLl6 = null;
    target.moreLl7 = null;
    target.ll = null;
    target.view = target.view = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture the target and would otherwise keep calling into it.
    loginRlClick.setOnClickListener(null);
    loginRlClick = null;
    outRlClick.setOnClickListener(null);
    outRlClick = null;
    signRlClick.setOnClickListener(null);
    signRlClick = null;
    moreLl1Click.setOnClickListener(null);
    moreLl1Click = null;
    moreLl2Click.setOnClickListener(null);
    moreLl2Click = null;
    moreLl3Click.setOnClickListener(null);
    moreLl3Click = null;
    moreLl4Click.setOnClickListener(null);
    moreLl4Click = null;
    moreLl5Click.setOnClickListener(null);
    moreLl5Click = null;
    moreLl6Click.setOnClickListener(null);
    moreLl6Click = null;
    moreLl7Click.setOnClickListener(null);
    moreLl7Click = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
