// Stand-in for BigImageViewPager (cc.shinichi.library, 2.x): the listener the app implements, written from its callers.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
