/*
 * Binds the views of MyVipLevelActivity's layout to its fields and clears them again. The
 * constructor finds each id under a root view and stores the view straight into the matching
 * activity field. unbind then nulls those fields, so the activity stops holding its view tree. A
 * binder can be unbound only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.CircleProgressView;

public class MyVipLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; the null is what makes a second unbind
   * throw.
   */
  private MyVipLevelActivity target;

  public MyVipLevelActivity_ViewBinding(MyVipLevelActivity target) {
    // With no explicit root, lookups search the window's decor view, so this only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyVipLevelActivity_ViewBinding(MyVipLevelActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the given class, so a layout change shows up at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNum_tv, "field 'totalNumTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyVipLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.singerIconIv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.countTv = null;
    target.circleProgress = null;
    target.totalNumTv = null;
    target.recycler = null;
    target.webView = null;
  }
}
