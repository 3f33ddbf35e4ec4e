/*
 * Fills recommendation rows from SocialUserBean items. Each row shows the user's round avatar,
 * name, city, sex and role icons, and a selectable check mark. When the user has images, a
 * horizontal nested RecyclerView is filled by a RecommedImageAdapter in one-line mode. The check
 * mark's selected state follows isSelect(), and ll_focus is hidden on every row.
 */
package com.dorvanix.cloudmusic.ui.social.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.ui.social.bean.SocialUserBean;
import com.dorvanix.cloudmusic.utils.UserUtil;

import java.util.ArrayList;

/**
 * 推荐适配器
 */
public class RecommedLoginAdapter extends MyBaseQuickAdapter<SocialUserBean, BaseViewHolder> {


    public RecommedLoginAdapter(Context mContext, ArrayList<SocialUserBean> list) {
        super(R.layout.person_recommd_item, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, SocialUserBean o) {

        ImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        ImageView ivRole = helper.getView(R.id.iv_role);

        Glides.getInstance().loadCircle(mContext, o.getHeader(), ivHeader,
                R.drawable.default_header, 200, 200);

        // Null or empty values are written as "" rather than skipped, so a recycled row never
        // keeps the previous user's text.
        helper.setText(R.id.tv_nickname, !StringUtil.isNullOrEmpty(o.getHomesickId()) ? o.getHomesickId() : "");
        helper.setText(R.id.tv_city_name, !StringUtil.isNullOrEmpty(o.getCityName()) ? o.getCityName() : "");

        // Any sex value other than exactly "男", including null, shows the woman icon.
        if ("男".equals(o.getSex())) {
            ivSex.setImageResource(R.drawable.sex_man);
        } else {
            ivSex.setImageResource(R.drawable.sex_woman);
        }
        UserUtil.showRole(o.getRole(), ivRole);


        helper.setVisible(R.id.iv_select, true);
        helper.setVisible(R.id.ll_focus, false);
        RecyclerView recyView = helper.getView(R.id.recly_view);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // With nested scrolling off, the horizontal image strip does not take vertical scroll away
        // from the outer list.
        recyView.setNestedScrollingEnabled(false);
        // 每个列表需要独立的 LayoutManager，不能在多个 RecyclerView 间共用
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyView.setLayoutManager(layoutManager);


        // A new RecommedImageAdapter is built on every bind. With a null or empty list the strip
        // is hidden instead, so an adapter left over from a recycled row stays out of sight.
        if (o.getList() != null && o.getList().size() > 0) {
            RecommedImageAdapter recommedImageAdapter = new RecommedImageAdapter(mContext, o.getList(), 1);
            recyView.setAdapter(recommedImageAdapter);
            helper.setVisible(R.id.recly_view, true);
        } else {
            helper.setVisible(R.id.recly_view, false);
        }


        // Both branches set the state explicitly because the holder may be reused from a row that
        // was selected.
        if (o.isSelect()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }

    }


}
