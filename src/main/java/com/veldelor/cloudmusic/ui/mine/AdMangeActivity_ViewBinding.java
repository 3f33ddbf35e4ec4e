/*
 * Connects AdMangeActivity's ten annotated fields to views under a root view. Each of the four
 * entry layouts gets a debouncing click listener that forwards to onViewClicked. The no-data
 * views, the list and the refresh layout are bound without listeners. Every id is required, so
 * binding throws if any is missing or has the wrong type. unbind nulls the activity's fields,
 * detaches the four listeners and may run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class AdMangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind so that a repeat call is caught.
   */
  private AdMangeActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View adRl1ClickView;

  private View adRl2ClickView;

  private View adRl3ClickView;

  private View adRl4ClickView;

  @UiThread
  public AdMangeActivity_ViewBinding(AdMangeActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdMangeActivity_ViewBinding(final AdMangeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // The view is found untyped first because the same reference gets the listener and is stored;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ad_rl1, "field 'adRl1' and method 'onViewClicked'");
    target.adRl1 = Utils.castView(view, R.id.ad_rl1, "field 'adRl1'", RelativeLayout.class);
    adRl1ClickView = view;
    // Debounced forwarding to onViewClicked, which tells the four entries apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_rl2, "field 'adRl2' and method 'onViewClicked'");
    target.adRl2 = Utils.castView(view, R.id.ad_rl2, "field 'adRl2'", RelativeLayout.class);
    adRl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_rl3, "field 'adRl3' and method 'onViewClicked'");
    target.adRl3 = Utils.castView(view, R.id.ad_rl3, "field 'adRl3'", RelativeLayout.class);
    adRl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_rl4, "field 'adRl4' and method 'onViewClicked'");
    target.adRl4 = Utils.castView(view, R.id.ad_rl4, "field 'adRl4'", RelativeLayout.class);
    adRl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handling; each still throws if its id is absent.
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdMangeActivity target = this.target;
    // Guards against a second unbind, after which the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of a torn-down hierarchy.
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

    // Each stored view has its listener removed before its reference is dropped, releasing the
    // listener's hold on the activity.
    adRl1ClickView.setOnClickListener(null);
    adRl1ClickView = null;
    adRl2ClickView.setOnClickListener(null);
    adRl2ClickView = null;
    adRl3ClickView.setOnClickListener(null);
    adRl3ClickView = null;
    adRl4ClickView.setOnClickListener(null);
    adRl4ClickView = null;
  }
}
