/*
 * Binds partner rows from each singer's nested user: a circular avatar, a username and a fan
 * count. The focus button is hidden in this list.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.SingerBean;
import com.veldelor.cloudmusic.model.UserDataBean;

import java.io.Serializable;
import java.util.List;

public class PartnerAdapter extends MyBaseQuickAdapter<SingerBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<SingerBean> list;

    public PartnerAdapter(Context context, List<SingerBean> data) {
        super(R.layout.partner_item, data);
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingerBean item) {
        // setGone with false hides the follow view on every row.
        helper.setGone(R.id.focus_tv, false);
        ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
        UserDataBean user = item.getUser();
        // When the singer has no user, the avatar and texts are not set, so a recycled holder
        // keeps whatever they showed before.
        if (user != null) {
            Glides.getInstance().loadCircle(mContext, user.getAvatar(), singerIcon_iv, R.drawable.default_header);
            // A missing username shows 暂无昵称.
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(user.getUsername()) ? user.getUsername(): "暂无昵称");
            // The fan count is put into the string as it is, so 120 fans gives "粉丝：120".
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(user.getFans() + "") ? "粉丝：" + user.getFans(): "粉丝：0");
        }
    }

}
