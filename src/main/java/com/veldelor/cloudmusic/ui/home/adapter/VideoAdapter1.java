/*
 * Binds VideoBean items to video_item cards: cover, name, comment and like counts come straight
 * from the bean, and the avatar and name from its attached user. Only more_iv is registered for
 * child clicks. Duration and play count are not written here, so those views keep what the layout
 * sets.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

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

public class VideoAdapter1 extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<VideoBean> list;
    private int mType;

    public VideoAdapter1(Context ctx, List<VideoBean> list) {
        super(R.layout.video_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {

        // The tap reaches the item-child click listener set on this adapter, together with the
        // row's position.
        holder.addOnClickListener(R.id.more_iv);

        ImageView zufang_img = holder.getView(R.id.item_good_img);
        ImageView icon_iv = holder.getView(R.id.icon_iv);
        // A null or empty cover becomes an empty address, with default_1_2 as the drawable handed
        // to Glides.
        Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(item.getCover()) ? item.getCover() : "", zufang_img, R.drawable.default_1_2);
        holder.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // Counts are concatenated into text before both the check and setText, so the string
        // overload of setText is used rather than the one taking a string resource ID.
        holder.setText(R.id.plNum_tv, !StringUtil.isNullOrEmpty("" + item.getComment_num()) ? "" + item.getComment_num() : "0");
        holder.setText(R.id.xihuanNum_tv, !StringUtil.isNullOrEmpty("" + item.getLike_num()) ? "" + item.getLike_num() : "0");

        // The avatar and name_tv are filled from the attached user; otherwise they are reset to the
        // default avatar and an empty name.
        UserDataBean user = item.getDataUser();//用户信息
        if (user != null) {
            Glides.getInstance().loadCircle(mContext, user.getAvatar(), icon_iv, R.drawable.default_header);
            holder.setText(R.id.name_tv, user.getUsername());

        } else {
            Glides.getInstance().loadCircle(mContext, "", icon_iv, R.drawable.default_header);
            holder.setText(R.id.name_tv, "");
        }

    }
}
