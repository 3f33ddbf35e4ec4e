/*
 * Connects a VideoDetailFragment to the views inside a source view and later disconnects it. The
 * constructor finds each view by id, casts it to the type of the matching fragment field and
 * stores it there. For six of the views it also installs a click listener that forwards to the
 * fragment's single onViewClicked method. Those six views are kept in private fields as well, so
 * unbind can remove their listeners after the fragment's fields are cleared. unbind may run only
 * once per binding.
 */
package com.dorvanix.cloudmusic.ui.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private VideoDetailFragment target;

    /**
     * Each of these six fields holds one clickable view found in the constructor. They are kept
     * here because unbind nulls the fragment's own fields before it detaches the listeners.
     */
    private View view7f080583;
    private View view7f08010c;
    private View view7f0800c8;
    private View view7f080594;
    private View view7f08014c;
    private View view7f080732;

    /**
     * Lookups run in order against source. The Utils helpers throw if a required id is absent or
     * the view has the wrong type, so the first bad view stops binding and leaves the earlier
     * fields already set on the fragment.
     */
    public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNum_tv, "field 'zanNumTv'", TextView.class);
        // Clickable views are found and cast in two separate steps because the uncast view is also
        // needed for the private field and for the listener.
        view = Utils.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
        target.likeLl = Utils.castView(view, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
        view7f080583 = view;
        // The debouncing base class ignores further clicks until a re-enable it posts to the view
        // has run, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so the fragment must tell the six
                // views apart by their id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
        target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
        view7f08010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
        target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
        view7f0800c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.liwu_ll, "field 'liwuLl' and method 'onViewClicked'");
        target.liwuLl = Utils.castView(view, R.id.liwu_ll, "field 'liwuLl'", LinearLayout.class);
        view7f080594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
        target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.focus_tv, "field 'focusTv' and method 'onViewClicked'");
        target.focusTv = Utils.castView(view, R.id.focus_tv, "field 'focusTv'", TextView.class);
        view7f08014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
        target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
        view7f080732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // gg1 is bound to gg_detail without a click listener, so unbind only needs to null it.
        target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_detail, "field 'gg1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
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

        // The anonymous listeners hold the fragment reference, so removing them stops views that
        // outlive this binding from still reaching the fragment.
        view7f080583.setOnClickListener(null);
        view7f080583 = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
        view7f0800c8.setOnClickListener(null);
        view7f0800c8 = null;
        view7f080594.setOnClickListener(null);
        view7f080594 = null;
        view7f08014c.setOnClickListener(null);
        view7f08014c = null;
        view7f080732.setOnClickListener(null);
        view7f080732 = null;
    }
}
