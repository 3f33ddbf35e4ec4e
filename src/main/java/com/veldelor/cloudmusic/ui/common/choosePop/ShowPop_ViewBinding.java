/*
 * Finds ShowPop's five views by id and assigns them to its fields. close_iv and sure_tv each get a
 * debounced click listener, and both forward the clicked view to ShowPop.onClick, which tells them
 * apart by id. The views that carry listeners are kept in their own fields so that unbind can
 * detach them. unbind may run only once.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class ShowPop_ViewBinding implements Unbinder {
  private ShowPop target;

  private View closeIvView;

  private View sureTvView;

  public ShowPop_ViewBinding(ShowPop target) {
    // The popup is a View itself, so it is also the root that the ids are searched under.
    this(target, target);
  }

  public ShowPop_ViewBinding(final ShowPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The reference is kept so that unbind can remove this listener after target.closeIv has been
    // nulled.
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id, so this listener must pass it on
        // unchanged.
        target.onClick(p0);
      }
    });
    target.contenTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the close button; onClick matches R.id.sure_tv to post the event and
        // dismiss.
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowPop target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeIv = null;
    target.contenTv = null;
    target.sureTv = null;
    target.ll = null;

    // Removing the listeners keeps the released popup from being called back through its former
    // views.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
