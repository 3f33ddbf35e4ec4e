/*
 * Builds its children in the constructor, so every public field and setter works as soon as the
 * view exists, including when it is inflated from XML. The click handlers read the listener fields
 * at tap time, so listeners can be set or replaced at any point. setBgColor keeps the bar, its
 * three texts and the hosting window's status bar in one colour scheme.
 */
package com.veldelor.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar, built in code: a back button on the left (iv_left inside the tappable relative), the
 * title in the middle and an optional text or icon button on the right (iv_right, hidden until it
 * gets a text or a background). iv_left, iv_right and relative all sit in RelativeLayouts, so
 * callers can resize them through RelativeLayout.LayoutParams. Without a LeftBtnListener the back
 * button finishes the activity.
 */
public class MyTitleView extends RelativeLayout {

    public interface LeftBtnListener {
        void onLeftBtnClick();
    }

    public interface RightBtnListener {
        void onRightBtnClick();
    }

    /**
     * A 48dp square touch area around iv_left; setLeftButtonVisibility hides this whole area, not
     * only the icon.
     */
    public RelativeLayout relative;
    public TextView iv_left;
    public TextView iv_right;
    private TextView titleTv;

    private LeftBtnListener leftBtnListener;
    private RightBtnListener rightBtnListener;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));

        relative = new RelativeLayout(context);
        LayoutParams relativeParams = new LayoutParams(dp(48), dp(48));
        relativeParams.addRule(ALIGN_PARENT_LEFT);
        relativeParams.addRule(CENTER_VERTICAL);
        addView(relative, relativeParams);

        iv_left = new TextView(context);
        iv_left.setGravity(Gravity.CENTER);
        iv_left.setTextColor(Color.parseColor("#333333"));
        iv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // iv_left is only 20dp square, so taps around it land on the larger relative. Text from
        // setLeftTxt must fit in 20dp unless the caller enlarges these params.
        LayoutParams leftParams = new LayoutParams(dp(20), dp(20));
        leftParams.addRule(CENTER_IN_PARENT);
        relative.addView(iv_left, leftParams);

        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        // Long titles stay on one line of at most 220dp and end in an ellipsis.
        titleTv.setMaxWidth(dp(220));
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar rather than between the buttons, so it stays in
        // the middle whether or not the right button shows.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTv, titleParams);

        iv_right = new TextView(context);
        iv_right.setGravity(Gravity.CENTER);
        iv_right.setTextColor(Color.parseColor("#333333"));
        iv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Stays hidden until setRightText or setRightBackGround makes it visible.
        iv_right.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp(20), dp(20));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = dp(15);
        addView(iv_right, rightParams);

        // With no LeftBtnListener, the back action finishes the activity behind this view's
        // context; if no activity is found, the tap does nothing.
        OnClickListener leftClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftBtnClick();
                } else {
                    Activity activity = findActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        };
        // Both get the handler because setting a click listener makes iv_left clickable, so it
        // takes its own taps instead of passing them to relative.
        relative.setOnClickListener(leftClick);
        iv_left.setOnClickListener(leftClick);
        // Without a RightBtnListener, a tap on the right button does nothing.
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightBtnClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setLeftBtnListener(LeftBtnListener listener) {
        this.leftBtnListener = listener;
    }

    public void setRightBtnListener(RightBtnListener listener) {
        this.rightBtnListener = listener;
    }

    public void setLeftButtonVisibility(int visibility) {
        relative.setVisibility(visibility);
    }

    public void setLeftBackGround(int drawableRes) {
        iv_left.setBackgroundResource(drawableRes);
    }

    public void setLeftTxt(String text) {
        iv_left.setText(text);
    }

    /**
     * The button becomes visible even for null or empty text.
     */
    public void setRightText(String text) {
        iv_right.setText(text);
        iv_right.setVisibility(VISIBLE);
    }

    /**
     * Only the text size changes; the 20dp box does not grow with it.
     */
    public void setRightSize(float sp) {
        iv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightBackGround(int drawableRes) {
        iv_right.setBackgroundResource(drawableRes);
        iv_right.setVisibility(VISIBLE);
    }

    /**
     * Colours the bar and the activity's status bar. Styles 6 and 7 are see-through bars over a
     * picture or coloured header (6 with white text, 7 with dark text); the others (2, 3, 9...) are
     * white bars with dark text.
     */
    public void setBgColor(int style, Activity activity) {
        int background;
        int textColor;
        // For example, style 6 gives a transparent bar with white text, while style 2 or any
        // unlisted number falls through to the white bar with #333333 text.
        switch (style) {
            case 6:
                background = Color.TRANSPARENT;
                textColor = Color.WHITE;
                break;
            case 7:
                background = Color.TRANSPARENT;
                textColor = Color.parseColor("#333333");
                break;
            default:
                background = Color.WHITE;
                textColor = Color.parseColor("#333333");
                break;
        }
        setBackgroundColor(background);
        titleTv.setTextColor(textColor);
        iv_left.setTextColor(textColor);
        iv_right.setTextColor(textColor);
        // The status bar colour can be set from API 21 on, so on older versions only the bar
        // itself changes.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(background);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status icons. It is cleared for
                // white text (style 6) and set otherwise, and the other bits read from the decor
                // view are kept.
                if (textColor == Color.WHITE) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        // Walks down the ContextWrapper base contexts, such as a theme wrapper, until it meets an
        // Activity; an Application context ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 20dp at density 1.5 gives 30.5 and so 30px, and 48dp at
        // density 2.75 gives 132.5 and so 132px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
