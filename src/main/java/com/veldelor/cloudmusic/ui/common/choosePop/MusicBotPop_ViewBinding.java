/*
 * Wires MusicBotPop's four view fields to the layout. Debouncing listeners send taps on the
 * add-playlist row, the manage-playlist row and the cancel text to onViewClicked. The three
 * clickable views are kept here only so unbind can remove their listeners later. unbind nulls the
 * popup's fields, detaches the listeners, and throws if it runs a second time.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class MusicBotPop_ViewBinding implements Unbinder {
  private MusicBotPop target;

  private View addPlaylistLlView;

  private View managePlaylistLlView;

  private View cancelTvView;

  /**
   * MusicBotPop is a View, so the popup itself is the root searched for each id.
   */
  public MusicBotPop_ViewBinding(MusicBotPop target) {
    this(target, target);
  }

  public MusicBotPop_ViewBinding(final MusicBotPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so binding fails before any
    // tap can be handled.
    view = Utils.findRequiredView(source, R.id.add_playlist_ll, "field 'addPlaylistLl' and method 'onViewClicked'");
    target.addPlaylistLl = Utils.castView(view, R.id.add_playlist_ll, "field 'addPlaylistLl'", LinearLayout.class);
    addPlaylistLlView = view;
    // Taps that arrive before the debouncer's posted re-enable are dropped, so a double tap opens
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_playlist_ll, "field 'managePlaylistLl' and method 'onViewClicked'");
    target.managePlaylistLl = Utils.castView(view, R.id.manage_playlist_ll, "field 'managePlaylistLl'", LinearLayout.class);
    managePlaylistLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragmetGoodStand has no click handler, so it is found and cast in one step and is not stored
    // for unbind.
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicBotPop target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlaylistLl = null;
    target.managePlaylistLl = null;
    target.cancelTv = null;
    target.fragmetGoodStand = null;

    addPlaylistLlView.setOnClickListener(null);
    addPlaylistLlView = null;
    managePlaylistLlView.setOnClickListener(null);
    managePlaylistLlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
