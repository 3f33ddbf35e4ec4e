/*
 * Puts the four views of a CityActivity's layout into its fields and later clears them. Each
 * constructor looks every view up by id under the source view and casts it to the field's type.
 * unbind then nulls the fields. Binding has to happen first, and a second unbind call throws.
 */
package com.veldelor.cloudmusic.ui.music_circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.SideLetterBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  public CityActivity_ViewBinding(CityActivity target) {
    // With no source view given, the lookups search the activity window's decor view, so the
    // activity's content must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.overlayTv = Utils.findRequiredViewAsType(source, R.id.letter_overlay_tv, "field 'overlayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails the null check above.
    this.target = null;

    target.topTitle = null;
    target.recyclerView = null;
    target.sideLetterBar = null;
    target.overlayTv = null;
  }
}
