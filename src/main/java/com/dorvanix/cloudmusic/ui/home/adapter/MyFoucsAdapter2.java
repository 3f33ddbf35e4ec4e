/*
 * Binds a ranked musician list into singer_more_item2. Avatar, name, fans, level and membership
 * are read directly from each item, not from a nested user. Each row shows a 1-based rank taken
 * from its holder position. Optional badge and member views are hidden first and re-shown only
 * when the item's data calls for it. No follow button or click targets are wired here.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.find.MusicianInfoBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyFoucsAdapter2 extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MusicianInfoBean> list;
    private int mType;
    private List<Integer> listfou;

    public MyFoucsAdapter2(Context mContext, List<MusicianInfoBean> data) {
        super(R.layout.singer_more_item2, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        // The rank is the holder position plus one, so the first row shows "1".
        helper.setText(R.id.num_tv, (helper.getPosition() + 1) + "");
        // Hides the badge, level text and member views first so a recycled row starts without the
        // previous item's icons.
        helper.setGone(R.id.vip_iv, false);
        helper.setGone(R.id.lv_tv, false);
        helper.setGone(R.id.isVip_iv, false);
        helper.setGone(R.id.isVip_tv, false);
        ImageView musiccover = helper.getView(R.id.singerIcon_iv);
        Glides.getInstance().loadCircle(mContext, item.getAvatar(), musiccover, R.drawable.default_header);
        helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getUsername()) ? item.getUsername() : "暂无昵称");
        // The fans text is "粉丝：" followed by the string form of getFans, e.g. "粉丝：45" for 45.
        helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(item.getFans() + "") ? "粉丝：" + item.getFans() : "粉丝：0");
        MusicLevelBean dataBeanLevel = item.getMusicLevel();
        if (dataBeanLevel != null) {
            helper.setGone(R.id.vip_iv, true);
            helper.setGone(R.id.lv_tv, false);
            ImageView vip_iv = helper.getView(R.id.vip_iv);
            // Levels 1 to 3 choose the badge colour. Unlike the nested-user rows, no level text is
            // set here, and lv_tv stays gone.
            switch (dataBeanLevel.getLevel()) {
                case 1:
                    vip_iv.setImageResource(R.drawable.vip_lan);
                    break;
                case 2:
                    vip_iv.setImageResource(R.drawable.vip_cheng);
                    break;
                case 3:
                    vip_iv.setImageResource(R.drawable.vip_zi);
                    break;
            }
        } else {
            helper.setGone(R.id.vip_iv, false);
            helper.setGone(R.id.lv_tv, false);
        }

        // The member icon needs a non-null is_member whose string form is non-empty and whose
        // NumberUtil.moneyNoZero result equals "1". Any other value hides isVip_iv.
        if (item.getIs_member() != null) {
            if (!StringUtil.isNullOrEmpty(item.getIs_member() + "")) {
                if (NumberUtil.moneyNoZero(item.getIs_member() + "").equals("1")) {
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
    }
}
