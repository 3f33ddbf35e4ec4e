/*
 * Binds the views of RecentPlayActivity's layout into its fields and routes clicks on the play,
 * next, more and bar views to onViewClicked, each through a DebouncingOnClickListener. The
 * one-argument constructor binds against the activity's decor view. unbind clears every field and
 * listener and can run only once; a second call throws IllegalStateException.
 */
package com.veldelor.cloudmusic.ui.mine;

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

public class RecentPlayActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, which also marks this binding as cleared.
     */
    private RecentPlayActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the activity's
     * fields have been nulled.
     */
    private View playIvView;
    private View nextIvView;
    private View moreIvView;
    private View llView;

    @UiThread
    public RecentPlayActivity_ViewBinding(RecentPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecentPlayActivity_ViewBinding(final RecentPlayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        View view;
        // Each clickable view is found once, cast to its field's type, kept, and given a listener;
        // the same local variable is reused for all four views.
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        playIvView = view;
        // A DebouncingOnClickListener ignores a click that arrives right after another one was
        // dispatched, so quick double taps on play don't send two intents.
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
        // listNoDataLay is bound as a plain View, with no cast.
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentPlayActivity target = this.target;
        // A second unbind reaches this point with target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above fails on every later call.
        this.target = null;

        target.topTitle = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataBtn = null;
        target.reclyView = null;
        target.refreshLayout = null;
        target.iconIv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.playIv = null;
        target.nextIv = null;
        target.moreIv = null;
        target.ll = null;
        target.listNoDataLay = null;

        // Listeners are detached so the views no longer reference this binding, and through it the
        // activity.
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
