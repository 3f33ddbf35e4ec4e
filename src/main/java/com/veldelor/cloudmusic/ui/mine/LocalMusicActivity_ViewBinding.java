/*
 * Binds LocalMusicActivity's view fields to its layout and sends clicks from four of those views
 * to onViewClicked. The constructor looks up each view by id and fails at once if one is missing
 * or has the wrong type. It keeps the four clickable views so unbind can detach their listeners.
 * unbind then clears every field and may run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

public class LocalMusicActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private LocalMusicActivity target;

    /**
     * The clickable views are kept apart from the target's fields so their listeners can still be
     * removed after those fields are nulled.
     */
    private View playIvView;
    private View nextIvView;
    private View moreIvView;
    private View llView;

    @UiThread
    public LocalMusicActivity_ViewBinding(LocalMusicActivity target) {
        // Searches from the window's decor view, so any id in the activity's whole view tree can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalMusicActivity_ViewBinding(final LocalMusicActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field description when the id is absent or the view has another
        // type, so a layout change fails at bind time rather than later with a null field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.midLl = Utils.findRequiredViewAsType(source, R.id.mid_ll, "field 'midLl'", LinearLayout.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // Play, next, more and the bar share one handler; onViewClicked tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        playIvView = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so rapid taps on
        // next do not send several commands.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
        target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
        nextIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        moreIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
        target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
        llView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalMusicActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.midLl = null;
        target.iconIv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.playIv = null;
        target.nextIv = null;
        target.moreIv = null;
        target.ll = null;

        // Removing each listener drops its reference to the former target.
        playIvView.setOnClickListener(null);
        playIvView = null;
        nextIvView.setOnClickListener(null);
        nextIvView = null;
        moreIvView.setOnClickListener(null);
        moreIvView = null;
        llView.setOnClickListener(null);
        llView = null;
    }
}
