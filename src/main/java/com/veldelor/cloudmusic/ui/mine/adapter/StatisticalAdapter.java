/*
 * Binds one entry of a statistics list from an AdTongjiBean. Each row shows the creation time, an
 * amount of music coins prefixed with "+", and the related user's name and circular avatar.
 * Missing values fall back to an empty time, a zero amount or the default name and avatar.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.AdTongjiBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class StatisticalAdapter extends MyBaseQuickAdapter<AdTongjiBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<AdTongjiBean> list;

    public StatisticalAdapter(Context context, List<AdTongjiBean> data) {
        super(R.layout.statistical_item, data);
        mContext = context;
        list = data;
    }

    /**
     * Every text and image view is set on each call, so a recycled row does not keep the values
     * from the previous entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, AdTongjiBean item) {
        ImageView head = helper.getView(R.id.icon_iv);
        // A null or empty creation time clears the time view rather than leaving it unset.
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreate_time()) ? item.getCreate_time() : "");
        // A null or empty price shows "+0音乐币", and anything else is formatted and prefixed
        // with "+".
        if (item.getPrice()!=null){
            helper.setText(R.id.count_tv, !StringUtil.isNullOrEmpty(item.getPrice()) ? "+" + NumberUtil.moneyNoZero(item.getPrice()) + "音乐币" : "+0音乐币");
        } else {
            helper.setText(R.id.count_tv, "+0音乐币");
        }

        // Without a users entry, the name and icon fall back to their defaults.
        if (item.getUsers()!=null){
            UserDataBean userBean = item.getUsers();
            // When the users entry is present, an empty username shows the placeholder name, while
            // the avatar is still loaded with the default header as placeholder.
            if (userBean != null) {
                helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userBean.getUsername()) ? userBean.getUsername() : "暂无昵称");
                Glides.getInstance().loadCircle(mContext, userBean.getAvatar(), head, R.drawable.default_header);
            }
        } else {
            helper.setText(R.id.name_tv, "暂无昵称");
            Glides.getInstance().loadCircle(mContext, null, head, R.drawable.default_header);
        }

    }
}
