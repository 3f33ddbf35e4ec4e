/*
 * Finds the fragment's refresh layout, list and empty-state view in the inflated view and assigns
 * them to its package-private fields. `unbind` sets the fields back to null.
 */
package com.veldelor.cloudmusic.ui.music_circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.cloudmusic.R;

public class CircleInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the binding as used up.
   */
  private CircleInfoFragment target;

  public CircleInfoFragment_ViewBinding(CircleInfoFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or has the wrong type, naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    CircleInfoFragment target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.listNoDataLay = null;
  }
}
