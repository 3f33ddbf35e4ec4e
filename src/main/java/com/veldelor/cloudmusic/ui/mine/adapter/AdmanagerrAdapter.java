/*
 * Binds AdRankBean entries to R.layout.ad_item rows, filling in a number, a user name and an
 * avatar image for each entry. Each row is filled in convert from its own bean alone.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.AdRankBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class AdmanagerrAdapter extends MyBaseQuickAdapter<AdRankBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AdRankBean> list;
    private int mType;
    private int radius;
    private int margins;
    private int count =4546;
    private int displayWidth;

    public AdmanagerrAdapter(Context context, List<AdRankBean> paths) {
        super(R.layout.ad_item, paths);
        mContext = context;
        list = paths;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdRankBean item) {
        ImageView iv = helper.getView(R.id.singerIcon_iv);
        // There are three cases for the number: a non-empty count is formatted by
        // NumberUtil.moneyNoZero, an empty count shows 0, and a null count shows the count field,
        // 4546.
        if (item.getCount() != null) {
            helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getCount()) ? NumberUtil.moneyNoZero(item.getCount()) : "0");

        } else {
            helper.setText(R.id.num_tv, count+"");
        }


        // A null or empty username falls back to the text meaning "no nickname yet".
        helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getUsername()) ? item.getUsername() : "暂无昵称");
        // Hands the avatar and the target ImageView to Glides.loadCircle, along with
        // R.drawable.default_header.
        Glides.getInstance().loadCircle(mContext, item.getAvatar(), iv, R.drawable.default_header);

    }
}
