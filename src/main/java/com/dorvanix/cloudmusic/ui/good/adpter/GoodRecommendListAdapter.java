/*
 * Adapter that shows GoodsBean cards in good_recommend_item rows. Each card is sized to a third of
 * the screen width, which is computed once in the constructor.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class GoodRecommendListAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private List<GoodsBean> mList;
    private Context mContext;
    private int displayWidth;
    private int radius;
    private int margins;


    public GoodRecommendListAdapter(Context mContext, List<GoodsBean> list) {
        super(R.layout.good_recommend_item, list);
        // Integer division drops the remainder. A 1080 px screen gives 360, and so does 1081.
        displayWidth = ScreenUtil.getScreenWidth(mContext) / 3;
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageView image = holder.getView(R.id.item_good_img);
        CardView carim = holder.getView(R.id.item_good_lay);
        // The height stays MATCH_PARENT. Only the width is replaced, with the precomputed third of
        // the screen.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -1);
        params1.width = displayWidth;
        carim.setLayoutParams(params1);

    }
}
