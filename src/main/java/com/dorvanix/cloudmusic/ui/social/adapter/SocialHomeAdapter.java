/*
 * Fills social_item rows from SocialBean feed items by reading the nested UserBean. It loads the
 * avatar as a circle through Glides and sets the name, city, sex and role views. Then it shows
 * iv_select and hides ll_focus. The constructor picks a square width w from lines with the same
 * rule as RecommedImageAdapter.
 */
package com.dorvanix.cloudmusic.ui.social.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.UserBean;
import com.dorvanix.cloudmusic.ui.social.bean.SocialBean;
import com.dorvanix.cloudmusic.utils.UserUtil;

import java.util.List;

public class SocialHomeAdapter extends MyBaseQuickAdapter<SocialBean, BaseViewHolder> {


    private int position = postion;
    private int w;//表示自己需要的宽度

    /**
     * lines 为 1 时宽度取屏幕宽度的三分之一，为 2 时取 85dp
     */
    public SocialHomeAdapter(Context context, List<SocialBean> list, int lines) {
        super(R.layout.social_item, list);
        switch (lines) {
            case 1:
                w = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 4)) / 3;
                break;
            case 2:
                w = ScreenUtil.dp2px(context, 85);

                break;
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, SocialBean item) {
        UserBean userBean = item.getUserBean();
        // With no UserBean the avatar, texts and icons are reset, so a recycled row shows nothing
        // from the last bound item.
        if (userBean != null) {
            ImageView ivHeader = helper.getView(R.id.iv_header);
            ImageView ivSex = helper.getView(R.id.iv_sex);
            ImageView ivRole = helper.getView(R.id.iv_role);

            Glides.getInstance().loadCircle(mContext, userBean.getHeader(), ivHeader,
                    R.drawable.default_header, 200, 200);


            // A null or empty name or city becomes "", so stale text from a recycled row is
            // overwritten.
            helper.setText(R.id.tv_nickname, !StringUtil.isNullOrEmpty(userBean.getHomesickId()) ? userBean.getHomesickId() : "");
            helper.setText(R.id.tv_city_name, !StringUtil.isNullOrEmpty(userBean.getCityName()) ? userBean.getCityName() : "");

            // Only the exact string "男" picks the man icon; null or any other value picks the
            // woman icon.
            if ("男".equals(userBean.getSex())) {
                ivSex.setImageResource(R.drawable.sex_man);
            } else {
                ivSex.setImageResource(R.drawable.sex_woman);
            }
            UserUtil.showRole(userBean.getRole(), ivRole);
        } else {
            ImageView ivHeader = helper.getView(R.id.iv_header);
            ImageView ivSex = helper.getView(R.id.iv_sex);
            ImageView ivRole = helper.getView(R.id.iv_role);

            Glides.getInstance().loadCircle(mContext, null, ivHeader,
                    R.drawable.default_header, 200, 200);
            helper.setText(R.id.tv_nickname, "");
            helper.setText(R.id.tv_city_name, "");
            ivSex.setImageDrawable(null);
            ivRole.setImageDrawable(null);
        }

        // These run after both branches, so every row shows iv_select and hides ll_focus whether
        // or not it has user data.
        helper.setVisible(R.id.iv_select, true);
        helper.setVisible(R.id.ll_focus, false);


    }


}
