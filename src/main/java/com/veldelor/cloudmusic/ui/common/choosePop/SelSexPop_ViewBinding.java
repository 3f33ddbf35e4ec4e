/*
 * Binds six views of a SelSexPop from a source view and clears them on unbind; no click listeners
 * are attached here, because row taps come through the adapter. Every lookup is required, so the
 * layout must contain all six ids with matching view types.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class SelSexPop_ViewBinding implements Unbinder {
    private SelSexPop target;

    public SelSexPop_ViewBinding(SelSexPop target) {
        this(target, target);
    }

    /**
     * A missing id or a view of another type throws in this constructor, before the popup uses any
     * field.
     */
    public SelSexPop_ViewBinding(SelSexPop target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.zidingyiLl = Utils.findRequiredViewAsType(source, R.id.zidingyi_ll, "field 'zidingyiLl'", LinearLayout.class);
        target.selIv = Utils.findRequiredViewAsType(source, R.id.sel_iv, "field 'selIv'", ImageView.class);
        target.selLl = Utils.findRequiredViewAsType(source, R.id.sel_ll, "field 'selLl'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelSexPop target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.recycler = null;
        target.zidingyiLl = null;
        target.selIv = null;
        target.selLl = null;
        target.ll = null;
    }
}
