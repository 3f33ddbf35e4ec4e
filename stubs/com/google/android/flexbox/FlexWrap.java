// Stand-in for flexbox-layout (com.google.android:flexbox 1.0.0, the support-library line), FlexWrap.
// Written from the app's callers: setFlexWrap(FlexWrap.WRAP) on its FlexboxLayoutManager.
package com.google.android.flexbox;

public class FlexWrap {

    /** Items that do not fit on the current line start a new one. */
    public static final int WRAP = 1;
}
