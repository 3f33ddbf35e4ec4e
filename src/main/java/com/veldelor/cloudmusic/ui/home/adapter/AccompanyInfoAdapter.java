/*
 * Shows AccompanyInfoBean items as rows of the playlist_item layout, one convert call per visible
 * row. The constructor keeps the same list the base adapter displays, and convert uses it to work
 * out each row's rank number. mType is fixed for the adapter's lifetime, so recycled rows always
 * get the same treatment. Taps on the more icon are registered as child clicks, so the screen that
 * owns the adapter handles them through the adapter's child-click listener.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.find.AccompanyInfoBean;

import java.io.Serializable;
import java.util.List;

public class AccompanyInfoAdapter extends MyBaseQuickAdapter<AccompanyInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AccompanyInfoBean> list;
    private int displayWidth;
    private int margins;
    private int radius;
    private int mType;

    /**
     * The screen width is read once here and is not updated if the screen rotates.
     */
    public AccompanyInfoAdapter(Context mContext, List<AccompanyInfoBean> list, int type) {
        super(R.layout.playlist_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = type;
    }


    protected void convert(BaseViewHolder helper, AccompanyInfoBean item) {

        // Only mode 2 touches num_tv and play_tv. In every other mode they keep whatever
        // visibility the layout gives them.
        switch (mType) {
            case 2: {
                helper.setVisible(R.id.num_tv, true);
                helper.setVisible(R.id.play_tv, true);
                // indexOf matches by equals and returns the first hit, so the third item shows
                // "3". If two equal items are in the list, both show the first one's number.
                helper.setText(R.id.num_tv, "" + (list.indexOf(item) + 1));
            }
            break;
        }

        helper.setImageResource(R.id.more_iv, R.drawable.three_dots);
        helper.addOnClickListener(R.id.more_iv);

        final ImageView iconImg = helper.getView(R.id.icon_iv);
        // The icon is resized to a 35dp square on every bind. FrameLayout.LayoutParams is used, so
        // the icon's parent must be a FrameLayout.
        int iconSize = ScreenUtil.dp2px(mContext, 35); // 图标的边长
        iconImg.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize));
        Glides.getInstance().load(mContext, item.getImg(), iconImg, R.drawable.default_1_1);

        // A null or empty name leaves the title blank.
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());
        TextView contentTv = helper.getView(R.id.content_tv);
        // New LinearLayout params are built on each bind, which gives the subtitle a 7dp top gap.
        // The parent must therefore be a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtil.dp2px(mContext, 7);
        contentTv.setLayoutParams(lp);
        contentTv.setTextSize(13);
        // Builds the subtitle as "singer-name". For example, singer "A" and name "B" give "A-B", a
        // missing singer gives "B", and both missing give an empty string.
        contentTv.setText((StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-") + (StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName()));
    }

}
