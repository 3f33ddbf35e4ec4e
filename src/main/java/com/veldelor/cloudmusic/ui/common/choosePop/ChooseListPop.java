/*
 * Bottom sheet that lists strings and can highlight a current choice. A tap hands the string to
 * the registered OnChooseListen and closes the sheet, while the cancel button only closes it.
 * Views are looked up with findViewById in onCreate, and the height is capped at 85 percent of the
 * window.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.veldelor.cloudmusic.R;

import java.util.ArrayList;

public class ChooseListPop extends BottomPopupView {
    private ChoosePopAdapter adapter;
    RecyclerView recyclerView;
    Button btnCancel;
    /**
     * Empty list for the context-only constructor; the other constructors store the caller's list
     * itself.
     */
    private ArrayList<String> data = new ArrayList<>();
    private Context mContext;
    private OnChooseListen chooseListen;
    /**
     * Passed to the adapter to colour the matching row; when null, no row is highlighted.
     */
    private String chooseStr;

    public ChooseListPop(@NonNull Context context) {
        super(context);
    }

    public ChooseListPop(@NonNull Context context, ArrayList<String> data) {
        super(context);
        this.data = data;
    }

    public ChooseListPop(@NonNull Context context, ArrayList<String> data, String chooseStr) {
        super(context);
        this.data = data;
        this.chooseStr = chooseStr;
    }

    /**
     * Can be set any time before a tap; without a listener a tap only dismisses.
     */
    public void setChooseListen(OnChooseListen chooseListen) {
        this.chooseListen = chooseListen;
    }

    protected void initPopupContent() {
        super.initPopupContent();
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
                    // Reads from data by position, which is the same list handed to the adapter.
                    chooseListen.setOnChoose(data.get(position));
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //添加按钮取消事件
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //完全可见执行
    @Override
    protected void onShow() {
        super.onShow();
    }

    //完全消失执行
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        // A 2000-pixel window height caps the sheet at 1700 pixels, with the float result
        // truncated toward zero.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Callback that receives the tapped string.
     */
    public interface OnChooseListen {
        void setOnChoose(String chooseStr);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }
}
