/*
 * Connects AdMangeActivity to its layout: the constructor finds each required view in the source
 * view and stores it in the matching activity field. It gives the four menu rows debounced click
 * listeners that forward to onViewClicked, while the empty-list views, the RecyclerView and the
 * refresh layout are only stored. unbind clears every field it set and removes the four listeners;
 * it can run only once, because target is nulled first and a second call throws.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdMangeActivity_ViewBinding implements Unbinder {
  private AdMangeActivity target;

  /**
   * These four fields keep the clickable rows so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View viewAdRl4;

  private View viewAdRl1;

  private View viewAdRl2;

  private View viewAdRl3;

  public AdMangeActivity_ViewBinding(AdMangeActivity target) {
    // Defaults the root to the window's decor view, so lookups cover the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  public AdMangeActivity_ViewBinding(final AdMangeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ad_rl1, "field 'adRl1' and method 'onViewClicked'");
    target.adRl1 = Utils.castView(view, R.id.ad_rl1, "field 'adRl1'", RelativeLayout.class);
    viewAdRl1 = view;
    // The listener forwards the clicked view itself, which lets onViewClicked branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_rl2, "field 'adRl2' and method 'onViewClicked'");
    target.adRl2 = Utils.castView(view, R.id.ad_rl2, "field 'adRl2'", RelativeLayout.class);
    viewAdRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_rl3, "field 'adRl3' and method 'onViewClicked'");
    target.adRl3 = Utils.castView(view, R.id.ad_rl3, "field 'adRl3'", RelativeLayout.class);
    viewAdRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_rl4, "field 'adRl4' and method 'onViewClicked'");
    target.adRl4 = Utils.castView(view, R.id.ad_rl4, "field 'adRl4'", RelativeLayout.class);
    viewAdRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listener; binding fails if any of them is missing or has the
    // wrong type.
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdMangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.adRl1 = null;
    target.adRl2 = null;
    target.adRl3 = null;
    target.adRl4 = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.reclyView = null;
    target.refreshLayout = null;

    // Removing the listeners after the target's fields are nulled keeps the row views from calling
    // into a detached activity on a late click.
    viewAdRl1.setOnClickListener(null);
    viewAdRl1 = null;
    viewAdRl2.setOnClickListener(null);
    viewAdRl2 = null;
    viewAdRl3.setOnClickListener(null);
    viewAdRl3 = null;
    viewAdRl4.setOnClickListener(null);
    viewAdRl4 = null;
  }
}
