/*
 * Callbacks for selecting a tab and for choosing the already selected tab again.
 */
package com.veldelor.cloudmusic.weight.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
