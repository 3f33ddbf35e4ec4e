/*
 * Adapter for VideoBean items that inflates video_recommend_item rows. Its constructor records the
 * context, the list and the screen width from ScreenUtil, and convert receives each row's holder
 * together with its VideoBean.
 */
package com.dorvanix.cloudmusic.ui.video.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.VideoBean;

import java.io.Serializable;
import java.util.List;

public class VideoRecommendedAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {
    private List<VideoBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public VideoRecommendedAdapter(Context mContext, List<VideoBean> list) {
        super(R.layout.video_recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {

    }
}
