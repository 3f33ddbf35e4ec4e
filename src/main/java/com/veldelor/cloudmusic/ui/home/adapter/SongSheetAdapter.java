/*
 * Binds SongSheetBean items to the recommend_item tiles, three squares per row sized from the
 * screen width. The cover is loaded through Glides, the play count goes to num_tv and the sheet
 * name to content2_tv. The type from the constructor chooses between the ll_content group and the
 * content2_tv line.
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
import com.veldelor.cloudmusic.model.find.SongSheetBean;

import java.io.Serializable;
import java.util.List;

public class SongSheetAdapter extends MyBaseQuickAdapter<SongSheetBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SongSheetBean> list;
    private int mType;
    private int radius;
    private int margins;

    public SongSheetAdapter(Context ctx, List<SongSheetBean> list, int type) {
        super(R.layout.recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SongSheetBean item) {


        // Type 2 hides ll_content and shows content2_tv; other types show ll_content and hide both
        // content2_tv and plNum_ll, and since plNum_ll is only written in the second branch, type
        // 2 keeps the layout's visibility for it.
        if (mType == 2) {
            holder.setGone(R.id.ll_content, false);
            holder.setGone(R.id.content2_tv, true);
        } else {

            holder.setGone(R.id.ll_content, true);
            holder.setGone(R.id.content2_tv, false);
            holder.setGone(R.id.plNum_ll, false);
        }
        holder.setText(R.id.num_tv, "" + item.getPlay_num());

        //每行数量
        int displayImg = (ScreenUtil.getScreenWidth(mContext) -
                ScreenUtil.dp2px(mContext, 60)) / 3;

        // Each tile is (screen width - 60dp) / 3 on both sides; a 720 px screen where 60dp is 120
        // px gives 200 by 200.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(displayImg, displayImg);
        View item_good_lay = holder.getView(R.id.item_good_lay);

        item_good_lay.setLayoutParams(imgParams);


        ImageView img = holder.getView(R.id.item_good_img);

        Glides.getInstance().load(mContext, item.getCover(), img, R.drawable.default_1_1);

        // The name is written to content2_tv for every type, even when that view is hidden.
        holder.setText(R.id.content2_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
    }
}
