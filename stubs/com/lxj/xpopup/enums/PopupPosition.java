// Stand-in for XPopup (com.lxj:xpopup 1.8.x), enums.PopupPosition. Written from the app's callers.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right, Bottom
}
