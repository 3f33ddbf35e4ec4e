/*
 * Shows ranked GoodRankBean rows in the good_rank_item layout. Each row gets a one-based rank
 * label taken from its position. The type fixed at construction picks one role image that every
 * row uses.
 */
package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodRankBean;

import java.io.Serializable;
import java.util.List;

public class GoodRankAdapter extends MyBaseQuickAdapter<GoodRankBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodRankBean> mList;
    private int displayWidth;
    private int mType;


    public GoodRankAdapter(Context context, List<GoodRankBean> list, int type) {
        super(R.layout.good_rank_item, list);
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodRankBean model) {
        // Positions start at 0, so the first row reads "NO.1" and the tenth reads "NO.10".
        helper.setText(R.id.num_tv, "NO." + (helper.getPosition() + 1));

        // Types 0, 1 and 2 map to role2, role3 and role4; any other type value sets no drawable
        // here.
        switch (mType) {
            case 0:
                helper.setImageDrawable(R.id.role_iv, mContext.getResources().getDrawable(R.drawable.role2));
                break;
            case 1:
                helper.setImageDrawable(R.id.role_iv, mContext.getResources().getDrawable(R.drawable.role3));
                break;
            case 2:
                helper.setImageDrawable(R.id.role_iv, mContext.getResources().getDrawable(R.drawable.role4));
                break;
        }
    }
}
