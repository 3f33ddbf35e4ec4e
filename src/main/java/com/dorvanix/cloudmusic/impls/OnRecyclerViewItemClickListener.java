/*
 * Click callback that passes the clicked view together with its adapter position.
 */
package com.dorvanix.cloudmusic.impls;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
