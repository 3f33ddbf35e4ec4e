/*
 * Binds a SelCardTypePop's recycler and title views from a source view and clears them again on
 * unbind. Both lookups use findRequiredViewAsType, so a missing id or a view of the wrong type
 * fails during construction. unbind may run only once; a second call throws IllegalStateException.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class SelCardTypePop_ViewBinding implements Unbinder {
    private SelCardTypePop target;

    /**
     * Uses the popup itself as the root view to search.
     */
    public SelCardTypePop_ViewBinding(SelCardTypePop target) {
        this(target, target);
    }

    public SelCardTypePop_ViewBinding(SelCardTypePop target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SelCardTypePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTv = null;
    }
}
