/*
 * Binds InputCountPop's title, close icon, input box, confirm button and container to its fields,
 * and sends clicks on close_iv and sure_tv to onClick. The binder keeps its own references to
 * those two clickable views. That lets unbind detach their listeners after it has cleared the
 * popup's fields. A second unbind throws.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class InputCountPop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as cleared.
     */
    private InputCountPop target;

    private View view7f0800c3;
    private View view7f08076d;

    public InputCountPop_ViewBinding(InputCountPop target) {
        this(target, target);
    }

    /**
     * Each required lookup throws if its id is absent from source or is not of the stated type, so
     * a layout mismatch fails at bind time.
     */
    public InputCountPop_ViewBinding(final InputCountPop target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view7f0800c3 = view;
        // ButterKnife's debouncing listener ignores a second debounced click in the same frame.
        // Both buttons share onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        view7f08076d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InputCountPop target = this.target;
        // Guards against a repeated unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.closeIv = null;
        target.inputEd = null;
        target.sureTv = null;
        target.ll = null;

        // Removing the listeners drops their captured reference to the popup.
        view7f0800c3.setOnClickListener(null);
        view7f0800c3 = null;
        view7f08076d.setOnClickListener(null);
        view7f08076d = null;
    }
}
