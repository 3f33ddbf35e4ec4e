/*
 * Maps an item and its position to the layout resource id that is inflated for its row.
 */
package com.dorvanix.cloudmusic.adapter;

public interface MultiTypeSupport<T> {
    int getLayoutId(T t, int position);
}
