/*
 * ButterKnife view binding for MyLoveVideoFragment1. The constructor looks up each view by id in
 * the inflated source and assigns it to the fragment's package-visible fields, throwing if a
 * required view is missing or has the wrong type. unbind clears every field and the target, so the
 * fragment drops its views when onDestroyView calls it, and a second call fails.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLoveVideoFragment1_ViewBinding implements Unbinder {
  private MyLoveVideoFragment1 target;

  public MyLoveVideoFragment1_ViewBinding(MyLoveVideoFragment1 target, View source) {
    this.target = target;

    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // listNoDataLay is typed as a plain View, so only its presence is checked, not its class.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLoveVideoFragment1 target = this.target;
    // Rejects a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.listNoDataLay = null;
    target.recycler = null;
  }
}
