/*
 * Lays out GoodsBean tiles in a grid of four columns for type 1, or three columns otherwise. The
 * constructor derives the tile side and the spacing from screen width and density. convert then
 * makes each image square and places its card with margins that depend on the tile's column. The
 * radius field serves as the gap on the inner sides of a tile.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description:动态
 */
public class GoodRecommendDynamicAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private List<GoodsBean> mList;
    private Context mContext;
    private int displayWidth;
    private int mType;
    private int radius;
    private int margins;


    public GoodRecommendDynamicAdapter(Context mContext, List<GoodsBean> list, int type) {
        super(R.layout.good_recommend_dynamic, list);
        // Type 1 sizes for four columns, any other type for three. Margins and radius are cast to
        // int after multiplying by density.
        if (type == 1) {
            margins = (int) (Resources.getSystem().getDisplayMetrics().density * 10);
            radius = (int) (Resources.getSystem().getDisplayMetrics().density * 5);
            // For example, with density 3 and a 1080 px screen: margins is 30, radius is 15, and
            // the width is (1080 - 120) / 4 = 240.
            displayWidth = (ScreenUtil.getScreenWidth(mContext) - margins * 4) / 4;
        } else {
            margins = (int) (Resources.getSystem().getDisplayMetrics().density * 6);
            radius = (int) (Resources.getSystem().getDisplayMetrics().density * 3);
            // For example, with density 3 and a 1080 px screen: margins is 18, radius is 9, and
            // the width is (1080 - 54) / 3 = 342.
            displayWidth = (ScreenUtil.getScreenWidth(mContext) - margins * 3) / 3;
        }

        this.mContext = mContext;
        this.mList = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageView image = holder.getView(R.id.item_img);
        // The cast requires the image's parent in good_recommend_dynamic to be a LinearLayout, or
        // binding throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
        params.width = displayWidth;
        params.height = displayWidth;
        image.setLayoutParams(params);
        CardView carim = holder.getView(R.id.item_good_lay);
        // Both -1 values mean MATCH_PARENT. Fresh params are built on each bind, so margins from a
        // recycled row never carry over.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -1);
        if (mType != 1) {
            // The layout position modulo 3 gives the column. Column 0 takes the full margin on its
            // left, column 2 takes it on its right, and every column gets the same top margin and
            // no bottom margin. For example, position 5 gives 2, the right-hand column.
            switch ((holder.getLayoutPosition()) % 3) {
                case 0:
                    params1.setMargins(margins, margins, radius, 0);
                    break;

                case 1:
                    params1.setMargins(radius, margins, radius, 0);
                    break;
                case 2:
                    params1.setMargins(radius, margins, margins, 0);
                    break;
            }

        } else {
            // With four columns, columns 1 and 2 are both interior and get the same inner gap on
            // each side.
            switch ((holder.getLayoutPosition()) % 4) {
                case 0:
                    params1.setMargins(margins, margins, radius, 0);
                    break;
                case 1:
                    params1.setMargins(radius, margins, radius, 0);

                    break;
                case 2:
                    params1.setMargins(radius, margins, radius, 0);
                    break;
                case 3:
                    params1.setMargins(radius, margins, margins, 0);
                    break;

            }
        }

        carim.setLayoutParams(params1);

    }
}
