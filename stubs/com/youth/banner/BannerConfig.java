// Stand-in for Banner (com.youth.banner:banner 1.4.10), BannerConfig. Written from the app's callers,
// which also pass the literals 1 (circle indicator) and 6 (centred indicator).
package com.youth.banner;

public class BannerConfig {
    /** Banner style: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: a row of dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
