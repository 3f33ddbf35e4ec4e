/*
 * Connects a SelPop to its layout. It looks up the title, content, cancel, confirm and ll views as
 * required and routes taps on cancel and confirm to onViewClicked through debouncing listeners. It
 * keeps both clickable views so that unbind can detach their listeners; unbind may run only once.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class SelPop_ViewBinding implements Unbinder {
    private SelPop target;

    private View cancelTvView;
    private View sureTvView;

    public SelPop_ViewBinding(SelPop target) {
        this(target, target);
    }

    /**
     * Each lookup throws during construction if the id is missing or the view has another type;
     * the description string names the field in that error.
     */
    public SelPop_ViewBinding(final SelPop target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap on confirm
        // sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.cancelTv = null;
        target.sureTv = null;
        target.ll = null;

        // Listeners are removed before the references are dropped, so later taps no longer reach
        // the unbound popup.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
