/*
 * Sets up dance_item rows for recommendation entries. It only registers more and add button clicks
 * and toggles the beat label and add button by the constructor's type. No field of the item is
 * bound, so the title, cover and subtitle keep what the layout provides.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.RecommendBean;

import java.io.Serializable;
import java.util.List;

public class DanceAdapter extends MyBaseQuickAdapter<RecommendBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RecommendBean> list;
    private int mType;
    private int displayWidth;//屏幕宽度

    public DanceAdapter(Context context, List<RecommendBean> mdata, int type) {
        super(R.layout.dance_item, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);

        // Type 1 shows only the add button, type 2 shows both views and type 3 hides both. Any
        // other value changes neither view.
        switch (mType) {
            case 1:
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, true);
                break;
            case 2:
                helper.setGone(R.id.beat_tv, true);
                helper.setGone(R.id.add_iv, true);
                break;
            case 3:
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, false);
                break;
        }

    }

}
