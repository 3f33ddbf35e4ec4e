/*
 * Binds the views of the video comment detail layout to the activity's fields, and sends clicks on
 * six of them to the activity's onViewClicked. The constructor looks up every view by id under a
 * source view, casts it to the field's declared type and stores it on the target. Each clickable
 * view is also kept in a field of this class, so that unbind can detach its listener. unbind must
 * run at most once; it clears every field that the constructor set, then removes the six
 * listeners.
 */
package com.veldelor.cloudmusic.ui.video;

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

public class VideoCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind, which is how a second unbind call is
   * detected.
   */
  private VideoCommentDetailActivity target;

  /**
   * Views that got a click listener, kept so unbind can remove exactly those listeners; the
   * target's own fields are nulled before that happens.
   */
  private View singerLlClickView;
  private View jubaoTvClickView;
  private View xihuanLlClickView;
  private View buxihuanLlClickView;
  private View sendTvClickView;
  private View biaoqingIvClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window.
   */
  public VideoCommentDetailActivity_ViewBinding(VideoCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is absent or the view has the wrong class; the
   * quoted string names the field (and method) for that error message.
   */
  public VideoCommentDetailActivity_ViewBinding(final VideoCommentDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is cast into the field, remembered for
    // unbind and given the listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.isVip_iv, "field 'isVipIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focusTv'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the stored field and the click
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    singerLlClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; the click is forwarded with the
    // clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.huifuNumTv = Utils.findRequiredViewAsType(source, R.id.huifuNum_tv, "field 'huifuNumTv'", TextView.class);
    target.huifuLl = Utils.findRequiredViewAsType(source, R.id.huifu_ll, "field 'huifuLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jubao_tv, "field 'jubaoTv' and method 'onViewClicked'");
    target.jubaoTv = Utils.castView(view, R.id.jubao_tv, "field 'jubaoTv'", TextView.class);
    jubaoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xihuan_ll, "field 'xihuanLl' and method 'onViewClicked'");
    target.xihuanLl = Utils.castView(view, R.id.xihuan_ll, "field 'xihuanLl'", LinearLayout.class);
    xihuanLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.buxihuanIv = Utils.findRequiredViewAsType(source, R.id.buxihuan_iv, "field 'buxihuanIv'", ImageView.class);
    target.buxihuanNumTv = Utils.findRequiredViewAsType(source, R.id.buxihuanNum_tv, "field 'buxihuanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buxihuan_ll, "field 'buxihuanLl' and method 'onViewClicked'");
    target.buxihuanLl = Utils.castView(view, R.id.buxihuan_ll, "field 'buxihuanLl'", LinearLayout.class);
    buxihuanLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Stored as a plain View with no cast, so any view class under that id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Also kept as a plain View; the empty-list image, text and button above are its typed
    // children by id.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    view = Utils.findRequiredView(source, R.id.biaoqing_iv, "field 'biaoqingIv' and method 'onViewClicked'");
    target.biaoqingIv = Utils.castView(view, R.id.biaoqing_iv, "field 'biaoqingIv'", ImageView.class);
    biaoqingIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup; if any earlier required view is missing the constructor throws before reaching
    // here, leaving the target partly bound.
    target.emojiGrid = Utils.findRequiredViewAsType(source, R.id.emoji_grid, "field 'emojiGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the views are
    // released.
    VideoCommentDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds references into the view
    // hierarchy after unbinding.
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

    // Removes the listeners set in the constructor, so later clicks no longer reach the activity's
    // onViewClicked.
    singerLlClickView.setOnClickListener(null);
    singerLlClickView = null;
    jubaoTvClickView.setOnClickListener(null);
    jubaoTvClickView = null;
    xihuanLlClickView.setOnClickListener(null);
    xihuanLlClickView = null;
    buxihuanLlClickView.setOnClickListener(null);
    buxihuanLlClickView = null;
    sendTvClickView.setOnClickListener(null);
    sendTvClickView = null;
    biaoqingIvClickView.setOnClickListener(null);
    biaoqingIvClickView = null;
  }
}
