/*
 * Supplies VideoBean rows to a quick adapter that inflates video_recommend_item for each entry.
 * convert writes nothing into the holder, so each row shows the layout as inflated.
 */
package com.veldelor.cloudmusic.ui.video.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.VideoBean;

import java.io.Serializable;
import java.util.List;

/**
 * description： 视频推荐适配器
 */
public class VideoRecommendedAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<VideoBean> list;
    private int displayWidth;
    private int mType;

    /**
     * The screen width is read from the given context at construction, and the list is handed to
     * the base adapter as its data.
     */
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
