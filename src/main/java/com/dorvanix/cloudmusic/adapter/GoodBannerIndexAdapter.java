/*
 * Draws a row of indicator dots for a banner, one per string item, with the selected item shown by
 * a different drawable. The int passed to the constructor picks the drawable pair that convert
 * uses: 0 gives dot_white and dot_gray, 1 gives dot and dot1, and any other value sets no image.
 * Callers mark the current item with doSelect, which updates mSelectedList and calls
 * notifyDataSetChanged so that every row is rebound through convert and isSelected. Selection is
 * matched by string equality, so equal strings in the list all show as selected.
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

public class GoodBannerIndexAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;

    private List<String> list;

    public GoodBannerIndexAdapter(Context mContext, List<String> list, int type) {
        // The list becomes the base adapter's data, and the same reference is also stored in the
        // list field.
        super(R.layout.good_banner_index, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        switch (mType) {
            case 0:
                if (isSelected(item)) {
                    helper.setImageDrawable(R.id.ll, mContext.getResources().getDrawable(R.drawable.dot_white));
                } else {
                    helper.setImageDrawable(R.id.ll, mContext.getResources().getDrawable(R.drawable.dot_gray));
                }
                break;
            case 1:
                if (isSelected(item)) {
                    helper.setImageDrawable(R.id.ll, mContext.getResources().getDrawable(R.drawable.dot));
                } else {
                    helper.setImageDrawable(R.id.ll, mContext.getResources().getDrawable(R.drawable.dot1));
                }
                break;
        }
    }

    private List<String> mSelectedList = new ArrayList<>();
    /**
     * Starts as SINGLE and is never reassigned in this class, so doSelect replaces the selection
     * with the single item it is given.
     */
    private ESelectMode mESelectMode = ESelectMode.SINGLE;

    private int mType;


    /**
     * In SINGLE mode the list is cleared and then holds only data; in MULTI mode data is toggled
     * in or out. The whole adapter is refreshed in either case, so selecting the item that is
     * already selected still rebinds every dot.
     */
    public void doSelect(String data) {
        switch (mESelectMode) {
            case SINGLE://单选
                mSelectedList.clear();
                mSelectedList.add(data);
                break;
            case MULTI://多选
                // The contains check keeps duplicates out, so remove, which drops the first equal
                // entry, clears the item completely.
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
     * Fetches the item at position through the base adapter and checks it against the selection by
     * equality, not by index.
     */
    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }

    /**
     * SINGLE keeps at most one selected string, while MULTI lets each string be toggled on its
     * own.
     */
    public enum ESelectMode {
        SINGLE,
        MULTI
    }
}
