/*
 * Binds video beans to video_item rows, reading display data from each bean's nested video detail
 * rather than from the bean itself. The user block is hidden on every row. A row without a nested
 * detail is blanked, so a recycled holder shows none of an earlier video's data.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.utils.DataFormatUtil;

import java.io.Serializable;
import java.util.List;

public class VideoAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {
    private List<VideoBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public VideoAdapter(Context mContext, List<VideoBean> list) {
        super(R.layout.video_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoBean videoBean) {
        View user_ll = helper.getView(R.id.user_ll);
        // This is hidden unconditionally, so rows from this adapter never show the uploader block.
        user_ll.setVisibility(View.GONE);
        VideoDetailBean video = videoBean.getDataVideo();
        // Without a nested video the cover, name, time and play count are reset to their empty
        // defaults.
        if (video != null) {
            ImageView cover = (ImageView) helper.getView(R.id.item_good_img);
            // A null or empty cover is passed on as an empty string, with default_1_2 given as the
            // placeholder drawable.
            Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(video.getCover()) ? video.getCover() : "", cover, R.drawable.default_1_2);
            helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(video.getName()) ? video.getName() : "");
            // The stored time is divided by 1000 before it is formatted as seconds, so 125000 is
            // passed as 125.
            helper.setText(R.id.time_tv, DataFormatUtil.convertSecondsToTime(video.getVideo_time() / 1000));
            helper.setText(R.id.play_num_tv, video.getPlayer_num() + "");
        } else {
            Glides.getInstance().load(mContext, "", (ImageView) helper.getView(R.id.item_good_img), R.drawable.default_1_2);
            helper.setText(R.id.num_tv, "");
            helper.setText(R.id.time_tv, "");
            helper.setText(R.id.play_num_tv, "");
        }
    }

}
