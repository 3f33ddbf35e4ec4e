/*
 * Connects PlaylistManageActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field and routes clicks on the delete area to onViewClicked. unbind
 * reverses this by setting the fields to null and removing the listener, and it can run only once
 * per binding.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlaylistManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PlaylistManageActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View delRlClickView;

  public PlaylistManageActivity_ViewBinding(PlaylistManageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PlaylistManageActivity_ViewBinding(final PlaylistManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
    // field in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The delete area is both a field and a click target, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.del_rl, "field 'delRl' and method 'onViewClicked'");
    target.delRl = Utils.castView(view, R.id.del_rl, "field 'delRl'", RelativeLayout.class);
    delRlClickView = view;
    // The debouncing listener ignores taps that follow too closely, which helps stop a quick
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistManageActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.reclyView = null;
    target.refreshLayout = null;
    target.delRl = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    delRlClickView.setOnClickListener(null);
    delRlClickView = null;
  }
}
