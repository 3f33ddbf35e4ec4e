/*
 * Binds MyFocusBean rows in the shared singer_more_item layout, with a follow button whose look
 * depends on the constructor's type. It also shows an avatar, a name and a fan count, plus level
 * and membership badges taken from the item's user data. Every badge view is hidden first on each
 * bind, and then shown only when the user data calls for it.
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
import com.veldelor.cloudmusic.model.MyFocusBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyFoucsAdapter extends MyBaseQuickAdapter<MyFocusBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MyFocusBean> list;
    private int mType;


    public MyFoucsAdapter(Context context, List<MyFocusBean> data, int type) {
        super(R.layout.singer_more_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = data;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFocusBean item) {
        TextView tv = (TextView) helper.getView(R.id.focus_tv);
        helper.addOnClickListener(R.id.focus_tv);
        // In this helper, setGone(id, false) makes a view GONE. All four badge views are cleared
        // here so a reused row starts with no badges before the checks below run.
        helper.setGone(R.id.vip_iv,false);
        helper.setGone(R.id.lv_tv,false);
        helper.setGone(R.id.isVip_iv,false);
        helper.setGone(R.id.isVip_tv,false);

        // Type 1 rows use the followed look: "已关注" text, dark txt_333333 colour and the selected
        // state. Other types use "关注", white text and an unselected button.
        if(mType==1){
            tv.setText("已关注");
            tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
            tv.setSelected(true);
        }else{
            tv.setText("关注");
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setSelected(false);
        }

        // User data for this row comes from getDataUser, not getUsers as in the musician adapters.
        UserDataBean userDataBean=item.getDataUser();
        if(userDataBean!=null){
            ImageView iconIv = (ImageView) helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(userDataBean.getFans()+"") ? "粉丝："+userDataBean.getFans() : "粉丝：0");

            // A non-null music level shows vip_iv. lv_tv is kept gone, even though its text is set
            // in the switch below.
            if(userDataBean.getMusicLevel()!=null) {
                helper.setGone(R.id.vip_iv, true);
                helper.setGone(R.id.lv_tv, false);
                ImageView v_iv = helper.getView(R.id.vip_iv);
                // Levels 1, 2 and 3 each set a label ("lv.1" to "lv.3") and a matching badge
                // drawable. Any other level value sets neither, so vip_iv stays visible with
                // whatever image it already holds.
                switch (userDataBean.getMusicLevel().getLevel()) {
                    case 1:
                        helper.setText(R.id.lv_tv, "lv.1");
                        v_iv.setImageResource(R.drawable.vip_lan);
                        break;
                    case 2:
                        helper.setText(R.id.lv_tv, "lv.2");
                        v_iv.setImageResource(R.drawable.vip_cheng);
                        break;
                    case 3:
                        helper.setText(R.id.lv_tv, "lv.3");
                        v_iv.setImageResource(R.drawable.vip_zi);
                        break;
                }
            }else{
                helper.setGone(R.id.vip_iv,false);
                helper.setGone(R.id.lv_tv,false);
            }

            if(userDataBean.getIs_member()!=null) {
                // isVip_iv is shown only when is_member is non-empty and NumberUtil.moneyNoZero of
                // it equals "1". Any other value, including null (handled in the branch below),
                // keeps it hidden.
                if (StringUtil.isNullOrEmpty(userDataBean.getIs_member()) || !NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                    helper.setGone(R.id.isVip_iv,false);
                }else{
                    helper.setGone(R.id.isVip_iv,true);
                }
            }else{
                helper.setGone(R.id.isVip_iv,false);
            }
        }else{
            // A null user gets the default avatar, the placeholder name and "粉丝：0". All badges
            // stay hidden from the reset at the start of this method.
            ImageView iconIv = (ImageView) helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, null, iconIv, R.drawable.default_header);
            helper.setText(R.id.name_tv, "暂无昵称");
            helper.setText(R.id.fans_tv, "粉丝：0");
        }
    }
}
