/*
 * Binds a followed-user row on the same layout as the musician list: follow button, circular
 * avatar, nickname, fans count, a level badge and a member badge. Every bind first hides all four
 * badge views, then shows only what the user's data supports, so recycled rows start from a known
 * state. The follow button reflects the adapter's mode for every row. Mode 1 shows the followed
 * label in dark text and selected; any other mode shows the follow label in white and unselected.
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
import com.dorvanix.cloudmusic.model.MyFocusBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyFoucsAdapter extends MyBaseQuickAdapter<MyFocusBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<MyFocusBean> list;
    private int displayWidth;

    private int mType;

    public MyFoucsAdapter(Context context, List<MyFocusBean> list, int mtype) {
        super(R.layout.singer_more_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = mtype;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyFocusBean item) {
        TextView textView = helper.getView(R.id.focus_tv);
        helper.addOnClickListener( R.id.focus_tv);
        // Hiding these four views first keeps badges from a previous row off a recycled view.
        helper.setGone(R.id.vip_iv, false);
        helper.setGone(R.id.lv_tv, false);
        helper.setGone(R.id.isVip_iv, false);
        helper.setGone(R.id.isVip_tv, false);
        if (mType == 1) {
            textView.setText("已关注");
            textView.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
            textView.setSelected(true);
        } else {
            textView.setText("关注");
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setSelected(false);
        }

        // The user comes from getDataUser. Without one, the badges stay hidden from the reset
        // above and the avatar, name and fans text show their defaults.
        UserDataBean userDataBean = item.getDataUser();
        if (userDataBean != null) {
            ImageView icon = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), icon, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "粉丝：" + userDataBean.getFans() : "粉丝：0");
            //等级
            MusicLevelBean musicLevelBean = userDataBean.getMusicLevel();
            if (musicLevelBean != null) {
                // A level makes the icon visible, while the level text view stays hidden even
                // though its text is set below.
                helper.setGone(R.id.vip_iv, true);
                helper.setGone(R.id.lv_tv, false);
                ImageView IvU = helper.getView(R.id.vip_iv);
                // Levels 1, 2 and 3 each set a level text and a badge icon. Any other level
                // matches no case and sets neither.
                switch (musicLevelBean.getLevel()) {
                    case 1:
                        helper.setText(R.id.lv_tv, "lv.1");
                        IvU.setImageResource(R.drawable.vip_lan);
                        break;
                    case 2:
                        helper.setText(R.id.lv_tv, "lv.2");
                        IvU.setImageResource(R.drawable.vip_cheng);
                        break;
                    case 3:
                        helper.setText(R.id.lv_tv, "lv.3");
                        IvU.setImageResource(R.drawable.vip_zi);
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
                helper.setGone(R.id.lv_tv, false);
            }
            //会员标识
            if (userDataBean.getIs_member() != null) {
                if (StringUtil.isNullOrEmpty(userDataBean.getIs_member()) || !NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                    helper.setGone(R.id.isVip_iv, false);
                } else {
                    helper.setGone(R.id.isVip_iv, true);
                }
            } else {
                helper.setGone(R.id.isVip_iv, false);
            }
        } else {
            // Without a user, the avatar falls back to the default header, the name to the
            // fallback text, and the fans line to a zero count.
            ImageView icon = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, null, icon, R.drawable.default_header);
            helper.setText(R.id.name_tv, "暂无昵称");
            helper.setText(R.id.fans_tv, "粉丝：0");
        }

    }
}
