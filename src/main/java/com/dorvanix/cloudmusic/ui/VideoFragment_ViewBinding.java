/*
 * Fills VideoFragment's view fields from a given root view and routes clicks on its more, search
 * and rank views to onViewClicked. unbind clears the fields, detaches those three listeners, and
 * may run only once. Each required lookup throws if its id is missing from the layout or has the
 * wrong type.
 */
package com.dorvanix.cloudmusic.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private VideoFragment target;

    /**
     * These hold the three clickable views only so unbind can remove their listeners.
     */
    private View view7f09038d;
    private View view7f09024d;
    private View view7f09028f;

    /**
     * There is only a root-view constructor, so the caller must pass the fragment's inflated view,
     * as onCreateView does.
     */
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        // viewTop is fetched as a plain View with no cast, so any view type with that id is
        // accepted.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.search_fl, "field 'search_fl' and method 'onViewClicked'");
        target.search_fl = Utils.castView(view, R.id.search_fl, "field 'search_fl'", FrameLayout.class);
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rank_iv clicks go to the same shared handler, which tells sources apart by view id.
        view = Utils.findRequiredView(source, R.id.rank_iv, "field 'rankIv' and method 'onViewClicked'");
        target.rankIv = Utils.castView(view, R.id.rank_iv, "field 'rankIv'", ImageView.class);
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewTop = null;
        target.moreIv = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.search_fl = null;
        target.rankIv = null;

        // Removing the listeners drops their captured reference to the fragment.
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
    }
}
