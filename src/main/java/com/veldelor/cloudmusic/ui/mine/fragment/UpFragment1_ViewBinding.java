/*
 * Binds views from an UpFragment1 layout to the fragment's fields and sends clicks on six of them
 * to the fragment's onViewClicked, then undoes both on unbind. The constructor looks up each view
 * by id in the given source view, casts it to the field's widget type and assigns it to the
 * target. Clickable views are also kept in this object's own fields so their listeners can be
 * removed later. unbind may run only once after construction: it clears the target's fields and
 * the kept views, and a second call throws.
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

public class UpFragment1_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's fields; a null value marks the bindings as already
   * cleared, which unbind checks first.
   */
  private UpFragment1 target;

  /**
   * unbind nulls the target's fields before it detaches listeners, so these separate references
   * are what let it still reach the clicked views.
   */
  private View iconIvView;
  private View selTvView;
  private View sureTvView;
  private View selGeciTvView;
  private View selTv1View;
  private View selTv2View;

  /**
   * The source must contain every id used below; a missing id or a view of the wrong type makes
   * the lookup throw, and the quoted description names the field and method in that error.
   */
  public UpFragment1_ViewBinding(final UpFragment1 target, View source) {
    this.target = target;

    View view;
    // The one local variable is reused for each clickable view: it is read, cast into the target
    // field, saved here and then given its listener.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // A debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap triggers a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six click listeners call this same method, so the fragment must tell the sources
        // apart by the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv, "field 'selTv' and method 'onViewClicked'");
    target.selTv = Utils.castView(view, R.id.sel_tv, "field 'selTv'", TextView.class);
    selTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call and are stored only in
    // the fragment, since unbind has no listener to remove from them.
    target.musicNameEd = Utils.findRequiredViewAsType(source, R.id.musicName_ed, "field 'musicNameEd'", EditText.class);
    target.zuociNameEd = Utils.findRequiredViewAsType(source, R.id.zuociName_ed, "field 'zuociNameEd'", EditText.class);
    target.zuoquNameEd = Utils.findRequiredViewAsType(source, R.id.zuoquName_ed, "field 'zuoquNameEd'", EditText.class);
    target.yanchangNameEd = Utils.findRequiredViewAsType(source, R.id.yanchangName_ed, "field 'yanchangNameEd'", EditText.class);
    target.bianquNameEd = Utils.findRequiredViewAsType(source, R.id.bianquName_ed, "field 'bianquNameEd'", EditText.class);
    target.suohunNameEd = Utils.findRequiredViewAsType(source, R.id.suohunName_ed, "field 'suohunNameEd'", EditText.class);
    target.geciEd = Utils.findRequiredViewAsType(source, R.id.geci_ed, "field 'geciEd'", EditText.class);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sel_geci_tv, "field 'selGeciTv' and method 'onViewClicked'");
    target.selGeciTv = Utils.castView(view, R.id.sel_geci_tv, "field 'selGeciTv'", TextView.class);
    selGeciTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv1, "field 'selTv1' and method 'onViewClicked'");
    target.selTv1 = Utils.castView(view, R.id.sel_tv1, "field 'selTv1'", TextView.class);
    selTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_tv2, "field 'selTv2' and method 'onViewClicked'");
    target.selTv2 = Utils.castView(view, R.id.sel_tv2, "field 'selTv2'", TextView.class);
    selTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpFragment1 target = this.target;
    // Makes a repeated unbind fail loudly instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that stops partway leaves the binder marked as
    // unbound.
    this.target = null;

    target.iconIv = null;
    target.selTv = null;
    target.musicNameEd = null;
    target.zuociNameEd = null;
    target.zuoquNameEd = null;
    target.yanchangNameEd = null;
    target.bianquNameEd = null;
    target.suohunNameEd = null;
    target.geciEd = null;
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
    target.selGeciTv = null;
    target.selTv1 = null;
    target.selTv2 = null;
    target.imageRecyclerView = null;
    target.imageLay = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the binding would otherwise keep the fragment reachable.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    selTvView.setOnClickListener(null);
    selTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    selGeciTvView.setOnClickListener(null);
    selGeciTvView = null;
    selTv1View.setOnClickListener(null);
    selTv1View = null;
    selTv2View.setOnClickListener(null);
    selTv2View = null;
  }
}
