/*
 * Lists product specifications as title and description rows, hiding the separator view under the
 * last row.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodSpecifications;

import java.io.Serializable;
import java.util.List;

public class GoodParameterAdapter extends MyBaseQuickAdapter<GoodSpecifications, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodSpecifications> mList;

    public GoodParameterAdapter (Context context, List<GoodSpecifications> goodSpecificationsList){
        super(R.layout.dialog_list_parameter_item, goodSpecificationsList);
        mContext = context;
        mList = goodSpecificationsList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecifications item) {
        // Compares the layout position with the size of the list given to the constructor. With
        // three items, only position 2 hides good_parameter_view, and the else branch restores it
        // on recycled holders.
        if (helper.getLayoutPosition() == (mList.size() -1)) {
           helper.setGone(R.id.good_parameter_view, true);
        } else {
            helper.setGone(R.id.good_parameter_view, false);
        }
        // Null or empty names and descriptions show as empty text rather than leaving a recycled
        // row's old text.
        helper.setText(R.id.good_parameter_title, !StringUtil.isNullOrEmpty(item.getSpecificationName()) ? item.getSpecificationName() : "");
        helper.setText(R.id.good_parameter_name, !StringUtil.isNullOrEmpty(item.getDesc()) ? item.getDesc() : "");
    }
}
