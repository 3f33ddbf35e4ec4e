/*
 * Sizes and loads square image thumbnails for a list of SocialImageBean items. The constructor
 * fixes one side length from the postion mode. convert then applies that length to both the width
 * and height of each row's image view and asks Glides to load the image at that size.
 */
package com.veldelor.cloudmusic.ui.social.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.ui.social.bean.SocialImageBean;

import java.util.List;

/**
 * 图片列表
 */

public class RecommedImageAdapter extends MyBaseQuickAdapter<SocialImageBean, BaseViewHolder> {
    private int position = postion;
    private int width;

    /**
     * postion 1 splits the screen width less 4dp into three: at 1080px wide and density 3, (1080 -
     * 12) / 3 = 356px with integer division. Mode 2 gives a fixed 85dp, and any other value leaves
     * width at 0.
     */
    public RecommedImageAdapter(Context context, List<SocialImageBean> newDatas, int postion) {
        super(R.layout.common_image_item, newDatas);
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
    protected void convert(BaseViewHolder holder, SocialImageBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        // The cast requires the image view's parent in common_image_item to be a LinearLayout; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
        params.width = width;
        params.height = width;
        ivImage.setLayoutParams(params);
        Glides.getInstance().load(mContext, item.getImage(), ivImage, R.drawable.default_1_1, width, width);
    }
}
