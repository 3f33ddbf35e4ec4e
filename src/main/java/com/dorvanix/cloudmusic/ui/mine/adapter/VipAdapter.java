/*
 * Binds each VipBean to a row showing its level text, content text and icon picture.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.VipBean;

import java.io.Serializable;
import java.util.List;

public class VipAdapter extends MyBaseQuickAdapter<VipBean, BaseViewHolder> implements Serializable {

    private int displayWidth;

    private List<VipBean> list;
    private Context mContext;
    private int radius;
    private int margins;
    private int mType;


    public VipAdapter(Context context, List<VipBean> datas) {
        super(R.layout.vip_item, datas);
        this.mContext = context;
        this.list = datas;
    }


    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        // Level and content are set as given, with none of the empty-value fallbacks the other
        // adapters use.
        helper.setText(R.id.level_tv, item.getLv());
        helper.setText(R.id.content_tv, item.getContent());
        // 图标
        ImageView iconView = helper.getView(R.id.icon_iv);
        // The icon uses the plain load call, with no placeholder resource and no circular crop,
        // unlike the avatar rows.
        Glides.getInstance().load(mContext, item.getPic(), iconView);

    }

}
