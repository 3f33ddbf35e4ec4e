/*
 * Binds each NewSongsBean to a recommend_item cell in a three-column grid, sizing every cell
 * square from the screen width and filling cover, play count, title and a singer-and-name line. A
 * type chosen at construction switches between two text blocks: type 2 shows content2_tv, any
 * other type shows ll_content. The cell size is recomputed from the screen width on every bind.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.find.NewSongsBean;

import java.io.Serializable;
import java.util.List;

public class NewSongAdapter extends MyBaseQuickAdapter<NewSongsBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private int margins, radius;
    private Context mContext;
    private List<NewSongsBean> list;
    private int mType;

    public NewSongAdapter(Context context, List<NewSongsBean> list, int type) {
        super(R.layout.recommend_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSongsBean data) {
        if (mType == 2) {
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.content2_tv, true);
        } else {
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.content2_tv, false);
        }
        // three square cells per row
        int w = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 60)) / 3;
        // Example: a 1080 px screen at density 3 makes 60 dp equal 180 px, so each cell is (1080 -
        // 180) / 3 = 300 px on each side; integer division drops any remainder.
        LinearLayout.LayoutParams margParams1 = new LinearLayout.LayoutParams(w, w);
        helper.getView(R.id.item_good_lay).setLayoutParams(margParams1);
        ImageView item_good_img = helper.getView(R.id.item_good_img);
        Glides.getInstance().load(mContext, data.getImg(), item_good_img, R.drawable.default_1_1);

        // The empty fallback fires only if the concatenated text is empty; otherwise the count
        // prints as given.
        helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty("" + data.getPlay_num()) ? data.getPlay_num() + "" : "");
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(data.getName()) ? data.getName() : "");
        // Singer "A" with name "B" shows "A-B"; a missing singer leaves just "B", a missing name
        // leaves "A-", and both missing gives empty text.
        helper.setText(R.id.content_tv, "" + (!StringUtil.isNullOrEmpty(data.getSinger()) ? data.getSinger() + "-" : "")
                + (!StringUtil.isNullOrEmpty(data.getName()) ? data.getName() : ""));
    }
}
