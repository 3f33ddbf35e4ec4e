/*
 * Binds the playlist screen's title bar, icon image, name edit field and confirm text view into
 * the target's fields, looking each one up by id inside a source view. Clicks on the icon and on
 * the confirm view both go to the target's one onViewClicked method through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the source, so the layout must
 * already be set. unbind clears the target, nulls the bound fields and removes the two listeners.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class AddPlaylistActivity_ViewBinding implements Unbinder {
  private AddPlaylistActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been set to null.
   */
  private View iconIvView;
  private View sureTvView;

  public AddPlaylistActivity_ViewBinding(AddPlaylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPlaylistActivity_ViewBinding(final AddPlaylistActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // Both listeners call the same handler, so the target tells the two views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPlaylistActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.iconIv = null;
    target.musicNameEd = null;
    target.sureTv = null;

    iconIvView.setOnClickListener(null);
    iconIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
