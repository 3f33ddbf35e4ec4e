/*
 * Connects InvitePop's annotated view fields and its click method to the inflated layout, and
 * later tears those links down. The constructor looks up each view by id and assigns it to the
 * popup's field. For the six clickable views it attaches a debouncing listener that forwards to
 * onViewClicked, and keeps those views in its own fields only so unbind can remove the listeners.
 * unbind clears the popup's fields and listeners and may run only once.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class InvitePop_ViewBinding implements Unbinder {
  private InvitePop target;

  private View closeIvView;

  private View wxLlView;

  private View pyqLlView;

  private View qqLlView;

  private View qzoneLlView;

  private View weiboLlView;

  /**
   * The popup is itself a View, so it serves as the root searched for every id.
   */
  public InvitePop_ViewBinding(InvitePop target) {
    this(target, target);
  }

  public InvitePop_ViewBinding(final InvitePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout that drops one of
    // these ids fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
    // across all such listeners, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept for unbind.
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    wxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq_ll, "field 'pyqLl' and method 'onViewClicked'");
    target.pyqLl = Utils.castView(view, R.id.pyq_ll, "field 'pyqLl'", LinearLayout.class);
    pyqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onViewClicked'");
    target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone_ll, "field 'qzoneLl' and method 'onViewClicked'");
    target.qzoneLl = Utils.castView(view, R.id.qzone_ll, "field 'qzoneLl'", LinearLayout.class);
    qzoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'onViewClicked'");
    target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
    weiboLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    // webView must be bound here for onCreate's loadDataWithBaseURL call to find it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InvitePop target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.ruleTv = null;
    target.wxLl = null;
    target.pyqLl = null;
    target.collectIv = null;
    target.qqLl = null;
    target.qzoneLl = null;
    target.weiboLl = null;
    target.fragmetGoodStand = null;
    target.webView = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    pyqLlView.setOnClickListener(null);
    pyqLlView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    qzoneLlView.setOnClickListener(null);
    qzoneLlView = null;
    weiboLlView.setOnClickListener(null);
    weiboLlView = null;
  }
}
