/*
 * Connects a VideoCommentDetailActivity to its layout. The constructor looks up each required view
 * by resource id and stores it in the activity's matching field. It also attaches a debouncing
 * click listener to six of those views, and each listener forwards the click to the activity's
 * single onViewClicked(View) handler. Each clickable view is also kept in a private field of this
 * binder so that unbind can later detach its listener. unbind nulls every injected field and
 * listener, and a second call throws IllegalStateException, so it may be called only once per
 * binding.
 */
package com.dorvanix.cloudmusic.ui.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private VideoCommentDetailActivity target;

  /**
   * Holds the singer_ll view so unbind can remove the click listener set on it. The five View
   * fields below do the same for jubao_tv, xihuan_ll, buxihuan_ll, send_tv and biaoqing_iv, in
   * that order.
   */
  private View view2131296816;

  private View view2131297198;

  private View view2131296868;

  private View view2131296467;

  private View view2131297148;

  private View view2131296340;

  public VideoCommentDetailActivity_ViewBinding(VideoCommentDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window. The layout must already be set on the window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source and fails when the id is absent or the view has the wrong type;
   * the description string passed to the lookup names the field in that error. Fields assigned
   * before a failing lookup stay set.
   */
  public VideoCommentDetailActivity_ViewBinding(final VideoCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focusTv'", TextView.class);
    // Clickable views are found and cast in two steps so the same View instance can be stored both
    // in the activity field and in this binder for unbind.
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    view2131296816 = view;
    // The debouncing listeners share one enabled flag, so a second click on any of these views is
    // ignored until the main thread re-enables it. A quick double tap therefore reaches
    // onViewClicked once, and the handler tells the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.huifuNumTv = Utils.findRequiredViewAsType(source, R.id.huifuNum_tv, "field 'huifuNumTv'", TextView.class);
    target.huifuLl = Utils.findRequiredViewAsType(source, R.id.huifu_ll, "field 'huifuLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jubao_tv, "field 'jubaoTv' and method 'onViewClicked'");
    target.jubaoTv = Utils.castView(view, R.id.jubao_tv, "field 'jubaoTv'", TextView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xihuan_ll, "field 'xihuanLl' and method 'onViewClicked'");
    target.xihuanLl = Utils.castView(view, R.id.xihuan_ll, "field 'xihuanLl'", LinearLayout.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buxihuanIv = Utils.findRequiredViewAsType(source, R.id.buxihuan_iv, "field 'buxihuanIv'", ImageView.class);
    target.buxihuanNumTv = Utils.findRequiredViewAsType(source, R.id.buxihuanNum_tv, "field 'buxihuanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buxihuan_ll, "field 'buxihuanLl' and method 'onViewClicked'");
    target.buxihuanLl = Utils.castView(view, R.id.buxihuan_ll, "field 'buxihuanLl'", LinearLayout.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 and listNoDataLay are bound as plain View, so no type check is made for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    view = Utils.findRequiredView(source, R.id.biaoqing_iv, "field 'biaoqingIv' and method 'onViewClicked'");
    target.biaoqingIv = Utils.castView(view, R.id.biaoqing_iv, "field 'biaoqingIv'", ImageView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiGrid = Utils.findRequiredViewAsType(source, R.id.emoji_grid, "field 'emojiGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    VideoCommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws, rather than touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on a repeat call even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree; code in the
    // activity that reads these fields after unbind sees null.
    target.topTitle = null;
    target.singerIconIv = null;
    target.vipIv = null;
    target.nameTv = null;
    target.isVipIv = null;
    target.timeTv = null;
    target.idTv = null;
    target.focusTv = null;
    target.singerLl = null;
    target.contentTv = null;
    target.huifuNumTv = null;
    target.huifuLl = null;
    target.jubaoTv = null;
    target.xihuanLl = null;
    target.buxihuanIv = null;
    target.buxihuanNumTv = null;
    target.buxihuanLl = null;
    target.line1 = null;
    target.topLl = null;
    target.plEd = null;
    target.sendTv = null;
    target.botLl = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.listNoDataLay = null;
    target.biaoqingIv = null;
    target.emojiGrid = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // captured target activity.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
