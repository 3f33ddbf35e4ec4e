/*
 * Wires a DrawPop's views to its fields and sends clicks on eleven of them to the one
 * onViewClicked handler, then undoes that wiring in unbind. The two-argument constructor looks up
 * each id under the source root and stores the view in the matching DrawPop field. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. botLl,
 * signTypeTv and ll are only looked up and get no listener. unbind may run once after
 * construction: it clears the popup's fields first, then detaches every listener it attached.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class DrawPop_ViewBinding implements Unbinder {
    /**
     * The popup being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private DrawPop target;

    /**
     * The binder's own references to each view that got a click listener. unbind still needs them
     * after it has nulled the popup's fields, because it must remove those listeners.
     */
    private View view7f0805bc;
    private View view7f080640;
    private View view7f08072d;
    private View view7f0805f2;
    private View view7f0805f3;
    private View view7f0805f4;
    private View view7f0805f5;
    private View view7f0805f6;
    private View view7f0805f7;
    private View view7f0805f8;
    private View view7f080810;

    /**
     * Uses the popup itself as the lookup root, so every bound id must lie inside the popup's own
     * view tree.
     */
    public DrawPop_ViewBinding(DrawPop target) {
        this(target, target);
    }

    /**
     * findRequiredView throws if an id is missing from source, and castView throws if the view has
     * another type. A layout change therefore fails here at bind time rather than as a later
     * NullPointerException. The quoted strings only feed those error messages.
     */
    public DrawPop_ViewBinding(final DrawPop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.login_rl, "field 'loginRl' and method 'onViewClicked'");
        target.loginRl = Utils.castView(view, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
        view7f0805bc = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another debounced
        // click in the same frame, so a double tap does not run onViewClicked twice. Each listener
        // passes the clicked view, and the handler branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_rl, "field 'outRl' and method 'onViewClicked'");
        target.outRl = Utils.castView(view, R.id.out_rl, "field 'outRl'", RelativeLayout.class);
        view7f080640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // botLl and signTypeTv are bound without a listener; DrawPop only reads or changes them.
        target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
        target.signTypeTv = Utils.findRequiredViewAsType(source, R.id.signType_tv, "field 'signTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_rl, "field 'signRl' and method 'onViewClicked'");
        target.signRl = Utils.castView(view, R.id.sign_rl, "field 'signRl'", RelativeLayout.class);
        view7f08072d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seven more_ll rows all share the same handler, so onViewClicked must tell them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.more_ll1, "field 'moreLl1' and method 'onViewClicked'");
        target.moreLl1 = Utils.castView(view, R.id.more_ll1, "field 'moreLl1'", LinearLayout.class);
        view7f0805f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll2, "field 'moreLl2' and method 'onViewClicked'");
        target.moreLl2 = Utils.castView(view, R.id.more_ll2, "field 'moreLl2'", LinearLayout.class);
        view7f0805f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll3, "field 'moreLl3' and method 'onViewClicked'");
        target.moreLl3 = Utils.castView(view, R.id.more_ll3, "field 'moreLl3'", LinearLayout.class);
        view7f0805f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll4, "field 'moreLl4' and method 'onViewClicked'");
        target.moreLl4 = Utils.castView(view, R.id.more_ll4, "field 'moreLl4'", LinearLayout.class);
        view7f0805f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll5, "field 'moreLl5' and method 'onViewClicked'");
        target.moreLl5 = Utils.castView(view, R.id.more_ll5, "field 'moreLl5'", LinearLayout.class);
        view7f0805f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll6, "field 'moreLl6' and method 'onViewClicked'");
        target.moreLl6 = Utils.castView(view, R.id.more_ll6, "field 'moreLl6'", LinearLayout.class);
        view7f0805f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_ll7, "field 'moreLl7' and method 'onViewClicked'");
        target.moreLl7 = Utils.castView(view, R.id.more_ll7, "field 'moreLl7'", LinearLayout.class);
        view7f0805f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // This view is stored as a plain View with no cast, yet it forwards clicks like the
        // others.
        view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        target.view = view;
        view7f080810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DrawPop target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running on null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the popup holds no references to its views and must not touch them.
        target.loginRl = null;
        target.outRl = null;
        target.botLl = null;
        target.signTypeTv = null;
        target.signRl = null;
        target.moreLl1 = null;
        target.moreLl2 = null;
        target.moreLl3 = null;
        target.moreLl4 = null;
        target.moreLl5 = null;
        target.moreLl6 = null;
        target.moreLl7 = null;
        target.ll = null;
        target.view = null;

        // Each anonymous listener captured the final target parameter, so each one is removed here
        // to let go of the popup.
        view7f0805bc.setOnClickListener(null);
        view7f0805bc = null;
        view7f080640.setOnClickListener(null);
        view7f080640 = null;
        view7f08072d.setOnClickListener(null);
        view7f08072d = null;
        view7f0805f2.setOnClickListener(null);
        view7f0805f2 = null;
        view7f0805f3.setOnClickListener(null);
        view7f0805f3 = null;
        view7f0805f4.setOnClickListener(null);
        view7f0805f4 = null;
        view7f0805f5.setOnClickListener(null);
        view7f0805f5 = null;
        view7f0805f6.setOnClickListener(null);
        view7f0805f6 = null;
        view7f0805f7.setOnClickListener(null);
        view7f0805f7 = null;
        view7f0805f8.setOnClickListener(null);
        view7f0805f8 = null;
        view7f080810.setOnClickListener(null);
        view7f080810 = null;
    }
}
