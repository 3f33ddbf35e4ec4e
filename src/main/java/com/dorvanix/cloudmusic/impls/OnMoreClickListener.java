/*
 * Single-method callback that reports which item position's more action was clicked.
 */
package com.dorvanix.cloudmusic.impls;

public interface OnMoreClickListener {

    void onMoreClick(int postion);
}
