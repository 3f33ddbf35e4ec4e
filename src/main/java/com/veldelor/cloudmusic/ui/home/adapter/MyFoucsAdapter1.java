/*
 * Binds each MusicianInfoBean to a singer_more_item row, filling avatar, nickname, fan count,
 * level badge and member badge from the bean's nested user, then setting the follow button from
 * the followed-id list given at construction. The base adapter calls convert for each bound row,
 * and rows are recycled, so convert first hides every badge and resets the button before applying
 * the current item. The list is kept by reference, so changes to it appear at the next bind.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyFoucsAdapter1 extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private Context mContext;
    private List<MusicianInfoBean> list;
    private List<Integer> listfou;
    private int mType;

    /**
     * listfou may be null or empty; then every row shows the unfollowed state.
     */
    public MyFoucsAdapter1(Context context, List<MusicianInfoBean> list,List<Integer> listfou) {
        super(R.layout.singer_more_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.listfou = listfou;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean data) {
        TextView focus_tv = helper.getView(R.id.focus_tv);

        // Follow-button taps are delivered as child clicks, so the caller's item child click
        // listener handles them by view id.
        helper.addOnClickListener(R.id.focus_tv);
        // setGone(id, true) shows a view and false hides it; all four badges start hidden on each
        // bind so a recycled row never keeps the previous item's badges.
        helper.setGone(R.id.vip_iv,false);
        helper.setGone(R.id.lv_tv,false);
        helper.setGone(R.id.isVip_iv,false);
        helper.setGone(R.id.isVip_tv,false);

        UserDataBean users = data.getUsers();
        // When users is null, the avatar, name and fans text show their defaults and the follow
        // button below is reset.
        if(users!=null) {
            ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, users.getAvatar(), singerIcon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(users.getUsername()) ? users.getUsername() : "暂无昵称");
            // The fallback only applies when the concatenated text is empty; any non-empty value
            // prints after the label.
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty("" + users.getFans()) ? "粉丝：" + users.getFans() : "粉丝：0");

            MusicLevelBean musicLevel = users.getMusicLevel();
            // A present level shows the badge image; lv_tv receives level text but stays hidden,
            // since it is set gone in both branches.
            if (musicLevel != null) {
                helper.setGone(R.id.vip_iv, true);
                helper.setGone(R.id.lv_tv, false);
                ImageView viewById = helper.getView(R.id.vip_iv);
                // Levels 1, 2 and 3 pick distinct badge images; any other level leaves the badge
                // visible with neither image nor text changed.
                switch (musicLevel.getLevel()) {
                    case 1:
                        helper.setText(R.id.lv_tv, "lv.1");
                        viewById.setImageResource(R.drawable.vip_lan);
                        break;
                    case 2:
                        helper.setText(R.id.lv_tv, "lv.2");
                        viewById.setImageResource(R.drawable.vip_cheng);
                        break;
                    case 3:
                        helper.setText(R.id.lv_tv, "lv.3");
                        viewById.setImageResource(R.drawable.vip_zi);
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
                helper.setGone(R.id.lv_tv, false);
            }
            if (users.getIs_member() != null) {
                // The member badge shows only for a non-empty is_member whose
                // NumberUtil.moneyNoZero result equals "1"; null, empty or any other result hides
                // it.
                if (!StringUtil.isNullOrEmpty(users.getIs_member()) && NumberUtil.moneyNoZero(users.getIs_member()).equals("1")) {
                    helper.setGone(R.id.isVip_iv, true);
                } else {
                    helper.setGone(R.id.isVip_iv, false);
                }
            } else {
                helper.setGone(R.id.isVip_iv, false);
            }
        } else {
            ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, null, singerIcon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, "暂无昵称");
            helper.setText(R.id.fans_tv, "粉丝：0");
        }
        // Reset to the unfollowed look first so a recycled row that showed a followed user does
        // not carry that look to this item.
        focus_tv.setSelected(false);
        focus_tv.setText("关注");
        focus_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        if (listfou != null && listfou.size() > 0) {
            // Linear scan; the first id equal to the item's uid switches the button to the
            // selected, dark-text followed state and stops.
            for (int i = 0; i < listfou.size(); i++) {
                if (listfou.get(i) == data.getUid()) {//其中的一个值
                    focus_tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                    focus_tv.setSelected(true);
                    focus_tv.setText("已关注");
                    break;
                }
            }
        }
    }
}
