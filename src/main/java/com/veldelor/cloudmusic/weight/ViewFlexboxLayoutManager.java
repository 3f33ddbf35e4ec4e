package com.veldelor.cloudmusic.weight;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * The flexbox layout manager the circle editor lays its mention chips out with (rows that wrap).
 */
public class ViewFlexboxLayoutManager extends FlexboxLayoutManager {

    public ViewFlexboxLayoutManager(Context context) {
        super(context);
    }
}
