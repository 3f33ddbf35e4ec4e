/*
 * Shows filter strings in the good_screen_item layout and tracks which ones are chosen. doSelect
 * changes the selection list and then redraws every row. convert marks a row's text view as
 * selected when its string is in that list, so selection is kept by value, not by position.
 */
package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodScreenAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int displayWidth;

    /**
     * Equal strings count as one entry, so if the data holds duplicates, selecting one marks all
     * of them.
     */
    private List<String> mSelectedList = new ArrayList<>();
    private ESelectMode mESelectMode = ESelectMode.SINGLE;

    public GoodScreenAdapter(Context context, List<String> list) {
        super(R.layout.good_screen_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String model) {
        TextView textView = helper.getView(R.id.content_tv);
        // setSelected sets the view's selected drawable state, which state-list resources in the
        // layout can style.
        textView.setText(model);
        if (isSelected(model)) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    /**
     * 更新选中的
     */
    public void doSelect(String string) {
        switch (mESelectMode) {
            case SINGLE:
                // Single mode clears first, so choosing any string leaves exactly that one
                // selected, even when it was already chosen.
                mSelectedList.clear();
                mSelectedList.add(string);
                break;
            case MULTI:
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

    public boolean isSelected(int position) {
        return mSelectedList.contains(getItem(position));
    }

    public enum ESelectMode {
        SINGLE,
        MULTI
    }

}
