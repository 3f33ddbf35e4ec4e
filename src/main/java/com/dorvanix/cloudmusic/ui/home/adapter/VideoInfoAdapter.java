/*
 * Binds video beans to playlist_item rows that show a fixed-size cover thumbnail, the video title,
 * the uploader's name in smaller text and a seen marker. The more button is registered for child
 * clicks. Both icons are set from drawables on every bind, so the row's look comes from this code
 * and not only from the layout.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.VideoBean;

import java.io.Serializable;
import java.util.List;

public class VideoInfoAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {
    private List<VideoBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;
    private int radius;
    private int margins;

    public VideoInfoAdapter(Context mContext, List<VideoBean> list) {
        super(R.layout.playlist_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoBean video) {
        // Clicks on more_iv are delivered to the adapter's child click listener with the row's
        // position.
        helper.addOnClickListener(R.id.more_iv);
        helper.setImageResource(R.id.more_iv, R.drawable.three_dots);
        helper.setImageResource(R.id.play_iv, R.drawable.play_video1);

        ImageView cover = (ImageView) helper.getView(R.id.icon_iv);
        // The thumbnail is forced to 100 by 55 dp, converted to pixels for this screen. At density
        // 3 that is 300 by 165 px.
        int width = ScreenUtil.dp2px(mContext, 100);
        int height = ScreenUtil.dp2px(mContext, 55);
        FrameLayout.LayoutParams pss = new FrameLayout.LayoutParams(width, height);
        cover.setLayoutParams(pss);
        Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(video.getCover()) ? video.getCover() : "", cover, R.drawable.default_1_2);
        UserDataBean user = video.getDataUser();
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(video.getName()) ? video.getName() : "");
        TextView textView = helper.getView(R.id.content_tv);
        // setTextSize(float) takes scaled pixels, so this is 13sp. When no user is attached, the
        // text is set to empty.
        textView.setTextSize(13);
        textView.setText(user != null ? user.getUsername() : "");
        // is_seeed == 1 makes see_tv visible. Other values hide it.
        if (video.getIs_seeed() == 1) {
            View see_tv = helper.getView(R.id.see_tv);
            see_tv.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.see_tv).setVisibility(View.GONE);
        }

    }

    private int selectedindex = 0;
}
