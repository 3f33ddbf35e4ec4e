/*
 * Binds social feed rows from SocialBean items, drawing each row's header from the nested
 * UserBean. When that user is missing, every user view is cleared instead, so a recycled holder
 * never shows the last user's data. Every row shows the select marker and hides the follow area.
 */
package com.veldelor.cloudmusic.ui.social.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.social.bean.SocialBean;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.List;

public class SocialHomeAdapter extends MyBaseQuickAdapter<SocialBean, BaseViewHolder> {
    private int position = postion;
    private int width;

    /**
     * Mode 1 takes a third of the screen width less 4dp, mode 2 a fixed 85dp, and any other value
     * leaves width at 0.
     */
    public SocialHomeAdapter(Context context, List<SocialBean> newDatas, int postion) {
        super(R.layout.social_item, newDatas);
        switch (postion) {
            case 1:
                width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 4)) / 3;
                break;
            case 2:
                width = ScreenUtil.dp2px(context, 85);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialBean bean) {
        // The UserBean can be null, which selects the clearing branch below.
        UserBean item = bean.getUserBean();
        if (item != null) {
            ImageView ivHeader = holder.getView(R.id.iv_header);
            ImageView ivSex = holder.getView(R.id.iv_sex);
            ImageView ivRole = holder.getView(R.id.iv_role);
            // The avatar is cropped to a circle at 200 by 200, with default_header as the
            // fallback.
            Glides.getInstance().loadCircle(mContext, item.getHeader(), ivHeader, R.drawable.default_header, 200, 200);
            holder.setText(R.id.tv_nickname, !StringUtil.isNullOrEmpty(item.getHomesickId()) ? item.getHomesickId() : "");
            holder.setText(R.id.tv_city_name, !StringUtil.isNullOrEmpty(item.getCityName()) ? item.getCityName() : "");
            // Only "男" selects the male icon; null or any other value shows the female icon.
            if ("男".equals(item.getSex())) {
                ivSex.setImageResource(R.drawable.sex_man);
            } else {
                ivSex.setImageResource(R.drawable.sex_woman);
            }
            UserUtil.showRole(item.getRole(), ivRole);
        } else {
            ImageView ivHeader = holder.getView(R.id.iv_header);
            ImageView ivSex = holder.getView(R.id.iv_sex);
            ImageView ivRole = holder.getView(R.id.iv_role);
            // No URL is passed, leaving default_header as the image shown.
            Glides.getInstance().loadCircle(mContext, null, ivHeader, R.drawable.default_header, 200, 200);
            holder.setText(R.id.tv_nickname, "");
            holder.setText(R.id.tv_city_name, "");
            ivSex.setImageDrawable(null);
            ivRole.setImageDrawable(null);
        }
        holder.setVisible(R.id.iv_select, true);
        holder.setVisible(R.id.ll_focus, false);
    }
}
