/*
 * Shows a list of GoodsBean items, with MyBaseQuickAdapter inflating R.layout.item_shop_type for
 * each row from the list it is given.
 */
package com.dorvanix.cloudmusic.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class ShopTypeAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;

    private List<GoodsBean> list;

    public ShopTypeAdapter(Context mContext, List<GoodsBean> list) {
        // Reads the screen width from the context when the adapter is built. The context and list
        // are kept in fields alongside the list handed to the base adapter.
        super(R.layout.item_shop_type, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
    }
}
