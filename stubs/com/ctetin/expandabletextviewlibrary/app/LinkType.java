// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary 1.6.x, MZCretin), app.LinkType.
// Written from the app's callers: the link listener tells a "[text](content)" link by LinkType.SELF.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** A "[text](content)" link of the app's own: text is shown, content comes back as selfContent. */
    SELF
}
