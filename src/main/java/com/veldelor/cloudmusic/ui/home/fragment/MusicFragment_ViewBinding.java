/*
 * Connects MusicFragment's layout to its view fields and click handling. The constructor resolves
 * sixteen ids under the root view, type-checks each view and assigns it to the fragment. Six of
 * the views route clicks through a debouncing listener to the fragment's shared onViewClicked, and
 * their references are kept here for later cleanup. unbind reverses all of this once: it nulls the
 * fragment's fields, detaches those listeners and forgets the fragment.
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

public class MusicFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, so it doubles as the flag that the binding has been released.
   */
  private MusicFragment target;

  /**
   * The six views that carry listeners; unbind needs these because it clears the fragment's copies
   * first.
   */
  private View palyLlViewRef;
  private View downLlViewRef;
  private View playIvViewRef;
  private View nextIvViewRef;
  private View moreIvViewRef;
  private View llViewRef;

  /**
   * Every id must resolve under source to a view of the listed type; otherwise the Utils lookup
   * throws IllegalStateException and the object is never returned. An absent R.id.next_iv, for
   * example, fails after palyLl, downLl, playIv and nine plain fields are assigned.
   */
  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.paly_ll, "field 'palyLl' and method 'onViewClicked'");
    target.palyLl = Utils.castView(view, R.id.paly_ll, "field 'palyLl'", LinearLayout.class);
    palyLlViewRef = view;
    // Because the anonymous listener closes over the final target, the view keeps the fragment
    // alive until unbind clears the listener. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Shared by six views, so the method can only branch on the view it is given.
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
    // Plain bindings combine lookup and cast and keep no reference for unbind.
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
    MusicFragment target = this.target;
    // unbind is single-use: a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these releases the fragment's hold on the view tree.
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

    // Detached through the saved copies; each listener references the fragment.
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
