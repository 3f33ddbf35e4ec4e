/*
 * ButterKnife binding for MusicListYizhiPop1, built the same way as MusicListPop's: four required
 * view lookups into the popup's fields and a debounced cancel_tv listener. That listener calls
 * onViewClicked, which here also starts the download-rights check. The lookups throw when an id is
 * missing from the popup's view tree.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class MusicListYizhiPop1_ViewBinding implements Unbinder {
    private MusicListYizhiPop1 target;

    private View cancelTvView;

    public MusicListYizhiPop1_ViewBinding(MusicListYizhiPop1 target) {
        // The popup is itself the root view searched for the ids.
        this(target, target);
    }

    public MusicListYizhiPop1_ViewBinding(final MusicListYizhiPop1 target, View source) {
        this.target = target;

        View view;
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // The debounced listener ignores a tap that arrives right after another has been handled,
        // so a quick double tap does not send two download-info requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MusicListYizhiPop1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numTv = null;
        target.recycler = null;
        target.cancelTv = null;
        target.fragmetGoodStand = null;

        // The stored view lets the listener be removed even though target.cancelTv is already
        // null.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
