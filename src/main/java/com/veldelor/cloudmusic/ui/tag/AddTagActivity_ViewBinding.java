/*
 * Wires AddTagActivity's views by id: the pager and the add-tag text view, whose click calls
 * onViewClicked. unbind clears those fields and the listener, and may run only once per binding.
 */
package com.veldelor.cloudmusic.ui.tag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;

public class AddTagActivity_ViewBinding implements Unbinder {
    private AddTagActivity target;

    private View tvAddTagView;

    public AddTagActivity_ViewBinding(AddTagActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddTagActivity_ViewBinding(final AddTagActivity target, View source) {
        this.target = target;

        // findRequiredView and its typed form throw if the id is absent from the layout or the
        // view is of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
        target.tvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
        tvAddTagView = view;
        // The debouncing listener drops further taps until the main thread runs its re-enable
        // step, so one quick burst reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddTagActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvAddTag = null;

        tvAddTagView.setOnClickListener(null);
        tvAddTagView = null;
    }
}
