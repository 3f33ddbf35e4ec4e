/*
 * Binds and unbinds GoodFragment's @BindView fields. ButterKnife.bind in GoodFragment.onCreateView
 * creates this binding with the fragment and its root view, and the returned Unbinder is kept for
 * onDestroyView. Header fields that GoodFragment finds itself are not touched here.
 */
package com.dorvanix.cloudmusic.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodFragment_ViewBinding implements Unbinder {
  private GoodFragment target;

  @UiThread
  public GoodFragment_ViewBinding(GoodFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field, when the id is missing from
    // source; the AsType variant also casts the view to the given class.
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
    // A second unbind fails here, because the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields bound in the constructor are reset.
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
