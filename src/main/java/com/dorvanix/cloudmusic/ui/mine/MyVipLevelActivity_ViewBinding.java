/*
 * Generated ButterKnife binder that looks up each @BindView id of MyVipLevelActivity, stores the
 * view in the matching field, and clears those fields again in unbind. Each lookup throws if its
 * id is missing or the view has another type, and the error message names the field.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.CircleProgressView;

public class MyVipLevelActivity_ViewBinding implements Unbinder {
  private MyVipLevelActivity target;

  /**
   * Used by ButterKnife.bind(activity): it searches the whole decor view of the activity's window.
   */
  public MyVipLevelActivity_ViewBinding(MyVipLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipLevelActivity_ViewBinding(MyVipLevelActivity target, View source) {
    this.target = target;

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

  /**
   * Can run only once: the first call sets target to null, so a second call throws. Nulling the
   * fields stops the activity from holding its views.
   */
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
