/*
 * Binds each SongsInfoBean in a search result list to a video_item2 row. The title falls back to a
 * fixed placeholder text when the name is null or empty, and four counters are written as text.
 * The cover and the attached user's avatar are loaded through Glides, and three child views are
 * registered for clicks. The base adapter calls convert for each row it binds, and RecyclerView
 * reuses rows, so both user branches write the avatar and name_tv.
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
import com.veldelor.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SearchVideoResultAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SongsInfoBean> list;
    private int mType;

    /**
     * Takes the screen width from the given context and keeps that context for image loading in
     * convert; the list is handed to the base adapter as its data.
     */
    public SearchVideoResultAdapter(Context ctx, List<SongsInfoBean> list, int type) {
        super(R.layout.video_item2, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SongsInfoBean item) {
        holder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "未知");
        // Each counter is concatenated with an empty string so setText gets text, not an int that
        // the library would read as a string resource ID.
        holder.setText(R.id.play_num_tv, "" + item.getPlayer_num());
        holder.setText(R.id.hot_num_tv, "" + item.getVote_num());
        holder.setText(R.id.zan_num_tv, "" + item.getLike_num());
        //comment_num
        holder.setText(R.id.comment_num_tv, "" + item.getComment_num());

        ImageView img = holder.getView(R.id.item_good_img);
        Glides.getInstance().load(mContext, item.getCover(), img, R.drawable.default_1_2);
        // Avatar and name_tv show the attached user, or are reset when no user is attached.
        if(item.getDataUser()!=null){

            ImageView icon_iv = holder.getView(R.id.icon_iv);
            Glides.getInstance().loadCircle(mContext, item.getDataUser().getAvatar(), icon_iv, R.drawable.default_1_1_circle);
            holder.setText(R.id.name_tv,item.getDataUser().getUsername());
        } else {
            ImageView icon_iv = holder.getView(R.id.icon_iv);
            Glides.getInstance().loadCircle(mContext, "", icon_iv, R.drawable.default_1_1_circle);
            holder.setText(R.id.name_tv, "");
        }

        // These taps go to the item-child click listener set on this adapter, separate from the
        // whole-row click.
        holder.addOnClickListener(R.id.toupiao_ll);
        holder.addOnClickListener(R.id.liwu_ll);
        holder.addOnClickListener(R.id.more_iv);


    }
}
