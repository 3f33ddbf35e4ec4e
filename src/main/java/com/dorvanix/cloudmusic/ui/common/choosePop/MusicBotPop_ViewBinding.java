/*
 * Binds `MusicBotPop`'s views through ButterKnife. The add, manage and cancel rows get debouncing
 * listeners that forward to `onViewClicked`. `fragmet_good_stand` is bound as a plain field. The
 * binder keeps the three clickable views so that `unbind` can remove their listeners after nulling
 * the popup's fields.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class MusicBotPop_ViewBinding implements Unbinder {
  private MusicBotPop target;

  private View addPlaylistLlView;

  private View managePlaylistLlView;

  private View cancelTvView;

  /**
   * Uses the popup as its own view root, matching `ButterKnife.bind(this)` in `onCreate`.
   */
  public MusicBotPop_ViewBinding(MusicBotPop target) {
    this(target, target);
  }

  public MusicBotPop_ViewBinding(final MusicBotPop target, View source) {
    this.target = target;

    View view;
    // Throws if `add_playlist_ll` is missing or not a `LinearLayout`; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_playlist_ll, "field 'addPlaylistLl' and method 'onViewClicked'");
    target.addPlaylistLl = Utils.castView(view, R.id.add_playlist_ll, "field 'addPlaylistLl'", LinearLayout.class);
    addPlaylistLlView = view;
    // Debouncing stops a fast double tap from starting the target screen twice.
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
    // Bound without a listener because this id is not in the `@OnClick` list.
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicBotPop target = this.target;
    // Calling `unbind` a second time throws, because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlaylistLl = null;
    target.managePlaylistLl = null;
    target.cancelTv = null;
    target.fragmetGoodStand = null;

    // Removing the listeners drops the references to `target` that they captured.
    addPlaylistLlView.setOnClickListener(null);
    addPlaylistLlView = null;
    managePlaylistLlView.setOnClickListener(null);
    managePlaylistLlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
