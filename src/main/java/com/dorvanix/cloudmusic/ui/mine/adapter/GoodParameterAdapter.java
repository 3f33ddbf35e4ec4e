/*
 * Lists GoodSpecifications as rows of a specification name and description in
 * dialog_list_parameter_item, hiding good_parameter_view on the final row only. convert compares
 * the row's layout position with the size of the list passed to the constructor.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodSpecifications;

import java.io.Serializable;
import java.util.List;

public class GoodParameterAdapter extends MyBaseQuickAdapter<GoodSpecifications, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodSpecifications> mList;

    public GoodParameterAdapter(Context context, List<GoodSpecifications> data) {
        super(R.layout.dialog_list_parameter_item, data);
        mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodSpecifications bean) {
        // With three items, positions 0 and 1 keep the view and position 2 hides it. Because mList
        // is the constructor's list, it follows that list's current size.
        if (holder.getLayoutPosition() == mList.size() - 1) {
            holder.setGone(R.id.good_parameter_view, true);
        } else {
            holder.setGone(R.id.good_parameter_view, false);
        }
        // A null or empty name or description becomes empty text, so a recycled row never shows
        // the previous item's values.
        holder.setText(R.id.good_parameter_title, !StringUtil.isNullOrEmpty(bean.getSpecificationName()) ? bean.getSpecificationName() : "");
        holder.setText(R.id.good_parameter_name, !StringUtil.isNullOrEmpty(bean.getDesc()) ? bean.getDesc() : "");
    }
}
