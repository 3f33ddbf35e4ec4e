// Stand-in for XPopup (com.lxj:xpopup 1.8.x), XPopup and its Builder. Written from the app's
// callers: new XPopup.Builder(context).popupPosition(..).hasStatusBarShadow(..).asCustom(pop).show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final Context context;
        private PopupPosition popupPosition;
        private boolean hasShadowBg = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupPosition(PopupPosition position) {
            this.popupPosition = position;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** The popup covers the activity's content view only, so the status bar is never shaded. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        /** No soft keyboard covers the popup here, so there is nothing to move it above. */
        public Builder moveUpToKeyboard(Boolean moveUpToKeyboard) {
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** Hands the settings to the popup; the caller then calls show() on it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(context, popupPosition, hasShadowBg, atView);
            return popupView;
        }
    }
}
