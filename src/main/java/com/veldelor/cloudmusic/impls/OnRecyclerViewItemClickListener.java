/*
 * Single callback receiving the clicked View together with its int position.
 */
package com.veldelor.cloudmusic.impls;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
