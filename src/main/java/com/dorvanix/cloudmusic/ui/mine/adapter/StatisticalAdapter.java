/*
 * Binds each AdTongjiBean to a row showing its creation time, its price as a plus-prefixed amount
 * with a fixed unit suffix, and the related user's name and round avatar. When data is missing it
 * uses a blank time, a zero amount, the default name and the default header.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.AdTongjiBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class StatisticalAdapter extends MyBaseQuickAdapter<AdTongjiBean, BaseViewHolder> implements Serializable {

    private List<AdTongjiBean> list;
    private Context mContext;
    private int mType;


    public StatisticalAdapter(Context context, List<AdTongjiBean> datas) {
        super(R.layout.statistical_item, datas);
        this.mContext = context;
        this.list = datas;
    }


    @Override
    protected void convert(BaseViewHolder helper, AdTongjiBean item) {
        // 图标
        ImageView singerIconIv = helper.getView(R.id.icon_iv);
        // A null or empty create time sets an empty string, so a recycled row shows no stale time.
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreate_time()) ? item.getCreate_time() : "");
        // A null or empty price shows +0.
        if (item.getPrice() != null) {
            // Here the price is non-null but may still be empty, which the inner check maps to the
            // same +0 text. A price such as "5" becomes "+" plus moneyNoZero("5") plus the unit.
            helper.setText(R.id.count_tv, !StringUtil.isNullOrEmpty(item.getPrice()) ? "+" + NumberUtil.moneyNoZero(item.getPrice()) + "音乐币" : "+0音乐币");
        } else {
            helper.setText(R.id.count_tv, "+0音乐币");
        }
        // With no user, the name and icon fall back to their defaults.
        if (item.getUsers() != null){
            UserDataBean item1 = item.getUsers();
            if (item1 != null){
                helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item1.getUsername()) ? item1.getUsername() : "暂无昵称");
                Glides.getInstance().loadCircle(mContext, item1.getAvatar(), singerIconIv, R.drawable.default_header);
            }
        } else {
            helper.setText(R.id.name_tv, "暂无昵称");
            Glides.getInstance().loadCircle(mContext, null, singerIconIv, R.drawable.default_header);
        }


    }

}
