/*
 * Binds musician rows of singer_more_item using the user object nested in each item: avatar, name,
 * fans count, level badge and member icon, plus a focus_tv button. Each bind first hides the
 * badge, level and member views and resets the button. It then shows only what this item's data
 * supports, so a recycled row never keeps the previous item's look. The button shows the followed
 * state when the item's uid appears in listfou. Taps on it go to the adapter's child click
 * listener and are not handled here.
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

public class MyFoucsAdapter1 extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MusicianInfoBean> list;
    private int mType;
    /**
     * Uids of users shown as followed. The list is kept by reference, so changes the caller makes
     * to it take effect on the next bind.
     */
    private List<Integer> listfou;

    public MyFoucsAdapter1(Context mContext, List<MusicianInfoBean> data, List<Integer> listfou) {
        super(R.layout.singer_more_item, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
        this.listfou = listfou;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        TextView tv = helper.getView(R.id.focus_tv);
        // Registers focus_tv as a child click target, so the host's child click listener receives
        // the tap together with this row's position.
        helper.addOnClickListener(R.id.focus_tv);
        // Hides all four optional views up front. Later branches only re-show them, so a row with
        // no level or membership data starts hidden.
        helper.setGone(R.id.vip_iv, false);
        helper.setGone(R.id.lv_tv, false);
        helper.setGone(R.id.isVip_iv, false);
        helper.setGone(R.id.isVip_tv, false);
        UserDataBean userdata = item.getUsers();
        // When users is null, the avatar, name and fans text show their defaults.
        if (userdata != null) {
            ImageView musiccover = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, userdata.getAvatar(), musiccover, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userdata.getUsername()) ? userdata.getUsername() : "暂无昵称");
            // The fans text is built from the string form of getFans, so 120 gives "粉丝：120".
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(userdata.getFans() + "") ? "粉丝：" + userdata.getFans() : "粉丝：0");
            MusicLevelBean dataBeanLevel = userdata.getMusicLevel();
            if (dataBeanLevel != null) {
                helper.setGone(R.id.vip_iv, true);
                helper.setGone(R.id.lv_tv, false);
                ImageView vip_iv = helper.getView(R.id.vip_iv);
                // Only levels 1, 2 and 3 set a level text and a badge colour. lv_tv is kept gone,
                // so the "lv.N" text is set but not displayed.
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

            // The member icon shows only when is_member is non-null, its string form is non-empty
            // and NumberUtil.moneyNoZero of that string equals "1". Every other path hides
            // isVip_iv.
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
        } else {
            ImageView musiccover = helper.getView(R.id.singerIcon_iv);
            // With no user, a null URL is passed with default_header as the placeholder.
            Glides.getInstance().loadCircle(mContext, null, musiccover, R.drawable.default_header);
            helper.setText(R.id.name_tv, "暂无昵称");
            helper.setText(R.id.fans_tv, "粉丝：0");
        }
        // Resets the button to the not-followed look before the lookup, because the row view may
        // still show the followed look from an earlier item.
        tv.setSelected(false);
        tv.setText("关注");
        tv.setTextColor(mContext.getResources().getColor(R.color.white));
        // Scans listfou for the item's uid. The first match switches the button to the selected,
        // dark-text "已关注" state and stops the scan. A null or empty list leaves the row as "关注".
        if (listfou != null && listfou.size() > 0) {
            for (int j = 0; j < listfou.size(); j++) {
                if (listfou.get(j) == item.getUid()) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                    tv.setSelected(true);
                    tv.setText("已关注");
                    break;
                }
            }
        }
    }
}
