/*
 * Callback that a VVholder calls when one of its registered child views is clicked, passing the
 * view, the stored position and the holder.
 */
package com.dorvanix.cloudmusic.adapter;

import android.view.View;

public interface RAdapterClickBack {
    public void onClickBack(View v,int position,VVholder holder);
}
