/*
 * Finds UpManageActivity's title bar, tab strip, pager and middle layout by id under a source
 * view, which defaults to the window's decor view; unbind sets them back to null and throws if it
 * is called a second time.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

public class UpManageActivity_ViewBinding implements Unbinder {
    private UpManageActivity target;

    public UpManageActivity_ViewBinding(UpManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpManageActivity_ViewBinding(UpManageActivity target, View source) {
        this.target = target;

        // The lookups are required: if an id is missing from the layout or has another view type,
        // binding fails at once and the message names the field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.midLl = Utils.findRequiredViewAsType(source, R.id.mid_ll, "field 'midLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.midLl = null;
    }
}
