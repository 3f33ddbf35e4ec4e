/*
 * Fills SingerMoreActivity's view fields from a root view, wires the search field's click to
 * onViewClicked, and undoes both in unbind. Each lookup is required, so the layout must already
 * contain every listed id when the constructor runs on the UI thread.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerMoreActivity_ViewBinding implements Unbinder {
  private SingerMoreActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are cleared.
   */
  private View etScreenSearchView;

  @UiThread
  public SingerMoreActivity_ViewBinding(SingerMoreActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingerMoreActivity_ViewBinding(final SingerMoreActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // A missing view makes ButterKnife throw IllegalStateException; this description names both
    // the field and the method in that message.
    view = Utils.findRequiredView(source, R.id.et_screen_search, "field 'etScreenSearch' and method 'onViewClicked'");
    target.etScreenSearch = Utils.castView(view, R.id.et_screen_search, "field 'etScreenSearch'", EditText.class);
    etScreenSearchView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Kept as a plain View with no cast, matching the field's declared type.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingerMoreActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etScreenSearch = null;
    target.btnSearch = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.listNoDataLay = null;

    // Removes the listener so the view no longer refers to the activity.
    etScreenSearchView.setOnClickListener(null);
    etScreenSearchView = null;
  }
}
