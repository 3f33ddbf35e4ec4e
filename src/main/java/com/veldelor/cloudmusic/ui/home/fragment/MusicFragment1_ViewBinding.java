/*
 * Binds MusicFragment1's layout into its fields. The constructor finds sixteen views by id under
 * the given root, casts each to its declared widget type and stores it on the fragment. Six of
 * those views get a debouncing click listener that forwards to the fragment's one onViewClicked,
 * and are also kept here. Construction comes first and unbind at most once after it; unbind clears
 * every fragment field and every listener.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicFragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a later unbind call detects that the bindings are already
   * gone.
   */
  private MusicFragment1 target;

  /**
   * Copies of the six clickable views, kept because unbind nulls the fragment's fields before it
   * removes these listeners.
   */
  private View palyLlViewRef;
  private View downLlViewRef;
  private View playIvViewRef;
  private View nextIvViewRef;
  private View moreIvViewRef;
  private View llViewRef;

  /**
   * source must contain every id used here: findRequiredView throws IllegalStateException for a
   * missing id and castView throws for a wrong type, so a layout lacking R.id.more_iv stops
   * construction at that lookup with the earlier fields already set.
   */
  public MusicFragment1_ViewBinding(final MusicFragment1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.paly_ll, "field 'palyLl' and method 'onViewClicked'");
    target.palyLl = Utils.castView(view, R.id.paly_ll, "field 'palyLl'", LinearLayout.class);
    palyLlViewRef = view;
    // The listener captures the final target parameter, not the field, so it keeps the fragment
    // reachable from the view until unbind removes it; the debouncing base skips rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Six views share this method, so the passed view is its only way to tell which was
        // clicked.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    downLlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call and need no stored copy.
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listNoDataLay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'listNoDataLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicFragment1 target = this.target;
    // A second call finds target null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding the torn-down view hierarchy.
    target.palyLl = null;
    target.downLl = null;
    target.topRl = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.playIv = null;
    target.nextIv = null;
    target.moreIv = null;
    target.ll = null;
    target.listNoDataLay = null;

    // Each removed listener held the fragment, so leaving one would keep the fragment reachable
    // through its view.
    palyLlViewRef.setOnClickListener(null);
    palyLlViewRef = null;
    downLlViewRef.setOnClickListener(null);
    downLlViewRef = null;
    playIvViewRef.setOnClickListener(null);
    playIvViewRef = null;
    nextIvViewRef.setOnClickListener(null);
    nextIvViewRef = null;
    moreIvViewRef.setOnClickListener(null);
    moreIvViewRef = null;
    llViewRef.setOnClickListener(null);
    llViewRef = null;
  }
}
