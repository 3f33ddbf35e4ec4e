/*
 * Shows a list of SocialImageBean items as square image cells. The side length w is worked out
 * once in the constructor from lines and reused for every row. convert sizes each ImageView to w
 * by w and has Glides load the item's image at that size, with a square placeholder.
 */
package com.dorvanix.cloudmusic.ui.social.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.ui.social.bean.SocialImageBean;

import java.util.List;

/**
 * 推荐适配器
 */
public class RecommedImageAdapter extends MyBaseQuickAdapter<SocialImageBean, BaseViewHolder> {


    private int position = postion;
    private int w;//表示自己需要的宽度

    /**
     * lines 为 1 时宽度取屏幕宽度的三分之一，为 2 时取 85dp
     */
    public RecommedImageAdapter(Context context, List<SocialImageBean> list, int lines) {
        super(R.layout.common_image_item, list);
        switch (lines) {
            case 1:
                // Example: a 1080 px screen at density 3 gives dp2px(4) = 12, so w = (1080 - 12) /
                // 3 = 356 px. Any lines value other than 1 or 2 leaves w at 0.
                w = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 4)) / 3;
                break;
            case 2:
                w = ScreenUtil.dp2px(context, 85);

                break;
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, SocialImageBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // The cast needs the iv_image parent in common_image_item to be a LinearLayout; any other
        // parent makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        imageView.setLayoutParams(layoutParams);
        Glides.getInstance().load(mContext, item.getImage(), imageView, R.drawable.default_1_1, w, w);

    }
}
