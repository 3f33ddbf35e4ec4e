/*
 * Connects VideoCommentsFragment's view fields to the views in its layout by id, and routes clicks
 * on the send button and emoji icon to onViewClicked. unbind reverses this: it nulls every field
 * and detaches both click listeners, so the views no longer reference the fragment.
 */
package com.dorvanix.cloudmusic.ui.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentsFragment_ViewBinding implements Unbinder {
  private VideoCommentsFragment target;

  private View sendTvView;

  private View biaoqingIvView;

  @UiThread
  public VideoCommentsFragment_ViewBinding(final VideoCommentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
    // when the id is missing or the view has a different type.
    target.plEd = Utils.findRequiredViewAsType(source, R.id.pl_ed, "field 'plEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    // The raw view is kept so unbind can remove its listener.
    sendTvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    view = Utils.findRequiredView(source, R.id.biaoqing_iv, "field 'biaoqingIv' and method 'onViewClicked'");
    target.biaoqingIv = Utils.castView(view, R.id.biaoqing_iv, "field 'biaoqingIv'", ImageView.class);
    biaoqingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emojiGrid = Utils.findRequiredViewAsType(source, R.id.emoji_grid, "field 'emojiGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plEd = null;
    target.sendTv = null;
    target.botLl = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.listNoDataLay = null;
    target.biaoqingIv = null;
    target.emojiGrid = null;

    // Removing the listeners releases the anonymous classes that hold target.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    biaoqingIvView.setOnClickListener(null);
    biaoqingIvView = null;
  }
}
