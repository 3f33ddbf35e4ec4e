/*
 * Binds MusicRankFragment's view fields to views found by id in the given root view and sets them
 * back to null on unbind. Each lookup is required, so a layout missing one of these ids fails
 * during construction instead of leaving a null field.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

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

public class MusicRankFragment_ViewBinding implements Unbinder {
  private MusicRankFragment target;

  @UiThread
  public MusicRankFragment_ViewBinding(MusicRankFragment target, View source) {
    this.target = target;

    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler1'", RecyclerView.class);
    // This field is typed as plain View, so no type check is needed.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicRankFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.recycler1 = null;
    target.listNoDataLay = null;
  }
}
