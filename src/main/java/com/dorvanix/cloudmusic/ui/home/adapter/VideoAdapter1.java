/*
 * Binds video beans to video_item rows that show the cover, name, comment and like counts, and the
 * uploader's avatar and name. It reads these fields straight off each bean and its attached user.
 * The more button is registered for child clicks, so the host list handles those clicks, not this
 * adapter.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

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

public class VideoAdapter1 extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {
    private List<VideoBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public VideoAdapter1(Context mContext, List<VideoBean> list) {
        super(R.layout.video_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoBean object) {
        // This is registered on each bind so that a click on more_iv reaches the adapter's child
        // click listener with this row's position.
        helper.addOnClickListener(R.id.more_iv);
        ImageView cover = (ImageView) helper.getView(R.id.item_good_img);
        ImageView icon_iv = (ImageView) helper.getView(R.id.icon_iv);
        // A null or empty cover or name becomes an empty string, so a recycled row is overwritten
        // instead of keeping the previous item's values.
        Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(object.getCover()) ? object.getCover() : "", cover, R.drawable.default_1_2);
        helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(object.getName()) ? object.getName() : "");
        helper.setText(R.id.plNum_tv, !StringUtil.isNullOrEmpty(object.getComment_num() + "") ? object.getComment_num() + "" : "0");
        helper.setText(R.id.xihuanNum_tv, !StringUtil.isNullOrEmpty(object.getLike_num() + "") ? object.getLike_num() + "" : "0");
        UserDataBean user = object.getDataUser();
        // Avatar and name come from the attached user. Otherwise they are reset to the default
        // avatar and an empty name.
        if (user != null) {
            // loadCircle crops the avatar to a circle, with default_header given as the
            // placeholder drawable.
            Glides.getInstance().loadCircle(mContext, user.getAvatar(), icon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, user.getUsername());
        } else {
            Glides.getInstance().loadCircle(mContext, "", icon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, "");
        }

    }

}
