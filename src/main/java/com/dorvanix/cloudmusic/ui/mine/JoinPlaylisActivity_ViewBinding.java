/*
 * Connects the views in JoinPlaylisActivity's layout to its fields and routes clicks on del_rl and
 * add_ll to its onViewClicked. The constructor looks up each view by ID under a root view and
 * fails if one is missing. unbind later clears the fields and click listeners, and may run only
 * once.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and the two clickable views so unbind can clear the fields and detach the
 * listeners.
 */
public class JoinPlaylisActivity_ViewBinding implements Unbinder {
  private JoinPlaylisActivity target;

  private View delRlView;

  private View addLlView;

  @UiThread
  public JoinPlaylisActivity_ViewBinding(JoinPlaylisActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPlaylisActivity_ViewBinding(final JoinPlaylisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // string names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is found once, then cast for the field and also kept for the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.del_rl, "field 'delRl' and method 'onViewClicked'");
    target.delRl = Utils.castView(view, R.id.del_rl, "field 'delRl'", RelativeLayout.class);
    delRlView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'addLl' and method 'onViewClicked'");
    target.addLl = Utils.castView(view, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    addLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPlaylisActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.reclyView = null;
    target.refreshLayout = null;
    target.delRl = null;
    target.addLl = null;

    // Removing the listeners lets the views stop holding a reference back to the activity.
    delRlView.setOnClickListener(null);
    delRlView = null;
    addLlView.setOnClickListener(null);
    addLlView = null;
  }
}
