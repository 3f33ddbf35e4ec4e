/*
 * Adapter that gives a list of strings to the shared base adapter with the good_buy_item row
 * layout. It also keeps the context and list passed to the constructor in its own fields, next to
 * what the base class receives.
 */
package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class GoodBuyAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int displayWidth;

    public GoodBuyAdapter(Context context, List<String> list) {
        super(R.layout.good_buy_item, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String model) {
    }
}
