// Stand-in for XPopup (com.lxj:xpopup 1.8.x), impl.PartShadowPopupView: a dropdown that opens
// just below the view given to XPopup.Builder.atView, shading only what lies below it. Written from
// the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams hostParams(ViewGroup host) {
        FrameLayout.LayoutParams lp = super.hostParams(host);
        if (atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(anchor);
            host.getLocationInWindow(origin);
            lp.topMargin = Math.max(0, anchor[1] + atView.getHeight() - origin[1]);
        }
        return lp;
    }
}
