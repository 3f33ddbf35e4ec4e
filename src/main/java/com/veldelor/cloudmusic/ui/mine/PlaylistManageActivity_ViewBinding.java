/*
 * Binds PlaylistManageActivity's title bar, placeholder views, list, refresh layout and delete
 * button, and routes taps on the delete button to onViewClicked. unbind clears every field and
 * takes the click listener back off the delete button.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class PlaylistManageActivity_ViewBinding implements Unbinder {
  private PlaylistManageActivity target;

  /**
   * Kept apart from target.delRl so unbind can still remove the listener after the activity field
   * is set to null.
   */
  private View delRlView;

  public PlaylistManageActivity_ViewBinding(PlaylistManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaylistManageActivity_ViewBinding(final PlaylistManageActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, so a missing delete view is reported
    // for both in the error.
    View view = Utils.findRequiredView(source, R.id.del_rl, "field 'delRl' and method 'onViewClicked'");
    target.delRl = Utils.castView(view, R.id.del_rl, "field 'delRl'", RelativeLayout.class);
    delRlView = view;
    // ButterKnife's debouncing listener drops a tap that comes right after another one, so a fast
    // double tap does not send two delete requests.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here.
    target.topTitle = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.reclyView = null;
    target.refreshLayout = null;
    target.delRl = null;

    // Removing the listener ends the click's link to the activity, and clearing delRlView drops
    // the last view reference this object holds.
    delRlView.setOnClickListener(null);
    delRlView = null;
  }
}
