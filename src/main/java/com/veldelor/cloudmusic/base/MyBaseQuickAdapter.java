/*
 * Abstract base for BaseQuickAdapter list adapters that holds shared state for subclasses: a
 * chosen id, a position, a long timestamp, and two optional listeners for delete and refresh
 * clicks. Callers fill these in through the setters, and subclasses read the protected listener
 * fields when they bind or handle item views.
 */
package com.veldelor.cloudmusic.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Both start at -1 and keep that value until a setter is called; the setters accept any int
     * without checks.
     */
    public int chooseId = -1;
    public int postion = -1;

    public long getSysTimeLong() {
        return sysTimeLong;
    }

    public void setSysTimeLong(long sysTimeLong) {
        this.sysTimeLong = sysTimeLong;
    }

    public long sysTimeLong;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getChooseId() {

        return chooseId;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    /**
     * This stays null until setOnDeleteClickListener is called, so subclasses must check it before
     * invoking it; the same holds for refeshClickLister.
     */
    protected MyBaseQuickAdapter.OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(MyBaseQuickAdapter.OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    protected OnRefeshClickLister refeshClickLister;

    public void setRefeshClickLister(OnRefeshClickLister refeshClickLister) {
        this.refeshClickLister = refeshClickLister;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int pos);

    }

    public interface OnRefeshClickLister {

        void onRefreshClick();
    }
}
