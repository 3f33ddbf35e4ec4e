/*
 * Connects a BotPop to its layout. Each required view is looked up by id and stored in the popup's
 * field. The five action rows (add, manage, delete, edit and recommend) each get a debouncing
 * click listener that passes the clicked view to onViewClicked. The type1, type2 and
 * fragmetGoodStand groups are bound without listeners. unbind nulls every field and removes the
 * five listeners. It uses its own references to the clickable views for this, since the popup's
 * fields are already cleared by then.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class BotPop_ViewBinding implements Unbinder {
  private BotPop target;

  /**
   * References to the five clickable views, kept only so that unbind can detach their listeners.
   */
  private View view7f080036;

  private View view7f0805ce;

  private View view7f0800f7;

  private View view7f080115;

  private View view7f0807ad;

  @UiThread
  public BotPop_ViewBinding(BotPop target) {
    // Uses the popup itself as the view to search.
    this(target, target);
  }

  @UiThread
  public BotPop_ViewBinding(final BotPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.add_playlist_ll, "field 'addPlaylistLl' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is assigned to the
    // field.
    target.addPlaylistLl = Utils.castView(view, R.id.add_playlist_ll, "field 'addPlaylistLl'", LinearLayout.class);
    view7f080036 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_playlist_ll, "field 'managePlaylistLl' and method 'onViewClicked'");
    target.managePlaylistLl = Utils.castView(view, R.id.manage_playlist_ll, "field 'managePlaylistLl'", LinearLayout.class);
    view7f0805ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener, because onCreate only changes its visibility.
    target.type1Ll = Utils.findRequiredViewAsType(source, R.id.type1_ll, "field 'type1Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_ll, "field 'delLl' and method 'onViewClicked'");
    target.delLl = Utils.castView(view, R.id.del_ll, "field 'delLl'", LinearLayout.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_ll, "field 'editLl' and method 'onViewClicked'");
    target.editLl = Utils.castView(view, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.type2Ll = Utils.findRequiredViewAsType(source, R.id.type2_ll, "field 'type2Ll'", LinearLayout.class);
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tuijian_ll, "field 'tuijianLl' and method 'onViewClicked'");
    target.tuijianLl = Utils.castView(view, R.id.tuijian_ll, "field 'tuijianLl'", LinearLayout.class);
    view7f0807ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BotPop target = this.target;
    // A second unbind throws, because target is nulled after the first one.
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

    // Detaching each listener drops its reference to target, which the constructor captured as a
    // final variable.
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
    view7f0805ce.setOnClickListener(null);
    view7f0805ce = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f0807ad.setOnClickListener(null);
    view7f0807ad = null;
  }
}
