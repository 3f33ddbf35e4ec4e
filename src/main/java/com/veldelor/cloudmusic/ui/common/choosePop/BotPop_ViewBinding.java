/*
 * Binds BotPop's row fields from its layout, wires five rows to BotPop.onViewClicked, and undoes
 * both on unbind. The binding also keeps each clickable row's view in its own field, so unbind can
 * detach the listener after the popup's fields are nulled. The type1Ll, type2Ll and
 * fragmetGoodStand containers are only assigned and get no listener. A missing id or a mismatched
 * view class throws during the constructor, so the layout must contain every id listed here.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class BotPop_ViewBinding implements Unbinder {
  private BotPop target;

  private View addPlaylistLlView;
  private View managePlaylistLlView;
  private View delLlView;
  private View editLlView;
  private View tuijianLlView;

  @UiThread
  public BotPop_ViewBinding(BotPop target) {
    // Uses the popup itself as the view source, which is how ButterKnife.bind(BotPop.this) reaches
    // this code.
    this(target, target);
  }

  @UiThread
  public BotPop_ViewBinding(final BotPop target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the exception
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.add_playlist_ll, "field 'addPlaylistLl' and method 'onViewClicked'");
    target.addPlaylistLl = Utils.castView(view, R.id.add_playlist_ll, "field 'addPlaylistLl'", LinearLayout.class);
    addPlaylistLlView = view;
    // DebouncingOnClickListener drops any click that follows another before the main thread runs
    // its re-enable post, so a fast double tap calls onViewClicked once. The shared onViewClicked
    // then dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_playlist_ll, "field 'managePlaylistLl' and method 'onViewClicked'");
    target.managePlaylistLl = Utils.castView(view, R.id.manage_playlist_ll, "field 'managePlaylistLl'", LinearLayout.class);
    managePlaylistLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.type1Ll = Utils.findRequiredViewAsType(source, R.id.type1_ll, "field 'type1Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_ll, "field 'delLl' and method 'onViewClicked'");
    target.delLl = Utils.castView(view, R.id.del_ll, "field 'delLl'", LinearLayout.class);
    delLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_ll, "field 'editLl' and method 'onViewClicked'");
    target.editLl = Utils.castView(view, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    editLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.type2Ll = Utils.findRequiredViewAsType(source, R.id.type2_ll, "field 'type2Ll'", LinearLayout.class);
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tuijian_ll, "field 'tuijianLl' and method 'onViewClicked'");
    target.tuijianLl = Utils.castView(view, R.id.tuijian_ll, "field 'tuijianLl'", LinearLayout.class);
    tuijianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BotPop target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlaylistLl = null;
    target.managePlaylistLl = null;
    target.type1Ll = null;
    target.delLl = null;
    target.editLl = null;
    target.type2Ll = null;
    target.fragmetGoodStand = null;
    target.tuijianLl = null;

    // Listeners are removed through the binding's own references because the popup's fields were
    // already nulled above.
    addPlaylistLlView.setOnClickListener(null);
    addPlaylistLlView = null;
    managePlaylistLlView.setOnClickListener(null);
    managePlaylistLlView = null;
    delLlView.setOnClickListener(null);
    delLlView = null;
    editLlView.setOnClickListener(null);
    editLlView = null;
    tuijianLlView.setOnClickListener(null);
    tuijianLlView = null;
  }
}
