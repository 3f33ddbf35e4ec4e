/*
 * Looks up the views of a TabsActivity's window by id, stores them in the activity's fields, and
 * sends clicks on the five tab rows to its onViewClicked; unbind undoes all of it. The constructor
 * must run after the activity's layout is set, because each required lookup fails when its id is
 * missing. The view7f fields keep the clickable rows so unbind can detach their listeners after
 * the activity's fields are cleared. A binding can be unbound only once.
 */
package com.dorvanix.cloudmusic.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class TabsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks a binding that has already been
     * unbound.
     */
    private TabsActivity target;

    /**
     * Each of these five holds one tab row that got a click listener, kept only so unbind can
     * remove it; the names do not follow row order, e.g. llOne ends up in view7f0900fd.
     */
    private View view7f0900f1;
    private View view7f090108;
    private View view7f090102;
    private View view7f0900fd;
    private View view7f0900fc;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole activity window.
     */
    public TabsActivity_ViewBinding(TabsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each tab follows the same pattern: icon, then label, then the row. The row is fetched once
     * and cast separately so the same view can both fill the field and receive the listener.
     */
    public TabsActivity_ViewBinding(final TabsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException quoting the field text if the id is
        // absent or the view has another type, so a layout change fails here rather than later.
        target.tabsFrame = Utils.findRequiredViewAsType(source, R.id.tabs_frame, "field 'tabsFrame'", FrameLayout.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        view7f0900fd = view;
        // The debouncing listener ignores a repeat click that comes before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked once; all five rows share
        // that one handler, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
        target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        view7f090102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'onViewClicked'");
        target.llFour = Utils.castView(view, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'onViewClicked'");
        target.llFive = Utils.castView(view, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        view7f0900f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target before nulling the field so the clearing below still has the activity.
        TabsActivity target = this.target;
        // A second call finds target null and throws, since the field is nulled before anything
        // else is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's fields stops it from keeping views of a torn-down layout.
        target.tabsFrame = null;
        target.ivOne = null;
        target.tvOne = null;
        target.llOne = null;
        target.ivTwo = null;
        target.tvTwo = null;
        target.llTwo = null;
        target.ivThree = null;
        target.tvThree = null;
        target.llThree = null;
        target.ivFour = null;
        target.tvFour = null;
        target.llFour = null;
        target.ivFive = null;
        target.tvFive = null;
        target.llFive = null;

        // The anonymous listeners capture target, so removing them keeps the rows from holding on
        // to the activity after unbinding.
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f090102.setOnClickListener(null);
        view7f090102 = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
    }
}
