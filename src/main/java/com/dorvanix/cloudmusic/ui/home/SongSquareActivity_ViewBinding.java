/*
 * Binds SongSquareActivity's view fields and its click handling: each field is looked up by id
 * under a root view, checked and cast to its declared type, and five clickable views get a
 * debounced listener that forwards the clicked view to target.onViewClicked. References to those
 * five views are kept so unbind can remove the listeners, and unbind also nulls every bound field.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

public class SongSquareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first, so a second unbind call throws.
     */
    private SongSquareActivity target;

    /**
     * Clickable views are held only so unbind can detach their listeners; there is one per view
     * that forwards to onViewClicked.
     */
    private View view7f08066f;
    private View view7f08060f;
    private View view7f0805f1;
    private View view7f080595;
    private View view7f080700;

    public SongSquareActivity_ViewBinding(SongSquareActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SongSquareActivity_ViewBinding(final SongSquareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, rather than leaving the field null.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // Views that are also click targets are found and cast in two steps, because the raw View
        // is also kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        view7f08066f = view;
        // DebouncingOnClickListener drops a click that comes in quick succession while an earlier
        // click is still being handled, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on; onViewClicked switches on its id to pick the action.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
        target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
        view7f08060f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        view7f0805f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
        target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
        view7f080595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_fl, "field 'searchFl' and method 'onViewClicked'");
        target.searchFl = Utils.castView(view, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
        view7f080700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SongSquareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so they no longer point at the layout after unbind.
        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.iconIv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.playIv = null;
        target.nextIv = null;
        target.moreIv = null;
        target.ll = null;
        target.searchFl = null;

        // Removing each listener drops the reference to target that the view held through its
        // anonymous listener.
        view7f08066f.setOnClickListener(null);
        view7f08066f = null;
        view7f08060f.setOnClickListener(null);
        view7f08060f = null;
        view7f0805f1.setOnClickListener(null);
        view7f0805f1 = null;
        view7f080595.setOnClickListener(null);
        view7f080595 = null;
        view7f080700.setOnClickListener(null);
        view7f080700 = null;
    }
}
