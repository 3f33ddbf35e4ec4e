/*
 * Adapter that inflates a good_buy_item row for each string in the list. It keeps the context and
 * the list beside the base class, and convert sets no values, so every row shows its layout as
 * inflated.
 */
package com.dorvanix.cloudmusic.ui.good.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class GoodBuyAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private List<String> list;
    private Context mContext;
    private int displayWidth;


    public GoodBuyAdapter(Context mContext, List<String> list) {
        super(R.layout.good_buy_item, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
