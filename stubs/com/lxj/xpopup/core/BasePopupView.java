// Stand-in for XPopup (com.lxj:xpopup 1.8.x), core.BasePopupView. Written from the app's callers
// (the popups under ui/common/choosePop): show() inflates getImplLayoutId() once, runs onCreate(),
// lays the popup over the activity's content view and runs onShow(); dismiss() removes it and runs
// onDismiss(). A tap on the shade outside the popup or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    /** Holds the implementation layout; its size is capped by getMaxWidth()/getMaxHeight(). */
    private final FrameLayout popupContainer;
    private Context builderContext;
    private boolean hasShadowBg = true;
    protected PopupPosition popupPosition;
    protected View atView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        popupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, getMaxHeight()));
            }
        };
        // Taps inside the popup stay there; taps on the shade around it dismiss.
        popupContainer.setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
    }

    private static int cap(int measureSpec, int max) {
        if (max <= 0 || MeasureSpec.getSize(measureSpec) <= max) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }

    /** Called by XPopup.Builder.asCustom with the builder's settings. */
    public void setup(Context context, PopupPosition popupPosition, boolean hasShadowBg, View atView) {
        this.builderContext = context;
        this.popupPosition = popupPosition;
        this.hasShadowBg = hasShadowBg;
        this.atView = atView;
    }

    protected abstract int getImplLayoutId();

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Inflates the implementation layout into the popup; runs once, before onCreate(). */
    protected void initPopupContent() {
        View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, false);
        popupContainer.addView(impl);
        addView(popupContainer, containerParams());
    }

    /** Where the popup sits inside the full-screen shade; each kind of popup places it. */
    protected abstract FrameLayout.LayoutParams containerParams();

    /** The shade's place in the host: the whole content view, except below an anchor. */
    protected FrameLayout.LayoutParams hostParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(builderContext != null ? builderContext : getContext());
        if (activity == null) {
            activity = findActivity(getContext());
        }
        ViewGroup host = (ViewGroup) activity.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? SHADOW_COLOR : 0);
        host.addView(this, hostParams(host));
        showing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
