/*
 * Adapter that shows ranking rows, each numbered by its position, with one role image chosen for
 * the whole adapter by the type given at construction. Because the type never changes, every row
 * uses the same drawable.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodRankBean;

import java.io.Serializable;
import java.util.List;

public class GoodRankAdapter extends MyBaseQuickAdapter<GoodRankBean, BaseViewHolder> implements Serializable {

    private List<GoodRankBean> mList;
    private Context mContext;
    private int mType;
    private int displayWidth;


    public GoodRankAdapter(Context mContext, List<GoodRankBean> list, int type) {
        super(R.layout.good_rank_item, list);
        this.mContext = mContext;
        this.mList = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodRankBean item) {
        // The position is zero-based, so the first row reads "NO.1" and the tenth reads "NO.10".
        holder.setText(R.id.num_tv, "NO." + (holder.getPosition() + 1));
        // Only types 0, 1 and 2 set an image. Any other type leaves role_iv as the layout inflated
        // it.
        switch (mType) {
            case 0:
                holder.setImageDrawable(R.id.role_iv, mContext.getResources().getDrawable(R.drawable.role2));
                break;
            case 1:
                holder.setImageDrawable(R.id.role_iv, mContext.getResources().getDrawable(R.drawable.role3));
                break;
            case 2:
                holder.setImageDrawable(R.id.role_iv, mContext.getResources().getDrawable(R.drawable.role4));
                break;

        }
    }
}
