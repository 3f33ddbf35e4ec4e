/*
 * Fills each row with its string, colored colorPrimary when it equals chooseStr and txt_333333
 * otherwise, and hides iv_bottom on the last row only.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    private String chooseStr;

    public ChoosePopAdapter(Context mContext, List<String> data) {
        super(com.dorvanix.cloudmusic.R.layout.common_item_pop, data);

    }

    public ChoosePopAdapter(Context mContext, ArrayList<String> data, String str) {
        super(com.dorvanix.cloudmusic.R.layout.common_item_pop, data);
        this.chooseStr = str;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Calling equals on item keeps this false when chooseStr is null, so no row is highlighted
        // then.
        if (item.equals(chooseStr)) {
            helper.setTextColor(com.dorvanix.cloudmusic.R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(com.dorvanix.cloudmusic.R.id.tv_name, mContext.getResources().getColor(R.color.txt_333333));
        }
        helper.setText(com.dorvanix.cloudmusic.R.id.tv_name, item);
        // Example: with 3 items, the row at adapter position 2 hides iv_bottom, and rows 0 and 1
        // show it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.iv_bottom,false);
        } else {
            helper.setVisible(R.id.iv_bottom,true);
        }
    }
}
