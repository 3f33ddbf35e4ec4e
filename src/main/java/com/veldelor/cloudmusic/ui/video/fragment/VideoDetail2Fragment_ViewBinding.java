/*
 * Binds a VideoDetail2Fragment's view fields to views found by id in a root view, and wires six of
 * those views to the fragment's shared click handler. The constructor does all lookups and
 * listener setup in one pass. unbind reverses it by nulling the fragment's fields and detaching
 * those listeners. The binding is single-use: once unbound, it cannot be unbound again.
 */
package com.veldelor.cloudmusic.ui.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class VideoDetail2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private VideoDetail2Fragment target;

  /**
   * The clickable views are also held here, apart from the fragment's fields, because unbind nulls
   * those fields first and still needs these references to remove the listeners.
   */
  private View likeLlView;
  private View downLlView;
  private View collectLlView;
  private View liwuLlView;
  private View focusTvView;
  private View singerLlView;

  public VideoDetail2Fragment_ViewBinding(final VideoDetail2Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source view or the view has a
    // different type. The quoted string names the field in that error.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNum_tv, "field 'zanNumTv'", TextView.class);
    // Clickable views are found and cast in two steps so that the uncast View can be kept in
    // likeLlView for unbind.
    view = Utils.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
    target.likeLl = Utils.castView(view, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
    likeLlView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled. Every clickable view forwards to the same onViewClicked, so that method must
    // tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    downLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwu_ll, "field 'liwuLl' and method 'onViewClicked'");
    target.liwuLl = Utils.castView(view, R.id.liwu_ll, "field 'liwuLl'", LinearLayout.class);
    liwuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onViewClicked'");
    target.focusTv = Utils.castView(view, R.id.focus_tv, "field 'focusTv'", TextView.class);
    focusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    singerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // gg1 is bound from the gg_detail id and gets no click listener.
    target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_detail, "field 'gg1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetail2Fragment target = this.target;
    // A second unbind call throws instead of silently passing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are cleared through the local copy, so this.target is already null if a later
    // step throws.
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.likeIv = null;
    target.zanNumTv = null;
    target.likeLl = null;
    target.downLl = null;
    target.collectIv = null;
    target.collectLl = null;
    target.liwuLl = null;
    target.singerIconIv = null;
    target.vipIv = null;
    target.nameTv = null;
    target.fansTv = null;
    target.idTv = null;
    target.focusTv = null;
    target.recycler = null;
    target.singerLl = null;
    target.gg1 = null;

    // The anonymous listeners capture the fragment, so removing them here stops the views from
    // keeping the fragment reachable after unbind.
    likeLlView.setOnClickListener(null);
    likeLlView = null;
    downLlView.setOnClickListener(null);
    downLlView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    liwuLlView.setOnClickListener(null);
    liwuLlView = null;
    focusTvView.setOnClickListener(null);
    focusTvView = null;
    singerLlView.setOnClickListener(null);
    singerLlView = null;
  }
}
