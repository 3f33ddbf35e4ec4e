/*
 * Looks up SetInfoActivity's views by id under a root view, stores them in the activity's fields,
 * and gives the six clickable views listeners that all forward to onViewClicked. unbind reverses
 * this by clearing the fields and removing the listeners, and it can succeed only once per
 * instance.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class SetInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private SetInfoActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners even after the
     * activity's fields are nulled.
     */
    private View viewIvHeader;

    private View viewLlNickname;

    private View viewLlBirth;

    private View viewLlSex;

    private View viewLlSign;

    private View viewLlBindPhone;

    public SetInfoActivity_ViewBinding(SetInfoActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout, and each view must already exist there.
        this(target, target.getWindow().getDecorView());
    }

    public SetInfoActivity_ViewBinding(final SetInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing or the view is not a
        // MyTitleView.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        // The view is found once and then cast, because the same instance is needed both for the
        // field and for the click listener.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        viewIvHeader = view;
        // The debouncing listener drops a repeat click that arrives before it has re-enabled
        // itself, so quick double taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
        target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
        viewLlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_birth, "field 'llBirth' and method 'onViewClicked'");
        target.llBirth = Utils.castView(view, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
        viewLlBirth = view;
        // ll_birth is wired like the others, and onViewClicked receives it too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        viewLlSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onViewClicked'");
        target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
        viewLlBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and then nulled first, so a second unbind throws instead of
        // clearing twice.
        SetInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the view references lets the activity stop holding its layout after unbinding.
        target.topTitle = null;
        target.ivHeader = null;
        target.tvId = null;
        target.tvNickname = null;
        target.llNickname = null;
        target.tvSex = null;
        target.llSex = null;
        target.tvBirth = null;
        target.llBirth = null;
        target.tvSign = null;
        target.llSign = null;
        target.tvBindPhone = null;
        target.llBindPhone = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listener.
        viewIvHeader.setOnClickListener(null);
        viewIvHeader = null;
        viewLlNickname.setOnClickListener(null);
        viewLlNickname = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlBirth.setOnClickListener(null);
        viewLlBirth = null;
        viewLlSign.setOnClickListener(null);
        viewLlSign = null;
        viewLlBindPhone.setOnClickListener(null);
        viewLlBindPhone = null;
    }
}
