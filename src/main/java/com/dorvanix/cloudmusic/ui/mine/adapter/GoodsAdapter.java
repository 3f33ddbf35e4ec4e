/*
 * Lays out goods as a two-column grid of square cards, using the quick-adapter base, where convert
 * binds one GoodsBean to one inflated goods_item row. The constructor works out the square cell
 * size once from the screen width and a fixed margin. Each bind applies that size, picks side
 * margins by column parity, loads the first image from a bar-separated list, and fills the name
 * and price.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodsBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private List<GoodsBean> list;
    private Context mContext;
    private int displayWidth;
    /**
     * margins is 12dp and radius is 6dp, converted to pixels with the system display density; at
     * density 3.0 they are 36 and 18 pixels.
     */
    private int margins = (int) (Resources.getSystem().getDisplayMetrics().density * 12);
    private int radius = (int) (Resources.getSystem().getDisplayMetrics().density * 6);
    private int mType;

    public GoodsAdapter(Context context, List<GoodsBean> list) {
        super(R.layout.goods_item, list);
        // Three margins are taken off before halving: the left edge, the right edge, and the gap
        // between columns, which is two 6dp inner margins. At density 3 on a 1080-pixel-wide
        // screen, (1080 - 108) / 2 = 486 pixels per square cell.
        displayWidth = (ScreenUtil.getScreenWidth(context) - margins * 3) / 2;
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        FrameLayout frameLayout = helper.getView(R.id.item_around_frame);
        // The cast assumes the frame's parent is a LinearLayout. Width and height are set to the
        // same value so each cell is square.
        LinearLayout.LayoutParams frame_ll = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        frame_ll.width = displayWidth;
        frame_ll.height = displayWidth;
        frameLayout.setLayoutParams(frame_ll);

        CardView cardView = helper.getView(R.id.item_around_lay);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Odd layout positions get the outer 12dp margin on the right and the inner 6dp margin on
        // the left; even positions mirror this. This relies on position 0 being the first
        // left-column item.
        if ((helper.getLayoutPosition() & 1) != 0) {//右列
            ll.setMargins(radius, radius, margins, radius);
        } else {
            ll.setMargins(margins, radius, radius, radius);
        }
        cardView.setLayoutParams(ll);
        ImageView icon_iv = helper.getView(R.id.item_around_img);
        // Images come as one string split on a regex-escaped bar, so "a.jpg|b.jpg" yields two
        // entries.
        List<String> images_list = StringUtil.getListSplit(item.getImages(), "\\|");
        Log.d("AAA", images_list.size() + "---0000000");
        // Only the first image is shown. With no entries, an empty path is passed with default_1_1
        // as the placeholder drawable.
        if (images_list != null && images_list.size() > 0) {
            Glides.getInstance().load(mContext, images_list.get(0), icon_iv, R.drawable.default_1_1);
        } else {
            Glides.getInstance().load(mContext, "", icon_iv, R.drawable.default_1_1);
        }
        helper.setText(R.id.item_around_title, StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());
        // A missing price shows "0"; otherwise the price is formatted by NumberUtil.moneyNoZero.
        helper.setText(R.id.item_around_user_name, StringUtil.isNullOrEmpty(item.getPrice()) ? "0" : NumberUtil.moneyNoZero(item.getPrice()));

    }


}
