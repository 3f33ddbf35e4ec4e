/*
 * Shows sort options in the good_sort_item layout with a check mark beside each chosen one.
 * doSelect updates a value-based selection list and then refreshes all rows. convert shows
 * check_iv only for strings found in that list, so a selection still applies after the data
 * changes as long as an equal string remains.
 */
package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodSortAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int displayWidth;

    private List<String> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode = ESelectMode.SINGLE;

    public GoodSortAdapter(Context context, List<String> list) {
        super(R.layout.good_sort_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String model) {
        helper.setText(R.id.content_tv, model);
        if (isSelected(model)) {
            // Here setGone's boolean means visible: true shows the check mark and false hides it
            // as GONE.
            helper.setGone(R.id.check_iv, true);
        } else {
            helper.setGone(R.id.check_iv, false);
        }
    }

    /**
     * 更新选中的
     */
    public void doSelect(String string) {
        switch (mESelectMode) {
            case SINGLE:
                mSelectedList.clear();
                mSelectedList.add(string);
                break;
            case MULTI:
                // Multi mode toggles: a string that is already chosen is removed, and any other
                // string is added.
                if (!mSelectedList.contains(string)) {
                    mSelectedList.add(string);
                } else {
                    mSelectedList.remove(string);
                }
                break;
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(String string) {
        return mSelectedList.contains(string);
    }

    /**
     * Gets the string at that adapter position and checks it by value, so the position must lie
     * within the data range.
     */
    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }

    public enum ESelectMode {
        SINGLE,
        MULTI
    }

}
