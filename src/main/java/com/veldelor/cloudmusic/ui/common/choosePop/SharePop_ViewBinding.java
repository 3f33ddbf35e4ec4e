/*
 * Connects SharePop's fields to the views of its layout and routes clicks on the share, ranking,
 * report and cancel views to SharePop.onViewClicked. The constructor looks up each id in the
 * source view and casts it to the field's type. For clickable views, it also keeps the view in a
 * private field so unbind can later remove the listener. unbind nulls every view field on the
 * popup, detaches all eight listeners, and may run only once.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

/**
 * 分享弹框的控件绑定
 */

public class SharePop_ViewBinding implements Unbinder {
    /**
     * The popup whose fields are filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private SharePop target;

    /**
     * Clickable views, kept only so unbind can clear their listeners.
     */
    private View view7f080831;
    private View view7f08069e;
    private View view7f08069f;
    private View view7f0806a0;
    private View view7f080827;
    private View view7f080643;
    private View view7f0801f7;
    private View view7f08009b;

    /**
     * Uses the popup itself as the view to search, which fits because the popup is a view holding
     * its own layout.
     */
    public SharePop_ViewBinding(SharePop target) {
        this(target, target);
    }

    public SharePop_ViewBinding(final SharePop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing, so a layout without this view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
        target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
        view7f080831 = view;
        // The debouncing listener ignores further clicks until the pending one has been handled,
        // so a quick double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pyq_ll, "field 'pyqLl' and method 'onViewClicked'");
        target.pyqLl = Utils.castView(view, R.id.pyq_ll, "field 'pyqLl'", LinearLayout.class);
        view7f08069e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a click listener, like botLl, fragmetGoodStand and line below.
        target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onViewClicked'");
        target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
        view7f08069f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qzone_ll, "field 'qzoneLl' and method 'onViewClicked'");
        target.qzoneLl = Utils.castView(view, R.id.qzone_ll, "field 'qzoneLl'", LinearLayout.class);
        view7f0806a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'onViewClicked'");
        target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
        view7f080827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paihang_ll, "field 'paihangLl' and method 'onViewClicked'");
        target.paihangLl = Utils.castView(view, R.id.paihang_ll, "field 'paihangLl'", LinearLayout.class);
        view7f080643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jubao_ll, "field 'jubaoLl' and method 'onViewClicked'");
        target.jubaoLl = Utils.castView(view, R.id.jubao_ll, "field 'jubaoLl'", LinearLayout.class);
        view7f0801f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
        target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
        // Kept as a plain View, since onCreate only changes its visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SharePop target = this.target;
        // A second call finds target already null and throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxLl = null;
        target.pyqLl = null;
        target.collectIv = null;
        target.qqLl = null;
        target.qzoneLl = null;
        target.weiboLl = null;
        target.paihangLl = null;
        target.jubaoLl = null;
        target.botLl = null;
        target.fragmetGoodStand = null;
        target.line = null;
        target.cancelTv = null;

        // Removing the listeners drops their references to the popup captured through target.
        view7f080831.setOnClickListener(null);
        view7f080831 = null;
        view7f08069e.setOnClickListener(null);
        view7f08069e = null;
        view7f08069f.setOnClickListener(null);
        view7f08069f = null;
        view7f0806a0.setOnClickListener(null);
        view7f0806a0 = null;
        view7f080827.setOnClickListener(null);
        view7f080827 = null;
        view7f080643.setOnClickListener(null);
        view7f080643 = null;
        view7f0801f7.setOnClickListener(null);
        view7f0801f7 = null;
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
    }
}
