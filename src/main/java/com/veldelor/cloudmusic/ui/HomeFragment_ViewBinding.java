/*
 * Connects HomeFragment to its layout. The constructor looks up each view by id inside the given
 * root view and stores it in the fragment's fields. It also attaches a click listener to nine
 * views, and every listener forwards to the fragment's single onViewClicked(View). unbind()
 * reverses this exactly once: it clears the fragment's fields, detaches the listeners and drops
 * the views it kept.
 */
package com.veldelor.cloudmusic.ui;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.cloudmusic.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks for null to tell whether the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Each viewNNN field keeps one clickable view so that unbind() can remove its listener,
   * including views that have no field on the fragment.
   */
  private View view2131231349;

  private View view2131231190;

  private View view2131230967;

  private View view2131231181;

  private View view2131230822;

  private View view2131231204;

  private View view2131231179;

  private View view2131231290;

  private View view2131230966;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, makes construction fail with an exception. Its message carries the description string,
   * such as "field 'search_fl' and method 'onViewClicked'". The listeners capture the final
   * parameter target, not this.target.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // checked with castView, so one View instance serves both purposes.
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'search_fl' and method 'onViewClicked'");
    target.search_fl = Utils.castView(view, R.id.search_fl, "field 'search_fl'", FrameLayout.class);
    view2131231349 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Because all nine
    // listeners call the same onViewClicked, the fragment must branch on the id of p0 to know
    // which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Recycler views are bound as fields only; they get no listener and no viewNNN field, so
    // unbind() only nulls them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newMusic_tv, "field 'newMusicTv' and method 'onViewClicked'");
    target.newMusicTv = Utils.castView(view, R.id.newMusic_tv, "field 'newMusicTv'", TextView.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dance_tv, "field 'danceTv' and method 'onViewClicked'");
    target.danceTv = Utils.castView(view, R.id.dance_tv, "field 'danceTv'", TextView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // The id music_recommend_tv fills danceRecommendTv. The id dance_recommend_tv, further down,
    // only gets a click listener.
    view = Utils.findRequiredView(source, R.id.music_recommend_tv, "field 'danceRecommendTv' and method 'onViewClicked'");
    target.danceRecommendTv = Utils.castView(view, R.id.music_recommend_tv, "field 'danceRecommendTv'", TextView.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.accompaniment_tv, "field 'accompanimentTv' and method 'onViewClicked'");
    target.accompanimentTv = Utils.castView(view, R.id.accompaniment_tv, "field 'accompanimentTv'", TextView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'videoTv' and method 'onViewClicked'");
    target.videoTv = Utils.castView(view, R.id.video_tv, "field 'videoTv'", TextView.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recycler5'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.people_tv, "field 'peopleTv' and method 'onViewClicked'");
    target.peopleTv = Utils.castView(view, R.id.people_tv, "field 'peopleTv'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler6 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recycler6'", RecyclerView.class);
    target.recycler6_2 = Utils.findRequiredViewAsType(source, R.id.recycler6_2, "field 'recycler6_2'", RecyclerView.class);
    target.recycler7 = Utils.findRequiredViewAsType(source, R.id.recycler7, "field 'recycler7'", RecyclerView.class);
    // From here to gg2 the bindings are field-only: the refresh layout, the no-banner image and
    // card, both banners and the two layouts.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noBannerIv = Utils.findRequiredViewAsType(source, R.id.no_banner_iv, "field 'noBannerIv'", ImageView.class);
    target.noBannerCv = Utils.findRequiredViewAsType(source, R.id.no_banner_cv, "field 'noBannerCv'", CardView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_home1, "field 'gg1'", LinearLayout.class);
    target.gg2 = Utils.findRequiredViewAsType(source, R.id.gg_home2, "field 'gg2'", LinearLayout.class);
    // saomiao_iv has no field on the fragment. The handler can reach it only through p0, and
    // unbind() only through view2131231290.
    view = Utils.findRequiredView(source, R.id.saomiao_iv, "method 'onViewClicked'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dance_recommend_tv, "method 'onViewClicked'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A binding can be cleared only once; after unbind() this object holds no references to the
   * fragment or its views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so the null check above also catches a call
    // made while clearing is in progress.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    // Fragment code that reads these fields afterwards sees null.
    target.search_fl = null;
    target.recycler = null;
    target.newMusicTv = null;
    target.recycler1 = null;
    target.danceTv = null;
    target.recycler2 = null;
    target.danceRecommendTv = null;
    target.recycler3 = null;
    target.accompanimentTv = null;
    target.recycler4 = null;
    target.videoTv = null;
    target.recycler5 = null;
    target.peopleTv = null;
    target.recycler6 = null;
    target.recycler6_2 = null;
    target.recycler7 = null;
    target.refreshLayout = null;
    target.noBannerIv = null;
    target.noBannerCv = null;
    target.banner1 = null;
    target.banner2 = null;
    target.gg1 = null;
    target.gg2 = null;

    // Each listener holds the fragment through its captured target. Removing the listener breaks
    // the link from view to listener to fragment, and this covers the two click-only views as
    // well.
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
  }
}
