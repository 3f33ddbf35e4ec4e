/*
 * Adds a selection list to RecyclerAdapter in one of two modes fixed at construction: SINGLE keeps
 * only the last chosen item, and MULTI toggles items in and out. Every selection change through
 * doSelect or doAllSelect refreshes all rows, and subclasses read isSelected while binding.
 * Matching uses equals, so equal items share one selected state.
 */
package com.veldelor.cloudmusic.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以选择和未选择的
 */
public abstract class SelectableAdapter<T> extends RecyclerAdapter<T>  implements RAdapterClickBack {

    private List<T> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode;

    public enum ESelectMode {
        SINGLE, MULTI
    }

    public SelectableAdapter(Context context, List<T> data, int layoutId, ESelectMode eSelectMode) {
        super(context, data, layoutId);
        // Must not be null: doSelect switches on it, and a switch on a null enum throws
        // NullPointerException.
        this.mESelectMode = eSelectMode;
    }

    public void doSelect(T t) {
        switch (mESelectMode) {
            case SINGLE:
                mSelectedList.clear();
                mSelectedList.add(t);
                break;
            case MULTI:
                // In MULTI, selecting x, y, then x again leaves just y selected.
                if (!mSelectedList.contains(t)) {
                    mSelectedList.add(t);
                } else {
                    mSelectedList.remove(t);
                }
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the given items; data must not be null, since addAll would
     * throw.
     */
    public void doAllSelect(List<T> data) {
        mSelectedList.clear();
        mSelectedList.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * 获取已选择的内容
     */
    public List<T> getSelectedList() {
        // Returns the live list, so a caller's edits change the selection without any refresh.
        return mSelectedList;
    }

    /**
     * 获取全选的内容
     */
    public List<T> getAllSelectedList() {
        // Selects every item as a side effect, and returns null rather than an empty list when
        // there is no data.
        if (!mData.isEmpty()) {
            mSelectedList.clear();
            mSelectedList.addAll(mData);
            return mSelectedList;
        } else {
            return null;
        }
    }
    public void removeAllSelectedList(){
        // Clears without notifyDataSetChanged, so rows keep showing their old selection until the
        // next refresh.
        mSelectedList.clear();
    }

    /**
     * 获取单选的内容
     */
    public T getSelected() {
        if (!mSelectedList.isEmpty()) {
            // In SINGLE mode this is the only selected item; in MULTI it is the earliest one still
            // selected.
            return mSelectedList.get(0);
        }
        return null;
    }



    // 添加items 结尾
    public void append(List<T> items) {
        if (items != null) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    // 添加items 结尾
    public void append(T item) {
        if (item != null) {
            mData.add(item);
            notifyDataSetChanged();
        }
    }

    // 添加开头
    public void appendStart(T item) {
        if (item != null) {
            // Inserting at index 0 shifts every position up by one, while selections stay tied to
            // items rather than positions.
            mData.add(0, item);
            notifyDataSetChanged();
        }
    }



    /**
     * 判断某选项是否被选中
     */
    public boolean isSelected(T t) {
        return mSelectedList.contains(t);
    }

    /**
     * 判断某选项是否被选中
     */
    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }
}
