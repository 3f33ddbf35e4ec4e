/*
 * Binds the activity's views in ButterKnife style: the constructor looks up nine views by id and
 * assigns them to the activity's fields, and gives six of them debouncing click listeners that
 * forward to onViewClick. unbind reverses this, nulling the fields and removing the listeners, and
 * may be called only once.
 */
package com.veldelor.cloudmusic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class JiaShiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private JiaShiActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View closeIvView;
    private View likeIvView;
    private View sunxuIvView;
    private View shangIvView;
    private View playIvView;
    private View xiaIvView;

    public JiaShiActivity_ViewBinding(JiaShiActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public JiaShiActivity_ViewBinding(final JiaShiActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description if the id is missing or the view has
        // the wrong type.
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClick'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the first one to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'onViewClick'");
        target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
        likeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sunxu_iv, "field 'sunxuIv' and method 'onViewClick'");
        target.sunxuIv = Utils.castView(view, R.id.sunxu_iv, "field 'sunxuIv'", ImageView.class);
        sunxuIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shang_iv, "field 'shangIv' and method 'onViewClick'");
        target.shangIv = Utils.castView(view, R.id.shang_iv, "field 'shangIv'", ImageView.class);
        shangIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClick'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        playIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xia_iv, "field 'xiaIv' and method 'onViewClick'");
        target.xiaIv = Utils.castView(view, R.id.xia_iv, "field 'xiaIv'", ImageView.class);
        xiaIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The two labels are looked up but get no click listener.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.sangerTv = Utils.findRequiredViewAsType(source, R.id.sanger_tv, "field 'sangerTv'", TextView.class);
    }

    @Override
    public void unbind() {
        JiaShiActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected along with the activity.
        target.bgIv = null;
        target.closeIv = null;
        target.likeIv = null;
        target.sunxuIv = null;
        target.shangIv = null;
        target.playIv = null;
        target.xiaIv = null;
        target.nameTv = null;
        target.sangerTv = null;

        // Removing the listeners drops their references to the activity.
        closeIvView.setOnClickListener(null);
        closeIvView = null;
        likeIvView.setOnClickListener(null);
        likeIvView = null;
        sunxuIvView.setOnClickListener(null);
        sunxuIvView = null;
        shangIvView.setOnClickListener(null);
        shangIvView = null;
        playIvView.setOnClickListener(null);
        playIvView = null;
        xiaIvView.setOnClickListener(null);
        xiaIvView = null;
    }
}
