/*
 * Finds each view a HomeFragment uses inside a given root view, writes those views into the
 * fragment's fields, and attaches click listeners to nine of them. All nine listeners forward to
 * the fragment's single onViewClicked method. The constructor does every lookup at once and fails
 * fast with an IllegalStateException when a required view is missing or has the wrong type. The
 * nine clickable views are also kept in private fields so that unbind can detach their listeners
 * after it nulls the fragment's fields. unbind works only once per instance.
 */
package com.dorvanix.cloudmusic.ui;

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

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats a null here as the sign that it has
     * already run.
     */
    private HomeFragment target;

    /**
     * Each of the nine View fields in this block keeps one view that received a click listener.
     * They exist only so unbind can remove those listeners and are read nowhere else.
     */
    private View view7f080700;

    private View view7f08060c;

    private View view7f0800ef;

    private View view7f0805fe;

    private View view7f080017;

    private View view7f08080e;

    private View view7f080659;

    private View view7f0806ee;

    private View view7f0800ee;

    /**
     * source is the root searched for every id. target's fields are assigned directly, so they
     * cannot be private. Lookups run top to bottom, and the first missing or mistyped view throws,
     * which leaves target partly bound. The description strings only feed the exception messages.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when source
        // holds no view with this id. castView then throws if the view is not a FrameLayout.
        view = Utils.findRequiredView(source, R.id.search_fl, "field 'search_fl' and method 'onViewClicked'");
        target.search_fl = Utils.castView(view, R.id.search_fl, "field 'search_fl'", FrameLayout.class);
        // The raw view is stored apart from target.search_fl so unbind can still reach it after
        // that field is cleared.
        view7f080700 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap normally calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the constructor's final parameter, not the this.target field. The
                // listener therefore keeps calling the fragment even after unbind nulls that
                // field, and only removing the listener stops it.
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so they need no private field.
        // The lookup and the type check happen in one call.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.newMusic_tv, "field 'newMusicTv' and method 'onViewClicked'");
        target.newMusicTv = Utils.castView(view, R.id.newMusic_tv, "field 'newMusicTv'", TextView.class);
        view7f08060c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dance_tv, "field 'danceTv' and method 'onViewClicked'");
        target.danceTv = Utils.castView(view, R.id.dance_tv, "field 'danceTv'", TextView.class);
        view7f0800ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        // The danceRecommendTv field takes the view with id music_recommend_tv. The view with id
        // dance_recommend_tv is wired further down for clicks only and lands in no fragment field.
        view = Utils.findRequiredView(source, R.id.music_recommend_tv, "field 'danceRecommendTv' and method 'onViewClicked'");
        target.danceRecommendTv = Utils.castView(view, R.id.music_recommend_tv, "field 'danceRecommendTv'", TextView.class);
        view7f0805fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.accompaniment_tv, "field 'accompanimentTv' and method 'onViewClicked'");
        target.accompanimentTv = Utils.castView(view, R.id.accompaniment_tv, "field 'accompanimentTv'", TextView.class);
        view7f080017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.video_tv, "field 'videoTv' and method 'onViewClicked'");
        target.videoTv = Utils.castView(view, R.id.video_tv, "field 'videoTv'", TextView.class);
        view7f08080e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recycler5'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.people_tv, "field 'peopleTv' and method 'onViewClicked'");
        target.peopleTv = Utils.castView(view, R.id.people_tv, "field 'peopleTv'", TextView.class);
        view7f080659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler6 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recycler6'", RecyclerView.class);
        target.recycler6_2 = Utils.findRequiredViewAsType(source, R.id.recycler6_2, "field 'recycler6_2'", RecyclerView.class);
        target.recycler7 = Utils.findRequiredViewAsType(source, R.id.recycler7, "field 'recycler7'", RecyclerView.class);
        // The view with this id must be a SmartRefreshLayout. A plain layout with the same id
        // fails the type check and throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noBannerIv = Utils.findRequiredViewAsType(source, R.id.no_banner_iv, "field 'noBannerIv'", ImageView.class);
        target.noBannerCv = Utils.findRequiredViewAsType(source, R.id.no_banner_cv, "field 'noBannerCv'", CardView.class);
        target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner1'", com.youth.banner.Banner.class);
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", com.youth.banner.Banner.class);
        target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_home1, "field 'gg1'", LinearLayout.class);
        target.gg2 = Utils.findRequiredViewAsType(source, R.id.gg_home2, "field 'gg2'", LinearLayout.class);
        // For click-only bindings, findRequiredView still throws when the view is absent. No cast
        // is done because no fragment field receives the view.
        view = Utils.findRequiredView(source, R.id.saomiao_iv, "method 'onViewClicked'");
        view7f0806ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dance_recommend_tv, "method 'onViewClicked'");
        view7f0800ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call sees
        // null and throws instead of touching the fragment again.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here to drop the fragment's references to
        // the old view tree. A field added to the constructor needs a matching line here.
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

        // Each stored view is non-null here because the constructor would have thrown otherwise.
        // Detaching the listener drops the view's reference to it, and through it the reference to
        // the captured fragment.
        view7f080700.setOnClickListener(null);
        view7f080700 = null;
        view7f08060c.setOnClickListener(null);
        view7f08060c = null;
        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
        view7f0805fe.setOnClickListener(null);
        view7f0805fe = null;
        view7f080017.setOnClickListener(null);
        view7f080017 = null;
        view7f08080e.setOnClickListener(null);
        view7f08080e = null;
        view7f080659.setOnClickListener(null);
        view7f080659 = null;
        view7f0806ee.setOnClickListener(null);
        view7f0806ee = null;
        view7f0800ee.setOnClickListener(null);
        view7f0800ee = null;
    }
}
