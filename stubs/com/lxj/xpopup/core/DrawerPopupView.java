// Stand-in for XPopup (com.lxj:xpopup 1.8.x), core.DrawerPopupView: a full-height panel at the left
// edge, or at the right one with popupPosition(PopupPosition.Right). Written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerParams() {
        int gravity = popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
    }
}
