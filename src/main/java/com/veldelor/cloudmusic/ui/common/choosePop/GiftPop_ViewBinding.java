/*
 * Binds GiftPop's balance text, three RecyclerViews, confirm button and container to its fields,
 * and sends clicks on sure_tv, recharge_ll and chinese_ll to onViewClicked. recharge_ll and
 * chinese_ll get a listener but no field, so only the binder's own references let unbind reach
 * them. unbind clears the fields, then detaches the three listeners, and throws if it is called a
 * second time.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class GiftPop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is caught.
     */
    private GiftPop target;

    /**
     * References to the three views given listeners, kept so unbind can detach them.
     */
    private View view7f08076d;
    private View view7f0806ae;
    private View view7f0800b3;

    public GiftPop_ViewBinding(GiftPop target) {
        this(target, target);
    }

    public GiftPop_ViewBinding(final GiftPop target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if its id is missing from the layout or has a different
        // type.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        view7f08076d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
        // Only a listener is attached here; GiftPop has no field for this view.
        view = Utils.findRequiredView(source, R.id.recharge_ll, "method 'onViewClicked'");
        view7f0806ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chinese_ll, "method 'onViewClicked'");
        view7f0800b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiftPop target = this.target;
        // Throws on a second call, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyTv = null;
        target.recycler = null;
        target.recycler1 = null;
        target.recycler2 = null;
        target.sureTv = null;
        target.fragmetGoodStand = null;

        // The listeners captured the final target, so removing them releases the popup.
        view7f08076d.setOnClickListener(null);
        view7f08076d = null;
        view7f0806ae.setOnClickListener(null);
        view7f0806ae = null;
        view7f0800b3.setOnClickListener(null);
        view7f0800b3 = null;
    }
}
