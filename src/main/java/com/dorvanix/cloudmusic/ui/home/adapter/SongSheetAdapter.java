/*
 * Binds song-sheet beans to recommend_item rows, calling convert once for each bound row. The type
 * fixed at construction picks which block of the row is shown. Each row's cover is sized as a
 * square that fits three across the screen, and then the cover image is loaded into it.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.find.SongSheetBean;

import java.io.Serializable;
import java.util.List;

public class SongSheetAdapter extends MyBaseQuickAdapter<SongSheetBean, BaseViewHolder> implements Serializable {
    private List<SongSheetBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;
    private int radius;
    private int margins;

    public SongSheetAdapter(Context mContext, List<SongSheetBean> list, int mType) {
        super(R.layout.recommend_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SongSheetBean bean) {
        // Type 2 shows content2_tv and hides ll_content. Any other type does the reverse and also
        // hides plNum_ll.
        if (mType == 2) {
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.content2_tv, true);
        } else {
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.content2_tv, false);
            helper.setGone(R.id.plNum_ll, false);
        }

        helper.setText(R.id.num_tv, bean.getPlay_num() + "");
        // three square items per row
        int itemWidth = (ScreenUtil.getScreenWidth(mContext)
                - ScreenUtil.dp2px(mContext, 60)) / 3;
        LinearLayout.LayoutParams pss = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        View view = helper.getView(R.id.item_good_lay);
        view.setLayoutParams(pss);
        ImageView cover = (ImageView) helper.getView(R.id.item_good_img);
        Glides.getInstance().load(mContext, bean.getCover(), cover, R.drawable.default_1_1);

        helper.setText(R.id.content2_tv, !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
    }

}
