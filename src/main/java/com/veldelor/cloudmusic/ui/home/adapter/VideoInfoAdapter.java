/*
 * Binds VideoBean items to playlist_item rows. Each convert fixes the icon to a 100 by 55 dp
 * frame, loads the cover, writes the title and uploader name, and sets the three-dots and play
 * icons. see_tv is shown only for items whose seen flag is 1, and more_iv is registered for child
 * clicks.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.VideoBean;

import java.io.Serializable;
import java.util.List;

public class VideoInfoAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<VideoBean> list;
    private int mType;
    private int radius;
    private int margins;
    private int selectedindex = 0;

    public VideoInfoAdapter(Context ctx, List<VideoBean> list) {
        super(R.layout.playlist_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        holder.addOnClickListener(R.id.more_iv);

        // The icons are set on each bind rather than left to the layout's own drawables.
        holder.setImageResource(R.id.more_iv, R.drawable.three_dots);
        holder.setImageResource(R.id.play_iv, R.drawable.play_video1);


        ImageView img = holder.getView(R.id.icon_iv);

        // dp2px turns the dp sizes into pixels for this screen; if it scales by a density of 2 the
        // frame is 200 by 110 px.
        int displayImgWidth = ScreenUtil.dp2px(mContext, 100);
        int displayImgHeight = ScreenUtil.dp2px(mContext, 55);

        // New FrameLayout.LayoutParams replace the image's params outright, so any margins or
        // gravity from the layout are dropped.
        img.setLayoutParams(new FrameLayout.LayoutParams(displayImgWidth, displayImgHeight));

        Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(item.getCover()) ? item.getCover() : "", img, R.drawable.default_1_2);


        UserDataBean user = item.getDataUser();//用户信息

        holder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");

        TextView content_tv = holder.getView(R.id.content_tv);
        // The one-argument setTextSize uses scaled pixels, so this is 13sp.
        content_tv.setTextSize(13);
        // Defaults to an empty string so a row without a user clears the name a recycled row may
        // still show.
        String userName = "";
        if (user != null) {
            userName = user.getUsername();
        }

        content_tv.setText(userName);

        // see_tv is shown for seen items and hidden otherwise.
        if (item.getIs_seeed() == 1)
            holder.getView(R.id.see_tv).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.see_tv).setVisibility(View.GONE);
    }
}
