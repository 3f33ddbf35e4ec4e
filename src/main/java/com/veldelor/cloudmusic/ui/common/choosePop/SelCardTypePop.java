/*
 * Shows the given strings in a vertical list inside a bottom popup. Tapping a row sends that
 * string through an RxManager and dismisses the popup. The list passed to the constructor is
 * shared with the adapter, so a row's position indexes the same list.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.adapter.SelCardTypeAdapter;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.List;

/**
 * Bottom list of bank card types. The picked type is posted under "selCardType" and the popup
 * closes.
 */
public class SelCardTypePop extends BottomPopupView {

    RecyclerView recyclerView;
    TextView titleTv;
    private List<String> list;
    /**
     * Each popup creates its own RxManager, which the click handler uses to post the choice.
     */
    private RxManager rxManager = new RxManager();

    public SelCardTypePop(Activity activity, List<String> list) {
        super(activity);
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sel_card_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills recyclerView and titleTv from the popup's view. This must run before they are used
        // on the next lines, or they are still null.
        ButterKnife.bind(this);
        // The title is a fixed prompt, not taken from the caller.
        titleTv.setText("请选择");
        SelCardTypeAdapter adapter = new SelCardTypeAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows. For example, tapping the third
                // row posts list.get(2), and the popup then dismisses itself.
                rxManager.post("selCardType", list.get(position));
                dismiss();
            }
        });
    }
}
