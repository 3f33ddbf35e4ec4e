/*
 * Shows a bottom sheet with a cancel button that lists the given strings; the adapter highlights
 * the entry equal to chooseStr. Tapping a row passes that string to the listener set through
 * setChooseListen, if there is one, and then dismisses; cancel only dismisses. The sheet's height
 * is capped at 85% of the window height.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.cloudmusic.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

/**
 * 选择
 */
public class ChooseListPop extends BottomPopupView {


    RecyclerView recyclerView;
    Button btnCancel;
    /**
     * The list-taking constructors replace this with the caller's list itself, not a copy. The
     * one-argument constructor leaves it empty, so the sheet then shows no rows.
     */
    private ArrayList<String> data = new ArrayList<>();
    private ChoosePopAdapter adapter;
    /**
     * Stays null unless the three-argument constructor is used, and then no row is highlighted.
     */
    private String chooseStr;
    private Context mContext;

    public ChooseListPop(Context context) {
        super(context);
    }


    public ChooseListPop(Context context, ArrayList<String> data) {
        super(context);
        this.data = data;
    }

    public ChooseListPop(Context context, ArrayList<String> data, String str) {
        super(context);
        this.data = data;
        this.chooseStr = str;
    }

    /**
     * Optional; when none is set, a tap only dismisses.
     */
    private OnChooseListen chooseListen;

    public void setChooseListen(OnChooseListen chooseListen) {
        this.chooseListen = chooseListen;
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    protected int getMaxHeight() {
        // Example: on a window 2000 pixels high the sheet is at most 1700 pixels tall, and the
        // cast drops any fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recly_view);
        btnCancel = findViewById(R.id.btn_cancel);
        mContext = getContext();
        adapter = new ChoosePopAdapter(mContext, data, chooseStr);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chooseListen != null) {
                    // Looks up the position in data, the same list the adapter was built with.
                    chooseListen.setOnChoose(data.get(position));
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public interface OnChooseListen {
        void setOnChoose(String str);
    }

}
