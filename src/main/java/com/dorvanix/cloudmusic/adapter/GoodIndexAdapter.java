/*
 * Draws a row of index dots, one per string item, giving the selected item a dot2 background and
 * every other item dot3. doSelect records the choice in mSelectedList and refreshes the whole
 * adapter, so convert reads isSelected again for each row. The mode is fixed at SINGLE, so one
 * item at a time is marked.
 */
package com.dorvanix.cloudmusic.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodIndexAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;

    private List<String> list;

    public GoodIndexAdapter(Context mContext, List<String> list) {
        super(R.layout.good_index, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set the background because a recycled view would otherwise keep the
        // background of the row it last showed.
        if (isSelected(item)) {
            helper.setBackgroundRes(R.id.ll, R.drawable.dot2);
        } else {
            helper.setBackgroundRes(R.id.ll, R.drawable.dot3);
        }
    }

    private List<String> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode = ESelectMode.SINGLE;

    /**
     * SINGLE mode clears the list and adds data, while MULTI mode toggles data. A null value is
     * stored and matched like any other value.
     */
    public void doSelect(String data) {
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

    public boolean isSelected(String data) {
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
