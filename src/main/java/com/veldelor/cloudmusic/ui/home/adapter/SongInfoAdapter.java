/*
 * Binds SongsInfoBean items to recommend_item tiles laid out three to a row. Each convert sizes
 * the image block to a square from the screen width, loads the item image through Glides, and
 * fills the play count, title and a singer-name line. The type fixed at construction picks whether
 * the ll_content group or the single content2_tv line is visible.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SongInfoAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SongsInfoBean> list;
    private int mType;
    private int radius;
    private int margins;

    public SongInfoAdapter(Context ctx, List<SongsInfoBean> list, int type) {
        super(R.layout.recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SongsInfoBean item) {

        // setGone shows the view on true and sets it GONE on false; type 2 shows only content2_tv
        // and any other type shows only ll_content, and both views are set on every bind so a
        // recycled row never keeps the other state.
        if (mType == 2) {
            holder.setGone(R.id.ll_content, false);
            holder.setGone(R.id.content2_tv, true);
        } else {

            holder.setGone(R.id.ll_content, true);
            holder.setGone(R.id.content2_tv, false);

        }
        //每行数量
        int displayImg = (ScreenUtil.getScreenWidth(mContext) -
                ScreenUtil.dp2px(mContext, 60)) / 3;

        // Tile width is the screen width minus 60dp, split in three; a 1080 px screen where 60dp
        // is 180 px gives (1080 - 180) / 3 = 300, and using it as the height too makes the block
        // square, with integer division dropping any remainder.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(displayImg, displayImg);
        View item_good_lay = holder.getView(R.id.item_good_lay);

        item_good_lay.setLayoutParams(imgParams);


        ImageView img = holder.getView(R.id.item_good_img);


        Glides.getInstance().load(mContext, item.getImg(), img, R.drawable.default_1_1);

        holder.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getPlay_num() + "") ? item.getPlay_num() + "" : "");
        holder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // content_tv reads singer-name, so singer A and name B give A-B; without a singer only the
        // name remains, and without either it is empty.
        holder.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() + "-" : "")
                + (!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : ""));

    }
}
