/*
 * Connects the widgets of UpFragment3's upload layout to its fields and sends clicks on the cover
 * image, category row, video preview and confirm button to onViewClicked. The constructor finds
 * each view by id in source, casts it and assigns it to the target, and keeps the four clickable
 * views so their listeners can be removed later. unbind must be called once after construction: it
 * nulls every bound field of the fragment, detaches the listeners, and throws
 * IllegalStateException if the binding was already cleared.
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

public class UpFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as released.
   */
  private UpFragment3 target;

  /**
   * These four fields hold the views given click listeners, so unbind can still reach them after
   * the target's fields are cleared.
   */
  private View view2131297153;

  private View view2131297272;

  private View view2131297197;

  private View view2131297132;

  public UpFragment3_ViewBinding(final UpFragment3 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view2131297153 = view;
    // Debounced so that a rapid repeat click does not run onViewClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // The category row is both stored on the target, where it anchors the popup, and made
    // clickable.
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = Utils.castView(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on without a listener are only looked up and type-checked, and binding fails
    // if any is missing or of another class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.huiyuanEd = Utils.findRequiredViewAsType(source, R.id.huiyuan_ed, "field 'huiyuanEd'", EditText.class);
    target.downLl = Utils.findRequiredViewAsType(source, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    target.zhengchangEd = Utils.findRequiredViewAsType(source, R.id.zhengchang_ed, "field 'zhengchangEd'", EditText.class);
    target.biteLl = Utils.findRequiredViewAsType(source, R.id.bite_ll, "field 'biteLl'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled so its views can still be
    // cleared.
    UpFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.musicNameEd = null;
    target.typeTv = null;
    target.typeLl = null;
    target.videoIv = null;
    target.recycler = null;
    target.huiyuanEd = null;
    target.downLl = null;
    target.zhengchangEd = null;
    target.biteLl = null;
    target.fufeiLl = null;
    target.moneyEd = null;
    target.moneyLl = null;
    target.sureTv = null;
    target.scroll = null;

    // Listeners are removed through these stored views, because the target's matching fields are
    // already null.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
