/*
 * Adapter that presents GoodsBean entries in rows of the good_item layout through
 * MyBaseQuickAdapter; the constructor records the context, the screen width from ScreenUtil and
 * the caller's list.
 */
package com.veldelor.cloudmusic.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodsBean> list;
    private int displayWidth;

    /**
     * The same list reference is passed to the base adapter and stored in a field.
     */
    public ShopGoodsAdapter(Context context, List<GoodsBean> messageList) {
        super(R.layout.good_item, messageList);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = messageList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {


    }
}
