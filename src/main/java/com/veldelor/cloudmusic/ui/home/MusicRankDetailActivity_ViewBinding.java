/*
 * Connects MusicRankDetailActivity's annotated fields to the views in its layout. It routes clicks
 * on the play, next, more and bar views to the activity's onViewClick. The constructor must run
 * after the layout is set, because every lookup is required and fails on a missing view id. unbind
 * reverses the binding and may run only once.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

/**
 * Keeps the four clickable views so unbind can detach their listeners after the fields are
 * cleared.
 */
public class MusicRankDetailActivity_ViewBinding implements Unbinder {
    private MusicRankDetailActivity target;

    private View playIvView;
    private View nextIvView;
    private View moreIvView;
    private View llView;

    @UiThread
    public MusicRankDetailActivity_ViewBinding(MusicRankDetailActivity target) {
        // Given only the activity, views are searched in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicRankDetailActivity_ViewBinding(final MusicRankDetailActivity target, View source) {
        this.target = target;

        View view;
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // Each clickable view is looked up once, cast into its field and kept for unbind. It then
        // gets a debounced listener that forwards to onViewClick.
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClick'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        playIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClick'");
        target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
        nextIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClick'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        moreIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClick'");
        target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
        llView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice.
        MusicRankDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataBtn = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.topTitle = null;
        target.listNoDataLay = null;
        target.iconIv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.playIv = null;
        target.nextIv = null;
        target.moreIv = null;
        target.ll = null;

        // Removing the listeners also releases the target captured by each anonymous listener.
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
