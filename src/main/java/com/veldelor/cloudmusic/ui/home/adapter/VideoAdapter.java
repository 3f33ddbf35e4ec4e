/*
 * Binds VideoBean items to video_item cards from their nested VideoDetailBean, which supplies the
 * cover, name, duration and play count, while the user area is hidden. When the detail is null,
 * every one of those views is reset instead, so a recycled card never shows the previous video.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.utils.DataFormatUtil;

import java.io.Serializable;
import java.util.List;

public class VideoAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<VideoBean> list;
    private int mType;

    public VideoAdapter(Context ctx, List<VideoBean> list) {
        super(R.layout.video_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {

        // user_ll is hidden on every bind and nothing in this adapter shows it again.
        holder.getView(R.id.user_ll).setVisibility(View.GONE);
        VideoDetailBean videoBean = item.getDataVideo();


        // Without a detail bean cover, name, time and play count are reset to their empty
        // defaults.
        if (videoBean != null) {


            ImageView zufang_img = holder.getView(R.id.item_good_img);

            // A null or empty cover is replaced by an empty string before loading, with
            // default_1_2 as the drawable handed to Glides.
            Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(videoBean.getCover()) ? videoBean.getCover() : "", zufang_img, R.drawable.default_1_2);
            holder.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(videoBean.getName()) ? videoBean.getName() : "");
            // The stored duration is divided by 1000 in integer arithmetic before conversion, so
            // 125500 becomes 125 seconds and any fraction is dropped.
            holder.setText(R.id.time_tv, DataFormatUtil.convertSecondsToTime(videoBean.getVideo_time() / 1000) );
            holder.setText(R.id.play_num_tv, "" + videoBean.getPlayer_num());
        } else {
            // The image is still loaded with an empty address rather than skipped, so the view is
            // rebound instead of keeping the image of the row it was recycled from.
            Glides.getInstance().load(mContext, "", (ImageView) holder.getView(R.id.item_good_img), R.drawable.default_1_2);
            holder.setText(R.id.num_tv, "");
            holder.setText(R.id.time_tv, "");
            holder.setText(R.id.play_num_tv, "");
        }

    }
}
