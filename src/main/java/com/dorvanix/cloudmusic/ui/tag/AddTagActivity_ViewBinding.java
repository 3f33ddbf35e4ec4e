/*
 * Connects AddTagActivity's views. It looks up viewPager and tv_add_tag under a root view, stores
 * them in the activity's fields, and sends tv_add_tag clicks to onViewClicked. unbind undoes all
 * of this and may run only once.
 */
package com.dorvanix.cloudmusic.ui.tag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class AddTagActivity_ViewBinding implements Unbinder {
    private AddTagActivity target;

    private View tvAddTagView;

    public AddTagActivity_ViewBinding(AddTagActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddTagActivity_ViewBinding(final AddTagActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // findRequiredView throws if the id is absent, naming both the field and the method in its
        // message.
        view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
        target.tvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
        tvAddTagView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap adds a
        // single tag.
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
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvAddTag = null;

        // The listener holds target, so clearing it lets go of the activity.
        tvAddTagView.setOnClickListener(null);
        tvAddTagView = null;
    }
}
