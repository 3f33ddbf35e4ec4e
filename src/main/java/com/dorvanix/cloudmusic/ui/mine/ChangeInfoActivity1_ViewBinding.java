/*
 * Butter Knife binder for ChangeInfoActivity1. The constructor looks up each view id in a source
 * view, stores the view in the activity's matching field, and sends clicks on the avatar, gender
 * and submit views to onViewClicked along with the clicked view. unbind reverses this exactly
 * once, clearing the fields and detaching the three listeners.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class ChangeInfoActivity1_ViewBinding implements Unbinder {
    private ChangeInfoActivity1 target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View iconIvView;
    private View sexEdView;
    private View sureTvView;

    public ChangeInfoActivity1_ViewBinding(ChangeInfoActivity1 target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeInfoActivity1_ViewBinding(final ChangeInfoActivity1 target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws with the quoted description, so the
        // source view must hold every id listed here.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
        target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        iconIvView = view;
        // Repeat taps in quick succession are debounced into one call, and onViewClicked tells the
        // three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sex_ed, "field 'sexEd' and method 'onViewClicked'");
        target.sexEd = Utils.castView(view, R.id.sex_ed, "field 'sexEd'", TextView.class);
        sexEdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The jianjie views are bound but get no listener.
        target.jianjieEd = Utils.findRequiredViewAsType(source, R.id.jianjie_ed, "field 'jianjieEd'", EditText.class);
        target.jianjieLl = Utils.findRequiredViewAsType(source, R.id.jianjie_ll, "field 'jianjieLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangeInfoActivity1 target = this.target;
        // A second unbind throws; the target reference is dropped first, so this binder no longer
        // holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.iconIv = null;
        target.nameEd = null;
        target.sexEd = null;
        target.phoneEd = null;
        target.ll = null;
        target.sureTv = null;
        target.jianjieEd = null;
        target.jianjieLl = null;

        // Removing the listeners ends the anonymous classes' hold on the activity.
        iconIvView.setOnClickListener(null);
        iconIvView = null;
        sexEdView.setOnClickListener(null);
        sexEdView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
