// Stand-in for flexbox-layout (com.google.android:flexbox 1.0.0, the support-library line),
// FlexDirection. Written from the app's callers: setFlexDirection(FlexDirection.ROW).
package com.google.android.flexbox;

public class FlexDirection {

    /** Items run left to right along each line. */
    public static final int ROW = 0;
}
