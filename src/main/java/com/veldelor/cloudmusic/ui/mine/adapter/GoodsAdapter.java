/*
 * Binds shop goods into a two-column grid of square tiles. The constructor derives one tile width
 * from the screen width and the density-based margins, and each bind gives the tile frame that
 * width and height. Each card gets margins that depend on its column, so every gap in the grid
 * comes out equal. The first image of the item's pipe-separated image list is loaded, and the name
 * and a formatted price are filled in.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodsBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<GoodsBean> list;
    private int displayWidth;
    /**
     * Pixel values from the system display density. For example, at density 3, margins is 36 px
     * and halfMargins is 18 px.
     */
    private int margins = (int) (Resources.getSystem().getDisplayMetrics().density * 12);
    private int halfMargins = (int) (Resources.getSystem().getDisplayMetrics().density * 6);

    public GoodsAdapter(Context context, List<GoodsBean> data) {
        super(R.layout.goods_item, data);
        // The screen holds two columns and three gaps: left edge, middle and right edge. For a
        // 1080 px screen at density 3, (1080 - 3 * 36) / 2 = 486 px per tile.
        displayWidth = (ScreenUtil.getScreenWidth(context) - margins * 3)/2 ;
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        FrameLayout item_around_frame = helper.getView(R.id.item_around_frame);
        LinearLayout.LayoutParams item_around_frameParams = (LinearLayout.LayoutParams) item_around_frame.getLayoutParams();
        // Width and height are both set to displayWidth, so every tile is square whatever size the
        // layout gives it.
        item_around_frameParams.width = displayWidth;
        item_around_frameParams.height = displayWidth;
        item_around_frame.setLayoutParams(item_around_frameParams);
        CardView item_around_lay = helper.getView(R.id.item_around_lay);
        RelativeLayout.LayoutParams mRelativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // odd positions sit in the right column, even ones in the left
        if ((helper.getLayoutPosition() & 1) != 0){
            // The right column has an 18 px inner margin and a 36 px outer margin at density 3.
            // The left column mirrors it. The two 18 px inner margins meet to make a 36 px middle
            // gap, which matches the outer edges.
            mRelativeParams.setMargins(halfMargins, halfMargins, margins, halfMargins);
        } else{
            mRelativeParams.setMargins(margins, halfMargins, halfMargins, halfMargins);
        }
        item_around_lay.setLayoutParams(mRelativeParams);
        ImageView item_around_img = helper.getView(R.id.item_around_img);
        // The regex "\\|" splits on a literal pipe character; an unescaped "|" would be read as an
        // empty alternation.
        List<String> listSplit = StringUtil.getListSplit(item.getImages(), "\\|");
        Log.d("AAA", listSplit.size() + "---0000000");
        if (listSplit != null && listSplit.size() > 0) {
            // Only the first image of the list is shown, with default_1_1 as the placeholder.
            Glides.getInstance().load(mContext, listSplit.get(0), item_around_img, R.drawable.default_1_1);
        } else {
            Glides.getInstance().load(mContext, "", item_around_img, R.drawable.default_1_1);
        }
        helper.setText(R.id.item_around_title, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName(): "");
        // A missing price shows as the literal "0" and is not passed through moneyNoZero.
        helper.setText(R.id.item_around_user_name, !StringUtil.isNullOrEmpty(item.getPrice()) ? NumberUtil.moneyNoZero(item.getPrice()): "0");
    }

}
