/*
 * Binds new-song grid cells of recommend_item. Each cell's image area is a square about a third of
 * the screen width minus a fixed margin, and shows a cover, play count, title and a "singer-name"
 * line. mType 2 hides the ll_content block and shows content2_tv instead. Any other type shows
 * ll_content and hides content2_tv.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.find.NewSongsBean;

import java.io.Serializable;
import java.util.List;

public class NewSongAdapter extends MyBaseQuickAdapter<NewSongsBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<NewSongsBean> list;
    private int mType;
    private int radius;
    private int margins;

    public NewSongAdapter(Context mContext, List<NewSongsBean> data, int type) {
        super(R.layout.recommend_item, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSongsBean item) {
        // Both views are set on every bind, so a recycled cell always matches this adapter's type.
        if (mType == 2) {
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.content2_tv, true);
        } else {
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.content2_tv, false);
        }
        // The square side is (screen width − 60 dp) / 3, using integer division. On a 1080 px
        // screen where 60 dp is 180 px, this gives 300 px. It is recomputed on each bind.
        int width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 60)) / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        // New LinearLayout.LayoutParams replace whatever item_good_lay had, so its parent must
        // accept that params type.
        helper.getView(R.id.item_good_lay).setLayoutParams(layoutParams);

        ImageView musiccover = helper.getView(R.id.item_good_img);
        Glides.getInstance().load(mContext, item.getImg(), musiccover, R.drawable.default_1_1);
        // The play count is shown as its string form, e.g. 2300 shows "2300" with no unit added.
        helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getPlay_num() + "") ? item.getPlay_num() + "" : "");
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // Blank fields are dropped instead of shown as placeholders. Singer "A" with name "B"
        // gives "A-B", and both blank gives an empty line.
        helper.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() + "-" : "") +
                (!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : ""));
    }


}
