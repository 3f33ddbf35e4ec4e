/*
 * Connects the widgets of an inflated upload layout to UpFragment2's fields and sends clicks on
 * five of them to its onViewClicked handlers. The constructor looks up each view by id in source
 * and assigns it to the target. It keeps every clickable view in a field of its own. unbind must
 * run once, after the constructor: it nulls the target's view fields and removes the stored click
 * listeners, and a second call throws IllegalStateException.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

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

import com.veldelor.cloudmusic.R;

public class UpFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UpFragment2 target;

  /**
   * Each of these five fields holds a view that was given a click listener, so unbind can still
   * reach it to remove the listener after the target's fields are cleared.
   */
  private View view2131297153;

  private View view2131297272;

  private View view2131296660;

  private View view2131297191;

  private View view2131297132;

  public UpFragment2_ViewBinding(final UpFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and handler for that error.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view2131297153 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sel_tv is bound to two handlers, as its description string lists.
    view = Utils.findRequiredView(source, R.id.sel_tv, "field 'selTv', method 'onViewClicked', and method 'onViewClicked'");
    target.selTv = Utils.castView(view, R.id.sel_tv, "field 'selTv'", TextView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click runs the View overload first and then the no-argument onViewClicked, in this
        // order.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    // Views from here on without a listener are only looked up and type-checked;
    // findRequiredViewAsType throws if the view is missing or is not the given class.
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    target.zuoquNameEd = Utils.findRequiredViewAsType(source, R.id.zuoquName_ed, "field 'zuoquNameEd'", EditText.class);
    target.bianquNameEd = Utils.findRequiredViewAsType(source, R.id.bianquName_ed, "field 'bianquNameEd'", EditText.class);
    target.suohunNameEd = Utils.findRequiredViewAsType(source, R.id.suohunName_ed, "field 'suohunNameEd'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.biteTv = Utils.findRequiredViewAsType(source, R.id.bite_tv, "field 'biteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bite_ll, "field 'biteLl' and method 'onViewClicked'");
    target.biteLl = Utils.castView(view, R.id.bite_ll, "field 'biteLl'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.huiyuanEd = Utils.findRequiredViewAsType(source, R.id.huiyuan_ed, "field 'huiyuanEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhengchangEd = Utils.findRequiredViewAsType(source, R.id.zhengchang_ed, "field 'zhengchangEd'", EditText.class);
    target.fufeiLl = Utils.findRequiredViewAsType(source, R.id.fufei_ll, "field 'fufeiLl'", LinearLayout.class);
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", LinearLayout.class);
    // singerTv is cast to EditText, so the layout view with this id must be an EditText or binding
    // fails.
    target.singerTv = Utils.findRequiredViewAsType(source, R.id.singer_tv, "field 'singerTv'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field marks the binding released while
    // keeping a reference to clear the fragment's views.
    UpFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed through the stored views because the target's matching fields have
    // just been set to null.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
