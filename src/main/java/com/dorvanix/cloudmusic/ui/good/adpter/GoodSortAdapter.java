/*
 * Shows sort options as text rows, each with a check icon. The gone state of that icon follows the
 * option's selection. Selection is held as string values in mSelectedList. doSelect replaces the
 * selected value in SINGLE mode, or toggles it in MULTI mode, and then rebinds all rows. The mode
 * starts as SINGLE, and nothing in this class changes it.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodSortAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private List<String> list;
    private Context mContext;
    private int displayWidth;

    private List<String> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode = ESelectMode.SINGLE;


    public GoodSortAdapter(Context mContext, List<String> list) {
        super(R.layout.good_sort_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.content_tv, item);
        // Both branches pass an explicit flag to setGone, so a recycled row's icon always matches
        // the current selection.
        if (isSelected(item)) {
            holder.setGone(R.id.check_iv, true);
        } else {
            holder.setGone(R.id.check_iv, false);
        }
    }

    /**
     * A SINGLE selection leaves exactly one value in the list. Selecting the same value again
     * keeps it selected rather than clearing it. notifyDataSetChanged then rebinds every row, so
     * the old check icon is reset.
     */
    public void doSelect(String data) {
        switch (mESelectMode) {
            case SINGLE:
                mSelectedList.clear();
                mSelectedList.add(data);
                break;
            case MULTI:
                if (!mSelectedList.contains(data)) {
                    mSelectedList.add(data);
                } else {
                    mSelectedList.remove(data);
                }
                break;
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(String data) {
        return mSelectedList.contains(data);
    }

    /**
     * This looks the item up by adapter position, then checks it by value like the other overload.
     */
    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }

    public enum ESelectMode {
        SINGLE, MULTI
    }
}
