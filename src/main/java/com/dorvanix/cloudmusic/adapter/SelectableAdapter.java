/*
 * Adds a selection list to RecyclerAdapter, with behaviour fixed by the mode passed to the
 * constructor. doSelect, doAllSelect and getAllSelectedList change mSelectedList, and isSelected
 * lets a subclass's setViewData draw each row's state. Items are matched by equals, not by
 * position, and an item stays in mSelectedList even after it leaves mData.
 */
package com.dorvanix.cloudmusic.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T> extends RecyclerAdapter<T> implements RAdapterClickBack {

    private List<T> mSelectedList = new ArrayList<T>();
    private ESelectMode mESelectMode;

    public SelectableAdapter(Context context, List<T> data, int layoutId, ESelectMode eSelectMode) {
        super(context, data, layoutId);
        mESelectMode = eSelectMode;
    }

    public void doSelect(T data) {
        // If the constructor was given a null mode, switching on it throws NullPointerException.
        switch (mESelectMode) {
            case SINGLE://单选
                mSelectedList.clear();
                mSelectedList.add(data);
                break;
            case MULTI://多选
                if (!mSelectedList.contains(data)) {
                    mSelectedList.add(data);
                } else {
                    mSelectedList.remove(data);
                }
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with every element of data, and these need not come from mData;
     * passing null makes addAll throw.
     */
    public void doAllSelect(List<T> data) {
        mSelectedList.clear();
        mSelectedList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 获取选中的item
     *
     * @return
     */
    public List<T> getSelectedList() {
        // Returns the live list, so a caller that modifies it changes the selection without
        // triggering a refresh.
        return mSelectedList;
    }

    /**
     * 全部选中并返回选中的item，列表为空时返回null
     *
     * @return
     */
    public List<T> getAllSelectedList() {
        // Unlike doAllSelect, this does not call notifyDataSetChanged, so visible rows keep their
        // old state until they are rebound.
        if (!mData.isEmpty()){
            mSelectedList.clear();
            mSelectedList.addAll(mData);
            return mSelectedList;
        }
        return null;

    }

    public void removeAllSelectedList() {
        // Clears without notifying the adapter, so rows redraw only after a later refresh.
        mSelectedList.clear();
    }

    /**
     * 获取第一个选中的item
     *
     * @return
     */
    public T getSelected() {
        if (!mSelectedList.isEmpty()) {
            // In SINGLE mode this is the only selected item; in MULTI mode it is the earliest
            // added item that is still selected.
            return mSelectedList.get(0);
        }
        return null;
    }

    @Override
    public void append(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void append(T data) {
        if (data != null) {
            mData.add(data);
            notifyDataSetChanged();
        }
    }

    public void appendStart(T data) {
        if (data != null) {
            // Inserting at index 0 shifts every existing row by one, so positions stored in
            // holders point to the old rows until the full refresh rebinds them.
            mData.add(0, data);
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(T data) {
        return mSelectedList.contains(data);
    }

    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }

    public enum ESelectMode {
        SINGLE,
        MULTI
    }
}
