/*
 * Binds a list of strings to indicator dots, setting each row's background to dot2 when its string
 * is selected and dot3 otherwise. doSelect updates the selection list and refreshes every row,
 * after which convert reads isSelected for each one.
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

public class GoodIndexAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int displayWidth;
    private List<String> mSelectedList = new ArrayList<>();
    /**
     * Initialized to SINGLE, in which each doSelect leaves exactly one entry selected.
     */
    private ESelectMode mESelectMode = ESelectMode.SINGLE;

    public enum ESelectMode {
        SINGLE, MULTI

    }

    public GoodIndexAdapter(Context context, List<String> messageList) {
        super(R.layout.good_index, messageList);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = messageList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The background is set on both branches, so a reused row never keeps the previous item's
        // state.
        if (isSelected(item)) {
            helper.setBackgroundRes(R.id.ll, R.drawable.dot2);
        } else {
            helper.setBackgroundRes(R.id.ll, R.drawable.dot3);
        }
    }


    /**
     * In MULTI mode a second call with the same string removes it again, and because matching uses
     * equals, equal strings at several positions share one selected state.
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
