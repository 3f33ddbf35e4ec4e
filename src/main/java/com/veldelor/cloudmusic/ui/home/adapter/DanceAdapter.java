/*
 * Binds RecommendBean items to the dance_item layout. Only the click hooks and the mode-based
 * visibility are set, so the text and image come from the layout itself.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.RecommendBean;

import java.io.Serializable;
import java.util.List;

public class DanceAdapter extends MyBaseQuickAdapter<RecommendBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RecommendBean> list;
    private int displayWidth;
    private int mType;

    public DanceAdapter(Context mContext, List<RecommendBean> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    protected void convert(BaseViewHolder helper, RecommendBean item) {
        //点击
        helper.addOnClickListener(R.id.more_iv);
        // Both icons forward their taps to the adapter's child-click listener.
        helper.addOnClickListener(R.id.add_iv);

        // Mode 1 shows only add, mode 2 shows the beat label and add, and mode 3 shows neither.
        // Other values keep the layout defaults.
        switch (mType) {
            case 1: {
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, true);
            }
            break;
            case 2: {
                helper.setGone(R.id.beat_tv, true);
                helper.setGone(R.id.add_iv, true);
            }
            break;
            case 3: {
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, false);
            }
            break;
        }
    }

}
