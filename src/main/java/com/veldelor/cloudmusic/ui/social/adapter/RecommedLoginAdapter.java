/*
 * Binds recommended-user rows: avatar, nickname, city, sex and role icons, a selection marker, and
 * a nested horizontal strip of that user's images. Each bind builds a fresh RecommedImageAdapter
 * in mode 1 for the inner RecyclerView, so thumbnails are a third of the screen wide. The strip is
 * hidden when the user has no images.
 */
package com.veldelor.cloudmusic.ui.social.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.ui.social.bean.SocialUserBean;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;

public class RecommedLoginAdapter extends MyBaseQuickAdapter<SocialUserBean, BaseViewHolder> {
    private LinearLayoutManager layoutManager;

    public RecommedLoginAdapter(Context mContext, ArrayList<SocialUserBean> newDatas) {
        super(R.layout.person_recommd_item, newDatas);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialUserBean item) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        ImageView ivRole = holder.getView(R.id.iv_role);
        // The avatar is cropped to a circle and requested at 200 by 200, with default_header as
        // the fallback image.
        Glides.getInstance().loadCircle(mContext, item.getHeader(), ivHeader, R.drawable.default_header, 200, 200);
        // Null or empty values become "" so a recycled holder never keeps the previous user's
        // text.
        holder.setText(R.id.tv_nickname, !StringUtil.isNullOrEmpty(item.getHomesickId()) ? item.getHomesickId() : "");
        holder.setText(R.id.tv_city_name, !StringUtil.isNullOrEmpty(item.getCityName()) ? item.getCityName() : "");
        // Only the exact value "男" picks the male icon; null or any other value falls to the
        // female icon.
        if ("男".equals(item.getSex())) {
            ivSex.setImageResource(R.drawable.sex_man);
        } else {
            ivSex.setImageResource(R.drawable.sex_woman);
        }
        UserUtil.showRole(item.getRole(), ivRole);
        // Rows in this list always show the select marker and hide the follow area.
        holder.setVisible(R.id.iv_select, true);
        holder.setVisible(R.id.ll_focus, false);
        RecyclerView recyclerView = holder.getView(R.id.recly_view);
        ImageView imageView = holder.getView(R.id.iv_select);
        // Turning off nested scrolling keeps the inner strip from joining the scroll of the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        // a LayoutManager can only be attached to one RecyclerView, so each item gets its own
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager itemLayoutManager = new LinearLayoutManager(mContext);
            itemLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(itemLayoutManager);
        }
        // A null or empty list hides the strip; setAdapter is not called, so the adapter from an
        // earlier bind stays attached but hidden.
        if (item.getList() != null && item.getList().size() > 0) {
            recyclerView.setAdapter(new RecommedImageAdapter(mContext, item.getList(), 1));
            holder.setVisible(R.id.recly_view, true);
        } else {
            holder.setVisible(R.id.recly_view, false);
        }
        // Both branches are needed because holders are reused, so the selected state must be
        // cleared as well as set.
        if (item.isSelect()) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }
}
