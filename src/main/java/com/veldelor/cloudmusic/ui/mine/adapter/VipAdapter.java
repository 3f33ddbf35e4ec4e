/*
 * Binds one row of a VIP benefits list from a VipBean. It sets the level and content text and
 * loads the picture into the icon view.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.VipBean;

import java.io.Serializable;
import java.util.List;

public class VipAdapter extends MyBaseQuickAdapter<VipBean, BaseViewHolder> implements Serializable {


    private Context mContext;
    private int mType;
    private List<VipBean> list;
    private int displayWidth;
    private int margins;
    private int radius;

    public VipAdapter(Context context, List<VipBean> data) {
        super(R.layout.vip_item, data);
        mContext = context;
        list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        // Unlike the other adapters here, the level and content values are passed straight to
        // setText, with no null or empty fallback.
        helper.setText(R.id.level_tv, item.getLv());
        helper.setText(R.id.content_tv, item.getContent());
        ImageView img = helper.getView(R.id.icon_iv);
        // Uses plain load, not loadCircle, and passes no placeholder drawable, so the image is not
        // cropped to a circle.
        Glides.getInstance().load(mContext, item.getPic(), img);


    }
}
