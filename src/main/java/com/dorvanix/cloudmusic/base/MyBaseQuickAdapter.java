/*
 * Abstract base for BaseQuickAdapter list adapters that adds shared mutable state, namely a chosen
 * id, a position and a system time value, each exposed through plain getters and setters. It also
 * holds delete and refresh callback slots that subclasses can fire from their row views.
 */
package com.dorvanix.cloudmusic.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, BaseViewHolder> {
    public long sysTimeLong;
    /**
     * Both chooseId and postion start at -1 until a setter overwrites them.
     */
    public int chooseId = -1;
    public int postion = -1;

    //recycleview 删除
    protected OnDeleteClickLister mDeleteClickListener;
    /**
     * Both listeners stay null until their setters run, so callers must check for null before
     * invoking them.
     */
    protected OnRefeshClickLister refeshClickLister;

    public long getSysTimeLong() {
        return sysTimeLong;
    }

    public void setSysTimeLong(long sysTimeLong) {
        this.sysTimeLong = sysTimeLong;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getChooseId() {
        return chooseId;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    //设置删除回调
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }


    public void setRefeshClickLister(OnRefeshClickLister refeshClickLister) {
        this.refeshClickLister = refeshClickLister;
    }


    //刷新按钮点击监听
    public interface OnRefeshClickLister {
        void onRefreshClick();
    }

    //删除按钮点击监听
    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

}
