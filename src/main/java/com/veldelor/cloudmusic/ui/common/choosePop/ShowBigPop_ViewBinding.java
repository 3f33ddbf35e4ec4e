/*
 * Finds ShowBigPop's views by id and stores them in its fields. It also puts a debounced click on
 * the image that calls onViewClicked. unbind reverses all of this once.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class ShowBigPop_ViewBinding implements Unbinder {
  private ShowBigPop target;

  private View imageView;

  public ShowBigPop_ViewBinding(ShowBigPop target) {
    // The popup is itself a View, so it serves as the root that the ids are searched under.
    this(target, target);
  }

  public ShowBigPop_ViewBinding(final ShowBigPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    // The view is kept apart from target.image so that unbind can still detach its listener after
    // the field is nulled.
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowBigPop target = this.target;
    // A second unbind finds target already nulled by the first call and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ll = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
