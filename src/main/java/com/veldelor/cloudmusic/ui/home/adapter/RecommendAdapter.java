/*
 * Drives the recommend row layout, switching which content area is visible by the type given at
 * construction. convert reads nothing from the RecommendBean item. Type 2 shows only the second
 * text view, and every other type shows only the content block.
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

public class RecommendAdapter extends MyBaseQuickAdapter<RecommendBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<RecommendBean> list;
    private int mType;
    private int radius, margins;

    public RecommendAdapter(Context context, List<RecommendBean> list, int type) {
        super(R.layout.recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendBean item) {

        // Both branches set both views, so a recycled row never keeps the other type's visibility.
        if (mType == 2) {
            holder.setGone(R.id.ll_content, false);
            holder.setGone(R.id.content2_tv, true);
        } else {
            holder.setGone(R.id.ll_content, true);
            holder.setGone(R.id.content2_tv, false);
        }



    }
}
