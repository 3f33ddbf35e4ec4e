/*
 * Long-click callback that passes the pressed view together with its adapter position.
 */
package com.dorvanix.cloudmusic.impls;

import android.view.View;

public interface OnRecyclerViewItemLongClicListener {
    void onItemLongClick(View view, int position);
}
