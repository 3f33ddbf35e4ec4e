/*
 * Lays out GoodsBean items as equal square tiles, four to a row when type is 1 and three
 * otherwise. The constructor converts dp to pixels using the system density and derives the tile
 * width from the screen width. Each bind then sizes the image to that width. It also gives the
 * card edge margins chosen by its column, which is the position modulo the row size.
 */
package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class GoodRecommendDynamicAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodsBean> mList;
    private int displayWidth;
    private int mType;
    private int margins;
    private int radius;

    public GoodRecommendDynamicAdapter(Context context, List<GoodsBean> list, int type) {
        super(R.layout.good_recommend_dynamic, list);
        // With density 3 and a 1080 px screen, type 1 gives margins 30 and width (1080 - 120) / 4
        // = 240. Other types give margins 18 and width (1080 - 54) / 3 = 342.
        if (type == 1) {
            margins = (int) (Resources.getSystem().getDisplayMetrics().density * 10);
            radius = (int) (Resources.getSystem().getDisplayMetrics().density * 5);
            displayWidth = (ScreenUtil.getScreenWidth(context) - margins * 4) / 4;
        } else {
            margins = (int) (Resources.getSystem().getDisplayMetrics().density * 6);
            radius = (int) (Resources.getSystem().getDisplayMetrics().density * 3);
            displayWidth = (ScreenUtil.getScreenWidth(context) - margins * 3) / 3;
        }
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean model) {
        ImageView item_img = helper.getView(R.id.item_img);
        // The cast requires item_img's parent in the layout to be a LinearLayout; otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) item_img.getLayoutParams();
        lay.width = displayWidth;
        lay.height = displayWidth;
        item_img.setLayoutParams(lay);

        CardView item_good_lay = helper.getView(R.id.item_good_lay);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The first column gets the full margin on its left and the last column gets it on its
        // right. Inner sides get the smaller radius value, every card gets the full margin on top,
        // and none gets a bottom margin.
        if (mType != 1) {
            switch (helper.getLayoutPosition() % 3) {
                case 2:
                    params.setMargins(radius, margins, margins, 0);
                    break;
                case 1:
                    params.setMargins(radius, margins, radius, 0);
                    break;
                case 0:
                    params.setMargins(margins, margins, radius, 0);
                    break;
            }
        } else {
            switch (helper.getLayoutPosition() % 4) {
                case 3:
                    params.setMargins(radius, margins, margins, 0);
                    break;
                // Both middle columns of a four-wide row share the same inner margins.
                case 2:
                case 1:
                    params.setMargins(radius, margins, radius, 0);
                    break;
                case 0:
                    params.setMargins(margins, margins, radius, 0);
                    break;
            }
        }
        item_good_lay.setLayoutParams(params);
    }
}
