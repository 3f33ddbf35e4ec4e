/*
 * Binds a list of strings to small indicator dots for a banner, drawing each dot in one of two
 * images depending on whether its string is in the selection list. A caller marks the current
 * entry with doSelect, which updates the selection and redraws every row through
 * notifyDataSetChanged, and convert then asks isSelected for each row. The type given to the
 * constructor picks the image pair: 0 uses dot_white and dot_gray, 1 uses dot and dot1.
 */
package com.veldelor.cloudmusic.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodBannerIndexAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int displayWidth;
    private int mType;
    private List<String> mSelectedList = new ArrayList<>();
    /**
     * Initialized to SINGLE, in which each doSelect replaces the whole selection with one string.
     */
    private ESelectMode mESelectMode = ESelectMode.SINGLE;

    public enum ESelectMode {
        SINGLE, MULTI

    }

    public GoodBannerIndexAdapter(Context context, List<String> list, int type) {
        super(R.layout.good_banner_index, list);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A type other than 0 or 1 matches no case, so convert leaves the image view untouched.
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

    /**
     * Selection is by string equality, so equal strings light up together: with items a, b, a,
     * selecting a marks rows 0 and 2 as selected.
     */
    public void doSelect(String item) {
        switch (mESelectMode) {
            case SINGLE:
                mSelectedList.clear();
                mSelectedList.add(item);
                break;
            case MULTI:
                if (!mSelectedList.contains(item)) {
                    mSelectedList.add(item);
                } else {
                    mSelectedList.remove(item);
                }
                break;
        }
        notifyDataSetChanged();
    }


    /**
     * 判断某选项是否被选中
     */
    public boolean isSelected(String item) {
        return mSelectedList.contains(item);
    }

    /**
     * 判断某选项是否被选中
     */
    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }
}
