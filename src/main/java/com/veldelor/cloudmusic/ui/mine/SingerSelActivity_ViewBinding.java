/*
 * Links SingerSelActivity's view fields to views found by id under a source view and sends taps on
 * btn_search to onViewClicked. The one-argument constructor uses the window's decor view as that
 * source. unbind clears the same fields and removes the click listener. It throws on a second
 * call, because the first call sets target to null.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerSelActivity_ViewBinding implements Unbinder {
    private SingerSelActivity target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View btnSearchClickView;

    public SingerSelActivity_ViewBinding(SingerSelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SingerSelActivity_ViewBinding(final SingerSelActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, and the
        // message names the field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
        target.etScreenSearch = Utils.findRequiredViewAsType(source, R.id.et_screen_search, "field 'etScreenSearch'", EditText.class);
        // One lookup serves both the btnSearch field and the click binding, so both names appear
        // in the failure message.
        View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        btnSearchClickView = view;
        // The debouncing listener suppresses rapid repeated taps, so one burst of taps runs the
        // search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SingerSelActivity target = this.target;
        // A second unbind is refused, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataBtn = null;
        target.reclyView = null;
        target.refreshLayout = null;
        target.listNoDataLay = null;
        target.backBtn = null;
        target.etScreenSearch = null;
        target.btnSearch = null;
        target.searchLl = null;

        btnSearchClickView.setOnClickListener(null);
        btnSearchClickView = null;
    }
}
