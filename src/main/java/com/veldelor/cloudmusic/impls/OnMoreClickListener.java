/*
 * Single callback that receives only the int position of the item clicked.
 */
package com.veldelor.cloudmusic.impls;

public interface OnMoreClickListener {
    void onMoreClick(int position);
}
