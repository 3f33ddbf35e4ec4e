/*
 * Adapter that inflates a good_item row for each GoodsBean. The margin value comes from the system
 * display metrics when the adapter is created, not from the context passed in. convert looks up
 * the row's image view and applies nothing else to it.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class GoodListAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private List<GoodsBean> mList;
    private Context mContext;
    private int displayWidth;
    private int radius;
    /**
     * The int cast applies to the product, so a density of 2.75 gives 8 px.
     */
    private int margins = (int) (Resources.getSystem().getDisplayMetrics().density * 3);


    /**
     * The list goes to the base class as its data, and the same reference is also kept in mList.
     */
    public GoodListAdapter(Context mContext, List<GoodsBean> list) {
        super(R.layout.good_item, list);
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageView image=holder.getView(R.id.item_good_img);
    }
}
