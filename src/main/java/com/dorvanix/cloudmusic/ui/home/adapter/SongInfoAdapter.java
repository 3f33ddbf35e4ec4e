/*
 * Lays out song entries as square cover tiles sized to fit three across the screen width. It
 * reuses recommend_item, whose two text areas are toggled by a mode fixed at construction, and
 * binds cover, play count, title and a singer-name line.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SongInfoAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType,displayWidth;
    private List<SongsInfoBean> list;
    private int radius;
    private int margins;

    public SongInfoAdapter(Context mContext, List<SongsInfoBean> list,int mType) {
        super(R.layout.recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType=mType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SongsInfoBean itm) {
        // Mode 2 hides ll_content and shows content2_tv, and every other mode does the reverse.
        if (mType==2){
            baseViewHolder.setGone(R.id.ll_content,false);
            baseViewHolder.setGone(R.id.content2_tv,true);
        }else {
            baseViewHolder.setGone(R.id.ll_content,true);
            baseViewHolder.setGone(R.id.content2_tv,false);
        }
        // Sixty dp is subtracted from the screen width and the rest is split three ways; on a
        // 1080px screen where 60dp is 180px, each tile is (1080 - 180) / 3 = 300px square.
        int width = (int) (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 60)) / 3;
        // These params assume item_good_lay sits inside a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        baseViewHolder.getView(R.id.item_good_lay).setLayoutParams(params);
        ImageView imgView = baseViewHolder.getView(R.id.item_good_img);
        Glides.getInstance().load(mContext, itm.getImg(), imgView, R.drawable.default_1_1);
        // Concatenating with "" never yields an empty string, so the count's string form is always
        // the text shown.
        baseViewHolder.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(itm.getPlay_num() + "") ? itm.getPlay_num() + "" : "");

        baseViewHolder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : "");
        // Singer "S" with name "N" gives "S-N"; an empty singer drops the dash.
        baseViewHolder.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(itm.getSinger()) ? itm.getSinger() + "-" : "") + (!StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : ""));

    }
}
