/*
 * Looks up the five views of a SingerRankFragment's layout in source and stores them in the
 * fragment's fields, and unbind clears those fields again. The binding holds the fragment between
 * the two calls, and unbind can run only once.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerRankFragment_ViewBinding implements Unbinder {
  private SingerRankFragment target;

  @UiThread
  public SingerRankFragment_ViewBinding(SingerRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with the id, or when that view is of
    // another type, so the layout must hold all five.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingerRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is dropped before its fields are cleared, so a second unbind fails the check
    // above.
    this.target = null;

    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
  }
}
