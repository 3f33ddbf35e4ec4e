/*
 * Connects the annotated view fields of AdStatisticalActivity to the views in its layout and
 * clears them again. The constructor looks up each id under a root view and writes it into the
 * activity's field. unbind sets the fields back to null and works only once per binding.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class AdStatisticalActivity_ViewBinding implements Unbinder {
  private AdStatisticalActivity target;

  @UiThread
  public AdStatisticalActivity_ViewBinding(AdStatisticalActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdStatisticalActivity_ViewBinding(AdStatisticalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    // Bound as a plain View, so no cast is checked for this field.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.no_ll, "field 'noLl'", LinearLayout.class);
    target.yesLl = Utils.findRequiredViewAsType(source, R.id.yes_ll, "field 'yesLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdStatisticalActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity even though the
    // fields are cleared after it.
    this.target = null;

    target.topTitle = null;
    target.numTv = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataLay = null;
    target.reclyView = null;
    target.refreshLayout = null;
    target.noLl = null;
    target.yesLl = null;
  }
}
