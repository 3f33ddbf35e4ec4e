/*
 * Shows GoodsBean items in the good_recommend_item layout as cards one third of the screen wide.
 * The width is computed once in the constructor. Each bind replaces the card's layout params with
 * a new set that matches the parent's height but has that fixed width.
 */
package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class GoodRecommendListAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodsBean> mList;
    private int displayWidth;
    private int radius;
    private int margins;

    public GoodRecommendListAdapter(Context context, List<GoodsBean> list) {
        super(R.layout.good_recommend_item, list);
        // Integer division drops the remainder: a 1080 px screen gives 360 and a 1000 px screen
        // gives 333.
        displayWidth= ScreenUtil.getScreenWidth(context) / 3;
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean model) {
        ImageView item_good_img = helper.getView(R.id.item_good_img);

        CardView item_good_lay = helper.getView(R.id.item_good_lay);
        // The fresh params replace any margins or rules the layout file set on the card.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = displayWidth;
        item_good_lay.setLayoutParams(params);
    }
}
