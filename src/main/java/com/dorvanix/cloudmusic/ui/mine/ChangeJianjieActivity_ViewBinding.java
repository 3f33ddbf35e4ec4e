/*
 * Butter Knife binder for ChangeJianjieActivity. It finds the title, text box and submit view in
 * the decor view or a given root view. Debounced submit clicks go to the no-argument
 * onViewClicked. unbind may run only once.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class ChangeJianjieActivity_ViewBinding implements Unbinder {
    private ChangeJianjieActivity target;

    /**
     * Kept so unbind can detach the submit listener.
     */
    private View sureTvView;

    public ChangeJianjieActivity_ViewBinding(ChangeJianjieActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeJianjieActivity_ViewBinding(final ChangeJianjieActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.jianjieEd = Utils.findRequiredViewAsType(source, R.id.jianjie_ed, "field 'jianjieEd'", EditText.class);
        // A missing sure_tv id or a non-TextView view throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeJianjieActivity target = this.target;
        // A second call throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.jianjieEd = null;
        target.sureTv = null;

        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
