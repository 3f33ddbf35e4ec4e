// Stand-in for flexbox-layout (com.google.android:flexbox 1.0.0, the support-library line),
// JustifyContent. Written from the app's callers: setJustifyContent(JustifyContent.FLEX_START).
package com.google.android.flexbox;

public class JustifyContent {

    /** Items are packed at the start of each line. */
    public static final int FLEX_START = 0;
}
