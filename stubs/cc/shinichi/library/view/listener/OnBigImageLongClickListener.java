// Stand-in for BigImageViewPager (cc.shinichi.library, 2.x): the listener the app implements, written from its callers.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageLongClickListener {
    boolean onLongClick(View view, int position);
}
