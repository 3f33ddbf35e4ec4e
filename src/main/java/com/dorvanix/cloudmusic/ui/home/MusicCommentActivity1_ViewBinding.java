/*
 * Connects MusicCommentActivity1's view fields and click handlers to the inflated layout. The
 * constructor looks up each id under the source view, casts it, stores it in the activity's
 * package-private field, and routes clicks on send_tv and biaoqing_iv to onViewClicked through
 * DebouncingOnClickListener. unbind undoes all of this once: it clears every field, detaches both
 * listeners and throws on a second call.
 */
package com.dorvanix.cloudmusic.ui.home;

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

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicCommentActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MusicCommentActivity1 target;

  /**
   * Keeps the send_tv view so unbind can remove its click listener.
   */
  private View view7f08018b;

  /**
   * Keeps the biaoqing_iv view for the same reason.
   */
  private View view7f080081;

  @UiThread
  public MusicCommentActivity1_ViewBinding(MusicCommentActivity1 target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicCommentActivity1_ViewBinding(final MusicCommentActivity1 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or has the wrong
    // view type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.singerLl = Utils.findRequiredViewAsType(source, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    // The view is found first and cast afterwards because it is needed twice, as a field and as
    // the holder of a click listener.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view7f08018b = view;
    // The debouncing listener drops a click that arrives right after another handled one, so one
    // tap cannot fire send twice.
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
    view = Utils.findRequiredView(source, R.id.biaoqing_iv, "field 'biaoqingIv' and method 'onViewClicked'");
    target.biaoqingIv = Utils.castView(view, R.id.biaoqing_iv, "field 'biaoqingIv'", ImageView.class);
    view7f080081 = view;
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
    MusicCommentActivity1 target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that keep the final target reference, so
    // the views no longer point back to the activity.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
