/*
 * Chooses which of two text areas a recommend_item row shows, based on a mode fixed at
 * construction; convert binds no data from the item itself.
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

public class RecommendAdapter extends MyBaseQuickAdapter<RecommendBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType,displayWidth;
    private List<RecommendBean> list;
    private int radius;
    private int margins;

    public RecommendAdapter(Context mContext, List<RecommendBean> list,int mType) {
        super(R.layout.recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType=mType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommendBean itm) {
        // Mode 2 hides ll_content and shows content2_tv. Every other mode, including 0, does the
        // reverse, so exactly one of the two is visible per row.
        if (mType==2){
            baseViewHolder.setGone(R.id.ll_content,false);
            baseViewHolder.setGone(R.id.content2_tv,true);
        }else {
            baseViewHolder.setGone(R.id.ll_content,true);
            baseViewHolder.setGone(R.id.content2_tv,false);
        }
    }
}
