/*
 * Binds SingerBean items into partner_item rows using each item's nested user record: a circular
 * avatar, the username or a no-nickname placeholder, and the fan count. The focus_tv button is
 * hidden on every bind.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.SingerBean;
import com.dorvanix.cloudmusic.model.UserDataBean;

import java.io.Serializable;
import java.util.List;

public class PartnerAdapter extends MyBaseQuickAdapter<SingerBean, BaseViewHolder> implements Serializable {
    private List<SingerBean> list;
    private Context mContext;
    private int mType;

    public PartnerAdapter(Context context, List<SingerBean> list) {
        super(R.layout.partner_item, list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingerBean item) {
        helper.setGone(R.id.focus_tv, false);
        ImageView icon_iv = helper.getView(R.id.singerIcon_iv);
        UserDataBean user_data = item.getUser();
        // When the item has no user record, this bind leaves the avatar, name and fan text
        // untouched.
        if (user_data != null) {
            // The avatar goes through the loader's circle variant, with default_header as the
            // placeholder drawable.
            Glides.getInstance().loadCircle(mContext, user_data.getAvatar(), icon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, StringUtil.isNullOrEmpty(user_data.getUsername()) ? "暂无昵称" : user_data.getUsername());
            // The fan count is turned into text that is never empty, so 250 fans reads 粉丝：250.
            helper.setText(R.id.fans_tv, StringUtil.isNullOrEmpty(user_data.getFans() + "") ? "粉丝：0" : "粉丝：" + user_data.getFans());
        }


    }


}
