/*
 * Connects GoodFragment's annotated fields to views in its inflated layout and clears them again.
 * The constructor looks up each id under source and assigns the matching field, giving each lookup
 * a message that names the field for when it cannot be satisfied. unbind nulls every one of those
 * fields and drops the target, so a second unbind throws.
 */
package com.veldelor.cloudmusic.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.cloudmusic.R;

/**
 * Holds the fragment between binding and unbinding; null afterwards marks the bindings as cleared.
 */
public class GoodFragment_ViewBinding implements Unbinder {
  private GoodFragment target;

  public GoodFragment_ViewBinding(GoodFragment target, View source) {
    this.target = target;

    // viewTop is bound as a plain View, so unlike the other fields it gets no type check.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
    target.laySearchBtn = Utils.findRequiredViewAsType(source, R.id.lay_search_btn, "field 'laySearchBtn'", LinearLayout.class);
    target.shopClassifyLl = Utils.findRequiredViewAsType(source, R.id.shop_classify_ll, "field 'shopClassifyLl'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTabTopView = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'llTabTopView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodFragment target = this.target;
    // Reading and nulling target first makes unbind single-use: the IllegalStateException reports
    // a repeated call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitleHeader = null;
    target.laySearchBtn = null;
    target.shopClassifyLl = null;
    target.topTitle = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.llTabTopView = null;
  }
}
