/*
 * Shows string options as text rows and tracks which ones are selected. Selection is stored by
 * string value in mSelectedList, so equal strings count as one selection. doSelect updates that
 * list and then rebinds every row. convert reads the list back to mark each row's text view. The
 * mode starts as SINGLE, and nothing in this class changes it.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodScreenAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private List<String> list;
    private Context mContext;
    private int displayWidth;
    private List<String> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode = ESelectMode.SINGLE;


    public GoodScreenAdapter(Context mContext, List<String> list) {
        super(R.layout.good_screen_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        final TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(item);

        // Both branches set the state explicitly, so a recycled view does not keep the previous
        // row's selection.
        if (isSelected(item)) {
            contentTv.setSelected(true);
        } else {
            contentTv.setSelected(false);
        }
    }

    /**
     * In SINGLE mode, the list is replaced with the new value. In MULTI mode, the value is toggled
     * in or out. A full rebind follows in both cases, which is what clears the mark on a row that
     * was selected before.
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
     * The position is mapped to its item through getItem, and selection is then checked by value.
     */
    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }

    public enum ESelectMode {
        SINGLE, MULTI
    }
}
