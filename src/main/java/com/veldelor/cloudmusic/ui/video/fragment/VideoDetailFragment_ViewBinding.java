/*
 * Binds the views of a video detail fragment's layout into the fragment's fields and wires six of
 * them to the fragment's single onViewClicked handler. The constructor looks up each view by id in
 * the given root view and casts it to the field's type. It also keeps the six clickable views in
 * its own fields. unbind reverses that: it clears every field on the fragment, detaches each click
 * listener and drops its own reference to the fragment, so it can run only once per binding.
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

/**
 * Holds the fragment until unbind; a null value marks the binding as already cleared.
 */
public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views after the fragment's
   * fields are nulled.
   */
  private View likeLlView;
  private View downLlView;
  private View collectLlView;
  private View liwuLlView;
  private View focusTvView;
  private View singerLlView;

  /**
   * Every lookup is required: if an id is absent from source or its view has the wrong type, the
   * call throws an exception naming the field. The layout must therefore contain all eighteen ids.
   */
  public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNum_tv, "field 'zanNumTv'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the fragment's
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
    target.likeLl = Utils.castView(view, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
    likeLlView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one. Every
    // clickable view passes itself to the same handler, so the fragment must tell them apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
    target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
    downLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwu_ll, "field 'liwuLl' and method 'onViewClicked'");
    target.liwuLl = Utils.castView(view, R.id.liwu_ll, "field 'liwuLl'", LinearLayout.class);
    liwuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    singerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the id here: gg1 is filled from gg_detail.
    target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_detail, "field 'gg1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail with the exception
    // below instead of touching fields that are already cleared.
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the fragment.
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
