/*
 * ButterKnife view binding for LuckyDrawActivity. The constructor looks up each required view by
 * id under the given root, writes it into the activity's fields, and hooks the click_ll area to
 * onViewClicked. unbind reverses this by nulling the fields and removing the click listener, and
 * it may run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.LuckCircle;
import com.veldelor.cloudmusic.weight.LuckyPanView;
import com.veldelor.cloudmusic.weight.MySurfaceView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  private LuckyDrawActivity target;

  private View clickLlView;

  /**
   * Uses the window's decor view as the root, so the activity's content has to be set before
   * binding.
   */
  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.lucky = Utils.findRequiredViewAsType(source, R.id.lucky, "field 'lucky'", MySurfaceView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // Found as a plain View first so the same reference can be cast into clickLl and kept in
    // clickLlView for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.click_ll, "field 'clickLl' and method 'onViewClicked'");
    target.clickLl = Utils.castView(view, R.id.click_ll, "field 'clickLl'", LinearLayout.class);
    clickLlView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    target.lucky1 = Utils.findRequiredViewAsType(source, R.id.lucky1, "field 'lucky1'", LuckyPanView.class);
    target.lucky3 = Utils.findRequiredViewAsType(source, R.id.lucky3, "field 'lucky3'", LuckCircle.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.lucky = null;
    target.numTv = null;
    target.clickLl = null;
    target.ruleTv = null;
    target.lucky1 = null;
    target.lucky3 = null;
    target.webView = null;

    clickLlView.setOnClickListener(null);
    clickLlView = null;
  }
}
