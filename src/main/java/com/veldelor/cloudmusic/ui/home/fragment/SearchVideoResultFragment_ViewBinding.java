/*
 * Connects the six view fields of SearchVideoResultFragment to views found in its layout, and
 * detaches them again later. The constructor must run against the inflated layout before the
 * fragment touches those fields. unbind() reverses it and may be called only once per binding.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.cloudmusic.R;

public class SearchVideoResultFragment_ViewBinding implements Unbinder {
  private SearchVideoResultFragment target;

  /**
   * Each lookup throws, quoting the field name, if the id is absent from source, so the layout
   * must contain all six ids. The typed lookups also cast to the field's declared type, while
   * listNoDataLay stays a plain View.
   */
  public SearchVideoResultFragment_ViewBinding(SearchVideoResultFragment target, View source) {
    this.target = target;

    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    SearchVideoResultFragment target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind() reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.listNoDataLay = null;
  }
}
