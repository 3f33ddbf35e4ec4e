/*
 * Callback through which a VVholder reports a click on a view, with its bound position.
 */
package com.veldelor.cloudmusic.adapter;

import android.view.View;

public interface RAdapterClickBack {

    void onClickBack(View view, int position,VVholder holder);
}
