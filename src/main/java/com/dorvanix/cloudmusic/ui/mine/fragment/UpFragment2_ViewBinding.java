/*
 * Binds UpFragment2's views using ButterKnife. The constructor looks up each required id in the
 * inflated root, checks that view's type and stores it in the fragment's fields. It also gives
 * five of those views debounced click listeners that call back into the fragment. unbind undoes
 * all of this: it nulls the fragment's fields and detaches those listeners. It can succeed only
 * once per binding.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

/**
 * Made with the fragment and its inflated root. It holds the fragment only until unbind is called.
 */
public class UpFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here is what makes a second unbind call throw.
   */
  private UpFragment2 target;

  /**
   * Views that got click listeners are kept apart from the fragment's fields. That way unbind can
   * still detach their listeners after it has nulled those fields.
   */
  private View iconIvView;

  private View selTvView;

  private View biteLlView;

  private View downLlView;

  private View sureTvView;

  public UpFragment2_ViewBinding(final UpFragment2 target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws an exception that names the
    // description string, so the layout must contain every id bound in this constructor. castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // The listener passes the clicked view on to onViewClicked, so the fragment can tell which
    // view was clicked by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // selTv has two handlers. One click runs onViewClicked(View) first and then the no-argument
    // onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.sel_tv, "field 'selTv', method 'onViewClicked', and method 'onViewClicked'");
    target.selTv = Utils.castView(view, R.id.sel_tv, "field 'selTv'", TextView.class);
    selTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // Views with no click handler are found and type-checked in a single call, and no reference to
    // them is kept here.
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    target.zuoquNameEd = Utils.findRequiredViewAsType(source, R.id.zuoquName_ed, "field 'zuoquNameEd'", EditText.class);
    target.bianquNameEd = Utils.findRequiredViewAsType(source, R.id.bianquName_ed, "field 'bianquNameEd'", EditText.class);
    target.suohunNameEd = Utils.findRequiredViewAsType(source, R.id.suohunName_ed, "field 'suohunNameEd'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.biteTv = Utils.findRequiredViewAsType(source, R.id.bite_tv, "field 'biteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bite_ll, "field 'biteLl' and method 'onViewClicked'");
    target.biteLl = Utils.castView(view, R.id.bite_ll, "field 'biteLl'", LinearLayout.class);
    biteLlView = view;
    // biteLl, downLl and sureTv forward to the same onViewClicked(View) as iconIv, so that method
    // must handle each of their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.huiyuanEd = Utils.findRequiredViewAsType(source, R.id.huiyuan_ed, "field 'huiyuanEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    downLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhengchangEd = Utils.findRequiredViewAsType(source, R.id.zhengchang_ed, "field 'zhengchangEd'", EditText.class);
    target.fufeiLl = Utils.findRequiredViewAsType(source, R.id.fufei_ll, "field 'fufeiLl'", LinearLayout.class);
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", LinearLayout.class);
    target.singerTv = Utils.findRequiredViewAsType(source, R.id.singer_tv, "field 'singerTv'", EditText.class);
  }

  /**
   * Nulls every bound field first and only then removes the five click listeners.
   */
  @Override
  public void unbind() {
    UpFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so from this point on a repeat call is rejected by
    // the check above.
    this.target = null;

    target.iconIv = null;
    target.selTv = null;
    target.musicNameEd = null;
    target.zuoquNameEd = null;
    target.bianquNameEd = null;
    target.suohunNameEd = null;
    target.recycler = null;
    target.biteTv = null;
    target.biteLl = null;
    target.recycler1 = null;
    target.huiyuanEd = null;
    target.downLl = null;
    target.zhengchangEd = null;
    target.fufeiLl = null;
    target.moneyEd = null;
    target.moneyLl = null;
    target.sureTv = null;
    target.scroll = null;
    target.imageRecyclerView = null;
    target.imageLay = null;
    target.singerTv = null;

    // Detaching a listener drops that anonymous class's reference to the fragment. The fragment
    // can then be freed even if the views are still referenced elsewhere.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    selTvView.setOnClickListener(null);
    selTvView = null;
    biteLlView.setOnClickListener(null);
    biteLlView = null;
    downLlView.setOnClickListener(null);
    downLlView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
