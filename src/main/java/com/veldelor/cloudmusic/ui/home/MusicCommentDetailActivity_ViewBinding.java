/*
 * Attaches the detail comment screen's views to the fields of MusicCommentDetailActivity and
 * routes send_tv clicks to its onViewClicked. ButterKnife.bind in that activity's onCreate creates
 * this binding. The constructor finds each id under a root view and fails at once when one is
 * absent or has another type. unbind nulls the same fields, removes the one listener, and throws
 * if it is called twice.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class MusicCommentDetailActivity_ViewBinding implements Unbinder {
  private MusicCommentDetailActivity target;

  /**
   * Kept so that unbind removes the listener from the same view it was added to.
   */
  private View sendTvView;

  @UiThread
  public MusicCommentDetailActivity_ViewBinding(MusicCommentDetailActivity target) {
    // Searches the whole window, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicCommentDetailActivity_ViewBinding(final MusicCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // These ids must match the layout, and an absent one throws IllegalStateException naming the
    // quoted field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.singerLl = Utils.findRequiredViewAsType(source, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    // line1 and line are bound as plain Views, so no cast or type check is made for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // Debouncing drops a tap that follows another too closely, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCommentDetailActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.singerIconIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.idTv = null;
    target.singerLl = null;
    target.line1 = null;
    target.topLl = null;
    target.plEd = null;
    target.sendTv = null;
    target.botLl = null;
    target.line = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;

    // Detaching the listener drops the anonymous object that captures target, so the view no
    // longer reaches the activity through it.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
