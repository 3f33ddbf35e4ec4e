/*
 * Maps an item and its position to the layout resource to inflate.
 */
package com.veldelor.cloudmusic.adapter;

public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
