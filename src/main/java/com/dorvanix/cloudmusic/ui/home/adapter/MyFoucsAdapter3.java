/*
 * Binds musician rows of singer_more_item from each item's nested user: avatar, name, fans, level
 * badge and member icon, with a focus_tv follow button driven by listfou. The followed lookup runs
 * only when the item has a user. A match returns early, so the trailing reset to "关注" is skipped
 * for that row. Every other path, including a missing user, ends with that reset. A row without a
 * user therefore always shows the not-followed state, even if its uid is in listfou.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.find.MusicianInfoBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyFoucsAdapter3 extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MusicianInfoBean> list;
    private int mType;
    /**
     * Uids shown as followed, kept by reference from the constructor.
     */
    private List<Integer> listfou;

    public MyFoucsAdapter3(Context mContext, List<MusicianInfoBean> data, List<Integer> listfou) {
        super(R.layout.singer_more_item, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
        this.listfou = listfou;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        TextView tv = helper.getView(R.id.focus_tv);
        // Reports taps on focus_tv to the host's child click listener with this row's position.
        helper.addOnClickListener(R.id.focus_tv);
        // All optional views start hidden. The branches below re-show only the ones the user data
        // supports.
        helper.setGone(R.id.vip_iv, false);
        helper.setGone(R.id.lv_tv, false);
        helper.setGone(R.id.isVip_iv, false);
        helper.setGone(R.id.isVip_tv, false);
        UserDataBean userdata = item.getUsers();
        if (userdata != null) {
            ImageView musiccover = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, userdata.getAvatar(), musiccover, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userdata.getUsername()) ? userdata.getUsername() : "暂无昵称");
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(userdata.getFans() + "") ? "粉丝：" + userdata.getFans() : "粉丝：0");
            MusicLevelBean dataBeanLevel = userdata.getMusicLevel();
            if (dataBeanLevel != null) {
                helper.setGone(R.id.vip_iv, true);
                helper.setGone(R.id.lv_tv, false);
                ImageView vip_iv = helper.getView(R.id.vip_iv);
                // Levels 1, 2 and 3 set both the "lv.N" text and the badge colour, but lv_tv stays
                // gone, so only the badge is visible.
                switch (dataBeanLevel.getLevel()) {
                    case 1:
                        helper.setText(R.id.lv_tv, "lv.1");
                        vip_iv.setImageResource(R.drawable.vip_lan);
                        break;
                    case 2:
                        helper.setText(R.id.lv_tv, "lv.2");
                        vip_iv.setImageResource(R.drawable.vip_cheng);
                        break;
                    case 3:
                        helper.setText(R.id.lv_tv, "lv.3");
                        vip_iv.setImageResource(R.drawable.vip_zi);
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
                helper.setGone(R.id.lv_tv, false);
            }

            // Shows isVip_iv only when the NumberUtil.moneyNoZero form of is_member equals "1".
            // Null or empty values hide it.
            if (userdata.getIs_member() != null) {
                if (!StringUtil.isNullOrEmpty(userdata.getIs_member() + "")) {
                    if (NumberUtil.moneyNoZero(userdata.getIs_member() + "").equals("1")) {
                        helper.setGone(R.id.isVip_iv, true);
                    } else {
                        helper.setGone(R.id.isVip_iv, false);
                    }
                } else {
                    helper.setGone(R.id.isVip_iv, false);
                }
            } else {
                helper.setGone(R.id.isVip_iv, false);
            }
            // The first uid match gives the button the selected, dark-text "已关注" look and returns
            // at once. This skips the reset below, which would otherwise overwrite it.
            if (listfou != null && listfou.size() > 0) {
                for (int j = 0; j < listfou.size(); j++) {
                    if (listfou.get(j) == item.getUid()) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                        tv.setSelected(true);
                        tv.setText("已关注");
                        return;
                    }
                }
            }
        } else {
            ImageView musiccover = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, null, musiccover, R.drawable.default_header);
            helper.setText(R.id.name_tv, "暂无昵称");
            helper.setText(R.id.fans_tv, "粉丝：0");
        }
        // Reached when there is no match, the list is null or empty, or the item has no user. It
        // restores the not-followed look a recycled view may still carry.
        tv.setSelected(false);
        tv.setText("关注");
        tv.setTextColor(mContext.getResources().getColor(R.color.white));
    }
}
