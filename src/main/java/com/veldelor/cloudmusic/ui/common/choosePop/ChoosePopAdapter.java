/*
 * Renders each string of a choice list in tv_name. The item equal to the chosen string is coloured
 * colorPrimary and the rest txt_333333. The context arguments are not used.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    private String chooseStr;

    public ChoosePopAdapter(Context context, List<String> data) {
        super(R.layout.common_item_pop, data);
    }

    public ChoosePopAdapter(Context context, ArrayList<String> data, String chooseStr) {
        super(R.layout.common_item_pop, data);
        this.chooseStr = chooseStr ;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Calling equals on the item means a null chooseStr matches no row.
        if (item.equals(chooseStr)){
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.txt_333333));
        }
        helper.setText(R.id.tv_name, item);
        // Hides iv_bottom only on the final row, so with three items position 2 hides it while
        // positions 0 and 1 show it.
        if ((helper.getAdapterPosition() == mData.size() - 1)) {
            helper.setVisible(R.id.iv_bottom, false);
        } else {
            helper.setVisible(R.id.iv_bottom, true);
        }
    }
}
