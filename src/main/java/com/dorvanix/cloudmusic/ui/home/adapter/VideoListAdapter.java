/*
 * Binds video beans to video_item rows with the full set of fields: cover, name, comment, like and
 * play counts, duration and uploader. Three views are registered for child clicks, so the host can
 * tell the more button, the avatar and the username apart. A type fixed by the constructor decides
 * whether the user block and the play count are shown. Type 1 hides both on every row.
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
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.utils.DataFormatUtil;

import java.io.Serializable;
import java.util.List;

public class VideoListAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {
    private List<VideoBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    /**
     * This leaves mType at its default of 0, so rows keep user_ll and play_num_ll as the layout
     * has them.
     */
    public VideoListAdapter(Context mContext, List<VideoBean> list) {
        super(R.layout.video_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Pass 1 as the type to hide the user and play-count blocks. Any other value leaves them as
     * laid out.
     */
    public VideoListAdapter(Context mContext, List<VideoBean> list, int type) {
        super(R.layout.video_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoBean object) {
        // Each registered id reports to the child click listener along with the clicked view, so
        // handlers branch on that view's id.
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.icon_iv);
        helper.addOnClickListener(R.id.name_tv);
        ImageView cover = (ImageView) helper.getView(R.id.item_good_img);
        ImageView icon_iv = (ImageView) helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(object.getCover()) ? object.getCover() : "", cover, R.drawable.default_1_2);
        helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(object.getName()) ? object.getName() : "");
        helper.setText(R.id.plNum_tv, !StringUtil.isNullOrEmpty(object.getComment_num() + "") ? object.getComment_num() + "" : "0");
        helper.setText(R.id.xihuanNum_tv, !StringUtil.isNullOrEmpty(object.getLike_num() + "") ? object.getLike_num() + "" : "0");
        helper.setText(R.id.play_num_tv, object.getPlayer_num() + "");
        // The stored time is divided by 1000 before it is formatted as seconds, so 90000 is passed
        // as 90.
        helper.setText(R.id.time_tv, DataFormatUtil.convertSecondsToTime(object.getVideo_time() / 1000));
        UserDataBean user = object.getDataUser();
        // Avatar and username come from the attached user. Otherwise they are reset to the default
        // avatar and empty text.
        if (user != null) {
            Glides.getInstance().loadCircle(mContext, user.getAvatar(), icon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, user.getUsername());
        } else {
            Glides.getInstance().loadCircle(mContext, "", icon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, "");
        }
        helper.setText(R.id.vname_tv, object.getName());
        // This branch only hides views, and nothing sets them back to visible. That holds because
        // mType is fixed for the adapter, so every holder it binds gets the same treatment.
        if (mType == 1) {
            View user_ll = helper.getView(R.id.user_ll);
            user_ll.setVisibility(View.GONE);
            View play_num_ll = helper.getView(R.id.play_num_ll);
            play_num_ll.setVisibility(View.GONE);
        }
    }

}
