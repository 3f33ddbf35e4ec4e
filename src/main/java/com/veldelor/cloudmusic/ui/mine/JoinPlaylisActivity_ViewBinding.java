/*
 * Connects JoinPlaylisActivity's views to its fields and routes clicks on the two action views to
 * onViewClicked. The constructor finds and type-checks each required view and attaches click
 * listeners to del_rl and add_ll. It keeps references to those two views so that unbind can remove
 * their listeners as well as null the activity's fields.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class JoinPlaylisActivity_ViewBinding implements Unbinder {
  private JoinPlaylisActivity target;

  /**
   * Held only so unbind can detach the del_rl click listener.
   */
  private View view7f0800f8;

  /**
   * Held only so unbind can detach the add_ll click listener.
   */
  private View view7f080035;

  public JoinPlaylisActivity_ViewBinding(JoinPlaylisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinPlaylisActivity_ViewBinding(final JoinPlaylisActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup both fills delRl and gives the view the click listener; the description names the
    // field and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.del_rl, "field 'delRl' and method 'onViewClicked'");
    target.delRl = Utils.castView(view, R.id.del_rl, "field 'delRl'", RelativeLayout.class);
    view7f0800f8 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending the
    // join request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // add_ll also goes to onViewClicked, which tells the two views apart by their ids.
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'addLl' and method 'onViewClicked'");
    target.addLl = Utils.castView(view, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    view7f080035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JoinPlaylisActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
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

    // Removing the listeners stops stale clicks from reaching the activity, whose fields are now
    // null; the saved views are then dropped too.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080035.setOnClickListener(null);
    view7f080035 = null;
  }
}
