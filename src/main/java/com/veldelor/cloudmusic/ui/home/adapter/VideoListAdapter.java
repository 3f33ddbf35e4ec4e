/*
 * Binds VideoBean items to video_item cards with the fullest set of fields: cover, name in num_tv
 * and vname_tv, comment, like and play counts, duration, and the uploader's avatar and name.
 * more_iv, icon_iv and name_tv are registered for child clicks, so the screen can tell menu,
 * avatar and name taps apart by view ID. The optional type, fixed at construction, hides the user
 * and play-count areas when it is 1.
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
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.utils.DataFormatUtil;

import java.io.Serializable;
import java.util.List;

public class VideoListAdapter extends MyBaseQuickAdapter<VideoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<VideoBean> list;
    private int mType;

    /**
     * Without a type, mType keeps its default of 0, so the hiding step in convert never runs.
     */
    public VideoListAdapter(Context ctx, List<VideoBean> list) {
        super(R.layout.video_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
    }

    /**
     * Passing 1 here hides the user and play-count areas on every row of this adapter.
     */
    public VideoListAdapter(Context ctx, List<VideoBean> list, int type) {
        super(R.layout.video_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {

        holder.addOnClickListener(R.id.more_iv);
        holder.addOnClickListener(R.id.icon_iv);
        holder.addOnClickListener(R.id.name_tv);


        ImageView zufang_img = holder.getView(R.id.item_good_img);
        ImageView icon_iv = holder.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(item.getCover()) ? item.getCover() : "", zufang_img, R.drawable.default_1_2);
        holder.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // Each count is concatenated into a string so setText gets text rather than an int it
        // would read as a string resource ID.
        holder.setText(R.id.plNum_tv, !StringUtil.isNullOrEmpty("" + item.getComment_num()) ? "" + item.getComment_num() : "0");
        holder.setText(R.id.xihuanNum_tv, !StringUtil.isNullOrEmpty("" + item.getLike_num()) ? "" + item.getLike_num() : "0");
        holder.setText(R.id.play_num_tv, "" + item.getPlayer_num());
        // The duration is divided by 1000 with integer division before conversion; 61999 becomes
        // 61.
        holder.setText(R.id.time_tv, DataFormatUtil.convertSecondsToTime(item.getVideo_time() / 1000));

        UserDataBean user = item.getDataUser();//用户信息
        // The avatar and name_tv come from the attached user, or fall back to the defaults.
        if (user != null) {

            Glides.getInstance().loadCircle(mContext, user.getAvatar(), icon_iv, R.drawable.default_header);
            holder.setText(R.id.name_tv, user.getUsername());

        } else {
            Glides.getInstance().loadCircle(mContext, "", icon_iv, R.drawable.default_header);
            holder.setText(R.id.name_tv, "");
        }

        // vname_tv receives the name without the empty-string fallback that num_tv gets.
        holder.setText(R.id.vname_tv,item.getName());

        //类型1隐藏用户与播放数
        if(mType==1){
            // Only type 1 touches these views; for other types they keep the layout's visibility,
            // and since the type is the same for every row of one adapter, a recycled row never
            // carries a hidden state into a type where it should show.
            holder.getView(R.id.user_ll).setVisibility(View.GONE);
            holder.getView(R.id.play_num_ll).setVisibility(View.GONE);

        }


    }
}
