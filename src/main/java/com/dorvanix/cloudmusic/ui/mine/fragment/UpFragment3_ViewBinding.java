/*
 * Binds UpFragment3's views using ButterKnife. The constructor finds each required id in the
 * inflated root, casts the view to its field's type and stores it in the fragment. It wires
 * debounced clicks on the cover image, category row, video image and confirm button to
 * onViewClicked. unbind nulls the fragment's fields and detaches those four listeners, and it can
 * succeed only once.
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

public class UpFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. This is what makes a second unbind call throw.
   */
  private UpFragment3 target;

  /**
   * These views are kept only so unbind can remove their listeners. Unlike in UpFragment2's
   * binding, biteLl and downLl are bound here without listeners.
   */
  private View iconIvView;

  private View typeLlView;

  private View videoIvView;

  private View sureTvView;

  public UpFragment3_ViewBinding(final UpFragment3 target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception carrying the description text, so the inflated layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // All four listeners pass on the clicked view, and UpFragment3.onViewClicked branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    // typeTv is where the fragment shows the name of the chosen category.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = Utils.castView(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    typeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    videoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, and no reference to them
    // is kept here.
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
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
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

    // Detaching each listener drops its captured reference to the fragment.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    typeLlView.setOnClickListener(null);
    typeLlView = null;
    videoIvView.setOnClickListener(null);
    videoIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
