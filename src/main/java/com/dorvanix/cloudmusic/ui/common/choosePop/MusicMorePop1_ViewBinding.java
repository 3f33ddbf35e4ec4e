/*
 * Wires a MusicMorePop1 to its layout. The constructor looks up each required view by id, stores
 * it in the pop's fields, and attaches a debounced click listener to twelve of them, each
 * forwarding the tapped view to the pop's single onViewClicked. The binding keeps its own
 * reference to every clickable view, so unbind() can still detach the listeners after it has
 * nulled the pop's fields. The constructor runs once before unbind(), and unbind() may run only
 * once; a second call throws IllegalStateException.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

/**
 * As an Unbinder, its one teardown entry point is unbind(), which reverses what the constructor
 * set up.
 */
public class MusicMorePop1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null value marks the binding as
   * spent.
   */
  private MusicMorePop1 target;

  /**
   * Each of these View fields holds one clickable view found in the constructor. jiashiLlView and
   * cancelTv1View are the binding's only handles on those two views, because the pop has no field
   * for them.
   */
  private View cancelTvView;

  private View shareLlView;

  private View delLlView;

  private View downLlView;

  private View xihuanLlView;

  private View coverIvView;

  private View addLlView;

  private View focusTvView;

  private View singerMoreLlView;

  private View jiashiLlView;

  private View cancelTv1View;

  private View fragmetGoodStandView;

  /**
   * Passes the pop itself as the search root, which compiles only because MusicMorePop1 is a View,
   * so its own subtree must already contain every required id.
   */
  public MusicMorePop1_ViewBinding(MusicMorePop1 target) {
    this(target, target);
  }

  /**
   * A required id missing under source makes findRequiredView throw, and castView throws if the
   * view is of another class. Fields and listeners set before that point stay in place.
   */
  public MusicMorePop1_ViewBinding(final MusicMorePop1 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView finds the view once,
    // castView checks that it is an ImageView, and the same object is kept in coverIvView.
    view = Utils.findRequiredView(source, R.id.cover_iv, "field 'coverIv' and method 'onViewClicked'");
    target.coverIv = Utils.castView(view, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    coverIvView = view;
    // The anonymous listener captures target, so the view keeps the pop reachable until unbind()
    // replaces the listener with null. Debouncing drops a further tap that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view and must tell the twelve sources apart itself,
        // for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling go through findRequiredViewAsType, which does the lookup and
    // the class check in one call and attaches nothing.
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onViewClicked'");
    target.focusTv = Utils.castView(view, R.id.focus_tv, "field 'focusTv'", TextView.class);
    focusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layGoodStand = Utils.findRequiredViewAsType(source, R.id.layGoodStand, "field 'layGoodStand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand' and method 'onViewClicked'");
    target.fragmetGoodStand = Utils.castView(view, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    fragmetGoodStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beatTv = Utils.findRequiredViewAsType(source, R.id.beat_tv, "field 'beatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'addLl' and method 'onViewClicked'");
    target.addLl = Utils.castView(view, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    addLlView = view;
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
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id xihuan_ll is stored in the field musicXihanLl, while the binding's own copy is
    // xihuanLlView; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.xihuan_ll, "field 'musicXihanLl' and method 'onViewClicked'");
    target.musicXihanLl = Utils.castView(view, R.id.xihuan_ll, "field 'musicXihanLl'", LinearLayout.class);
    xihuanLlView = view;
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
    target.musicMoreLl = Utils.findRequiredViewAsType(source, R.id.music_more_ll, "field 'musicMoreLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    // cancel_tv is checked as an ImageView here, so the layout must give that id an ImageView or
    // subclass, or the cast throws.
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", ImageView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id singer_more_ll lands in the field singerLl.
    view = Utils.findRequiredView(source, R.id.singer_more_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_more_ll, "field 'singerLl'", LinearLayout.class);
    singerMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singerNameTv = Utils.findRequiredViewAsType(source, R.id.singer_name_tv, "field 'singerNameTv'", TextView.class);
    // Only the method is named in the description, so this view is found and wired but never cast
    // or stored on the pop.
    view = Utils.findRequiredView(source, R.id.jiashi_ll, "method 'onViewClicked'");
    jiashiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv1, "method 'onViewClicked'");
    cancelTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a repeated call
    // fail at the check instead of touching the pop's fields again.
    MusicMorePop1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the pop's 19 view fields. jiashi_ll and cancel_tv1 are not among them because the pop
    // never held them.
    target.coverIv = null;
    target.coverRl = null;
    target.iconIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.likeIv = null;
    target.focusTv = null;
    target.layGoodStand = null;
    target.fragmetGoodStand = null;
    target.beatTv = null;
    target.addLl = null;
    target.delLl = null;
    target.shareLl = null;
    target.musicXihanLl = null;
    target.downLl = null;
    target.musicMoreLl = null;
    target.cancelTv = null;
    target.singerLl = null;
    target.singerNameTv = null;

    // Listeners are removed through the binding's own references, so it does not matter that the
    // pop's fields are already null. Setting null drops each view's hold on the listener that
    // captured the pop.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    delLlView.setOnClickListener(null);
    delLlView = null;
    downLlView.setOnClickListener(null);
    downLlView = null;
    xihuanLlView.setOnClickListener(null);
    xihuanLlView = null;
    coverIvView.setOnClickListener(null);
    coverIvView = null;
    addLlView.setOnClickListener(null);
    addLlView = null;
    focusTvView.setOnClickListener(null);
    focusTvView = null;
    singerMoreLlView.setOnClickListener(null);
    singerMoreLlView = null;
    jiashiLlView.setOnClickListener(null);
    jiashiLlView = null;
    cancelTv1View.setOnClickListener(null);
    cancelTv1View = null;
    fragmetGoodStandView.setOnClickListener(null);
    fragmetGoodStandView = null;
  }
}
