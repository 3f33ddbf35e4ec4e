/*
 * Binds `InvitePop`'s views through ButterKnife. The constructor finds each view by id under
 * `source`, checks its type and writes it into the popup's package-private fields. It gives the
 * six clickable views debouncing listeners that all forward to `onViewClicked`. It also keeps
 * those six views so that `unbind` can later detach the listeners and clear the fields.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class InvitePop_ViewBinding implements Unbinder {
  /**
   * Null means the bindings have already been cleared, and `unbind` checks for this.
   */
  private InvitePop target;

  /**
   * These view references exist only so `unbind` can remove the click listeners it attached.
   */
  private View closeIvView;

  private View wxLlView;

  private View pyqLlView;

  private View qqLlView;

  private View qzoneLlView;

  private View weiboLlView;

  /**
   * Uses the popup itself as the view root, which is the case `ButterKnife.bind(this)` in
   * `onCreate` relies on.
   */
  public InvitePop_ViewBinding(InvitePop target) {
    this(target, target);
  }

  public InvitePop_ViewBinding(final InvitePop target, View source) {
    this.target = target;

    View view;
    // Throws `IllegalStateException` when the layout lacks this id. The description string names
    // the field and method in that error. `castView` fails the same way if the view is not an
    // `ImageView`.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener drops a second click that arrives before the first one's re-enable
    // has been posted. It passes the view on so `onViewClicked` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `rule_tv`, `collect_iv`, `fragmet_good_stand` and `web_view` are bound without listeners
    // because they are not in the `@OnClick` list.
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
    // Binding `webView` here is what lets `onCreate` load HTML right after `bind`.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call nulled `target`.
    InvitePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the popup from holding views after unbinding.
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

    // Each listener captures `target`, so detaching them drops the binder's last hold on the
    // popup.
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
