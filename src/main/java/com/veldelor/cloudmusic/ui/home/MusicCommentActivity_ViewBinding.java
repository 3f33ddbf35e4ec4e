/*
 * Attaches the views of the comment screen's layout to the fields of a MusicCommentActivity and
 * wires two of them back to it for clicks. The two-argument constructor looks up each view under a
 * given root. It fails at once if a required id is absent or has the wrong type, and it hooks
 * send_tv and biaoqing_iv to the activity's onViewClicked. unbind reverses this: it nulls every
 * field it set and removes both listeners, and it may run only once per binding.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class MusicCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the binding as already
   * cleared.
   */
  private MusicCommentActivity target;

  /**
   * The views that received click listeners are kept here so unbind can detach those listeners
   * without looking the views up again.
   */
  private View sendTvView;
  private View biaoqingIvView;

  @UiThread
  public MusicCommentActivity_ViewBinding(MusicCommentActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicCommentActivity_ViewBinding(final MusicCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent. A
    // layout change that drops one of these ids therefore crashes binding instead of leaving a
    // null field behind.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focusTv'", TextView.class);
    target.singerLl = Utils.findRequiredViewAsType(source, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.huifuNumTv = Utils.findRequiredViewAsType(source, R.id.huifuNum_tv, "field 'huifuNumTv'", TextView.class);
    target.huifuLl = Utils.findRequiredViewAsType(source, R.id.huifu_ll, "field 'huifuLl'", LinearLayout.class);
    target.jubaoTv = Utils.findRequiredViewAsType(source, R.id.jubao_tv, "field 'jubaoTv'", TextView.class);
    target.xihuanLl = Utils.findRequiredViewAsType(source, R.id.xihuan_ll, "field 'xihuanLl'", LinearLayout.class);
    target.buxihuanIv = Utils.findRequiredViewAsType(source, R.id.buxihuan_iv, "field 'buxihuanIv'", ImageView.class);
    target.buxihuanNumTv = Utils.findRequiredViewAsType(source, R.id.buxihuanNum_tv, "field 'buxihuanNumTv'", TextView.class);
    target.buxihuanLl = Utils.findRequiredViewAsType(source, R.id.buxihuan_ll, "field 'buxihuanLl'", LinearLayout.class);
    // line1 is bound as a plain View, so no type check or cast is made for it.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    // send_tv is both stored in a field and used as a click source, so the description names both
    // users in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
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
    // biaoqing_iv follows the same pattern as send_tv, and both forward to the same onViewClicked
    // with the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.biaoqing_iv, "field 'biaoqingIv' and method 'onViewClicked'");
    target.biaoqingIv = Utils.castView(view, R.id.biaoqing_iv, "field 'biaoqingIv'", ImageView.class);
    biaoqingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiGrid = Utils.findRequiredViewAsType(source, R.id.emoji_grid, "field 'emojiGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCommentActivity target = this.target;
    // A second unbind on the same binding reaches this check and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.topTitle = null;
    target.singerIconIv = null;
    target.vipIv = null;
    target.nameTv = null;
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

    // Removing the listeners drops the anonymous listener objects, which capture target, so the
    // views no longer reach the activity through them.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    biaoqingIvView.setOnClickListener(null);
    biaoqingIvView = null;
  }
}
