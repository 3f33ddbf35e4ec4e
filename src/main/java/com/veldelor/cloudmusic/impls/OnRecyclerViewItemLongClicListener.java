/*
 * Single callback receiving the long-pressed View together with its int position.
 */
package com.veldelor.cloudmusic.impls;

import android.view.View;

public interface OnRecyclerViewItemLongClicListener {
    void onItemLongClick(View view, int position);
}
