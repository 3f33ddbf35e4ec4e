/*
 * Binds the views of the MusicMorePop popup to its fields and sends clicks on eight of them to the
 * popup's onViewClicked. The views that take clicks are also stored here, so unbind can remove
 * their listeners. Every lookup throws if the id is missing or the view's type differs from the
 * field's, so layout and popup must agree. unbind nulls the popup's fields, detaches the listeners
 * and refuses to run twice.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class MusicMorePop_ViewBinding implements Unbinder {
  private MusicMorePop target;

  private View shareLlView;

  private View delLlView;

  private View coverIvView;

  private View addLlView;

  private View downLlView;

  private View cancelTvView;

  private View singerLlView;

  private View fragmetGoodStandView;

  public MusicMorePop_ViewBinding(MusicMorePop target) {
    // The popup is both the target and the view searched, so its layout must be inflated first.
    this(target, target);
  }

  public MusicMorePop_ViewBinding(final MusicMorePop target, View source) {
    this.target = target;

    View view;
    // cancel_tv is expected to be an ImageView here. castView throws if the layout holds another
    // type.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", ImageView.class);
    cancelTvView = view;
    // One debouncing listener is made per view. Each forwards the clicked view to onViewClicked,
    // and a repeat tap before the main thread's next pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_ll, "field 'delLl' and method 'onViewClicked'");
    target.delLl = Utils.castView(view, R.id.del_ll, "field 'delLl'", LinearLayout.class);
    delLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'addLl' and method 'onViewClicked'");
    target.addLl = Utils.castView(view, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    addLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    downLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this layout the singer row has the id singer_ll, and its stored listener reference is
    // named singerLlView.
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    singerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand' and method 'onViewClicked'");
    target.fragmetGoodStand = Utils.castView(view, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    fragmetGoodStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to lay_good_stand are looked up only to fill fields. They get no click
    // handling.
    target.singerNameTv = Utils.findRequiredViewAsType(source, R.id.singer_name_tv, "field 'singerNameTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The id lay_good_stand fills the same field name that MusicMorePop1's binding fills from an
    // id spelled layGoodStand.
    target.layGoodStand = Utils.findRequiredViewAsType(source, R.id.lay_good_stand, "field 'layGoodStand'", LinearLayout.class);
    // The cover image is found after the text views, but the order of lookups does not matter,
    // because each one searches the popup independently.
    view = Utils.findRequiredView(source, R.id.cover_iv, "field 'coverIv' and method 'onViewClicked'");
    target.coverIv = Utils.castView(view, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    coverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicMorePop target = this.target;
    // A binding can be released only once. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set in the constructor are cleared, whether or not they took clicks.
    target.cancelTv = null;
    target.shareLl = null;
    target.delLl = null;
    target.addLl = null;
    target.downLl = null;
    target.singerLl = null;
    target.fragmetGoodStand = null;
    target.singerNameTv = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.layGoodStand = null;
    target.coverIv = null;
    target.coverRl = null;

    // Listeners are removed from the eight stored views, and each stored view is then cleared, so
    // no view keeps the popup reachable.
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    delLlView.setOnClickListener(null);
    delLlView = null;
    coverIvView.setOnClickListener(null);
    coverIvView = null;
    addLlView.setOnClickListener(null);
    addLlView = null;
    downLlView.setOnClickListener(null);
    downLlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    singerLlView.setOnClickListener(null);
    singerLlView = null;
    fragmetGoodStandView.setOnClickListener(null);
    fragmetGoodStandView = null;
  }
}
