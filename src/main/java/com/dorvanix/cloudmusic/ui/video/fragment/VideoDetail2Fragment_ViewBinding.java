/*
 * Binds child views of a root view to fields of a VideoDetail2Fragment and sends clicks from six
 * of them to the fragment's one onViewClicked(View) handler. The constructor looks up each view by
 * resource id, stores it in the fragment, and keeps each clickable view in a private field so its
 * listener can be removed later. unbind undoes this: it nulls the fragment's fields, detaches
 * every listener and clears the stored views. A binding can be unbound only once; a second call
 * throws.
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

public class VideoDetail2Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * unbound.
     */
    private VideoDetail2Fragment target;

    /**
     * These six fields hold the views that got click listeners, so unbind can detach each
     * listener. They stay set from the constructor until unbind.
     */
    private View view2131231006;
    private View view2131231000;
    private View view2131230969;
    private View view2131231003;
    private View view2131230991;
    private View view2131230885;

    /**
     * Each lookup throws if the id is missing under source or the view has the wrong type, and the
     * quoted description goes into that error. Binding therefore fails as a whole rather than
     * leaving some fragment fields null.
     */
    public VideoDetail2Fragment_ViewBinding(final VideoDetail2Fragment target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNum_tv, "field 'zanNumTv'", TextView.class);
        // For clickable views the lookup returns a plain View first, so the same object can be
        // cast into the fragment field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
        target.likeLl = Utils.castView(view, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
        view2131231006 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // pending reset, so a fast double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners pass the clicked view to the same handler, so the fragment has
                // to tell them apart by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
        target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
        view2131231000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // collectIv is bound without a listener; only the enclosing collect_ll view reacts to
        // clicks.
        target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
        target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.liwu_ll, "field 'liwuLl' and method 'onViewClicked'");
        target.liwuLl = Utils.castView(view, R.id.liwu_ll, "field 'liwuLl'", LinearLayout.class);
        view2131231003 = view;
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
        view2131230991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
        target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
        view2131230885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // gg1 is bound to the view with id gg_detail and gets no click listener.
        target.gg1 = Utils.findRequiredViewAsType(source, R.id.gg_detail, "field 'gg1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated call sees null and throws instead of clearing the fields twice.
        VideoDetail2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views it no longer owns after
        // unbind.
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

        // Each listener holds a reference to the fragment through target, so removing the
        // listeners stops the views from keeping the fragment reachable.
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131230885.setOnClickListener(null);
        view2131230885 = null;
    }
}
