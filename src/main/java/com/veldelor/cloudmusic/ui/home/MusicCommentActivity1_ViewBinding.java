/*
 * Connects MusicCommentActivity1's view fields to views looked up by id, and routes clicks on the
 * send and emoji buttons to its onViewClicked. The two-argument constructor does the lookups
 * against a given root view, and the one-argument form uses the activity's window decor view. Each
 * required lookup fails with an exception if the id is missing or the view has a different type.
 * unbind reverses all of it and may be called only once.
 */
package com.veldelor.cloudmusic.ui.home;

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

public class MusicCommentActivity1_ViewBinding implements Unbinder {
  private MusicCommentActivity1 target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View sendView;

  private View biaoqingView;

  public MusicCommentActivity1_ViewBinding(MusicCommentActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicCommentActivity1_ViewBinding(MusicCommentActivity1 target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.singerLl = Utils.findRequiredViewAsType(source, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    // The send view serves both as a field and as a click source, so it is found once and cast
    // separately. DebouncingOnClickListener drops a repeat click that arrives before the previous
    // one has finished.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.biaoqing_iv, "field 'biaoqingIv' and method 'onViewClicked'");
    target.biaoqingIv = Utils.castView(view, R.id.biaoqing_iv, "field 'biaoqingIv'", ImageView.class);
    biaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emojiGrid = Utils.findRequiredViewAsType(source, R.id.emoji_grid, "field 'emojiGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    MusicCommentActivity1 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.topTitle = null;
    target.singerIconIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.idTv = null;
    target.singerLl = null;
    target.topLl = null;
    target.plEd = null;
    target.sendTv = null;
    target.botLl = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.biaoqingIv = null;
    target.emojiGrid = null;

    // Clearing the listeners drops their references back to the target.
    sendView.setOnClickListener(null);
    sendView = null;
    biaoqingView.setOnClickListener(null);
    biaoqingView = null;
  }
}
