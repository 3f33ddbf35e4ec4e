/*
 * Binds AdRankBean items into ad_item rows, each showing a count, a username and a circular
 * avatar. The base quick adapter calls convert for each bound row. convert reads only the bean,
 * the stored context and the count field, so rows share no changing state.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.AdRankBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class AdmanagerrAdapter extends MyBaseQuickAdapter<AdRankBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AdRankBean> list;
    private int mType;
    private int margins;
    private int radius;
    private int displayWidth;
    private int count=4546;

    public AdmanagerrAdapter(Context context, List<AdRankBean> data) {
        super(R.layout.ad_item, data);
        mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdRankBean bean) {
        ImageView singerIcon_iv = holder.getView(R.id.singerIcon_iv);
        // There are three count cases. A non-empty string is formatted by NumberUtil.moneyNoZero,
        // an empty string shows "0", and a null count shows this adapter's count field instead.
        if (bean.getCount() != null) {
            holder.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(bean.getCount()) ? NumberUtil.moneyNoZero(bean.getCount()) : "0");
        }else{
            holder.setText(R.id.num_tv,""+count);
        }
        // A null or empty username falls back to a fixed placeholder nickname, so a recycled row
        // never keeps the previous item's name.
        holder.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(bean.getUsername()) ? bean.getUsername() : "暂无昵称");

        // The avatar URL is loaded as a circle into singerIcon_iv, and the default_header drawable
        // is passed alongside it.
        Glides.getInstance().loadCircle(mContext, bean.getAvatar(), singerIcon_iv, R.drawable.default_header);

    }
}
