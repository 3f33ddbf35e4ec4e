/*
 * Looks up the views a Fragment1 needs inside its inflated layout, stores them in the fragment's
 * fields, and routes clicks on five text views to the fragment's single onViewClicked method. The
 * constructor does all binding at once, and unbind reverses it by nulling each field and removing
 * each listener. Both methods work through the target field, which stays set from construction
 * until the first unbind. A second unbind throws.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.cloudmusic.R;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by unbind so a repeated call can be detected.
   */
  private Fragment1 target;

  /**
   * The five clickable views are kept here as well as in the fragment, so unbind can still remove
   * their listeners after it has nulled the fragment's fields.
   */
  private View newMusicTvView;

  private View danceTvView;

  private View danceRecommendTvView;

  private View accompanimentTvView;

  private View peopleTvView;

  /**
   * Each required lookup fails with an exception naming the field when its id is absent from
   * source, so the fragment never receives a null view.
   */
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newMusic_tv, "field 'newMusicTv' and method 'onViewClicked'");
    target.newMusicTv = Utils.castView(view, R.id.newMusic_tv, "field 'newMusicTv'", TextView.class);
    newMusicTvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five text views share this handler; the clicked view is passed through so the
        // fragment receives which one was tapped.
        target.onViewClicked(p0);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dance_tv, "field 'danceTv' and method 'onViewClicked'");
    target.danceTv = Utils.castView(view, R.id.dance_tv, "field 'danceTv'", TextView.class);
    danceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.music_recommend_tv, "field 'danceRecommendTv' and method 'onViewClicked'");
    target.danceRecommendTv = Utils.castView(view, R.id.music_recommend_tv, "field 'danceRecommendTv'", TextView.class);
    danceRecommendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.accompaniment_tv, "field 'accompanimentTv' and method 'onViewClicked'");
    target.accompanimentTv = Utils.castView(view, R.id.accompaniment_tv, "field 'accompanimentTv'", TextView.class);
    accompanimentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.people_tv, "field 'peopleTv' and method 'onViewClicked'");
    target.peopleTv = Utils.castView(view, R.id.people_tv, "field 'peopleTv'", TextView.class);
    peopleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recycler5'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    // Calling unbind twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the method counts as done even if a later line throws.
    this.target = null;

    target.recycler = null;
    target.newMusicTv = null;
    target.recycler1 = null;
    target.danceTv = null;
    target.recycler2 = null;
    target.danceRecommendTv = null;
    target.recycler3 = null;
    target.accompanimentTv = null;
    target.recycler4 = null;
    target.peopleTv = null;
    target.recycler5 = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the final target, so removing them keeps these views from
    // holding the fragment in memory.
    newMusicTvView.setOnClickListener(null);
    newMusicTvView = null;
    danceTvView.setOnClickListener(null);
    danceTvView = null;
    danceRecommendTvView.setOnClickListener(null);
    danceRecommendTvView = null;
    accompanimentTvView.setOnClickListener(null);
    accompanimentTvView = null;
    peopleTvView.setOnClickListener(null);
    peopleTvView = null;
  }
}
