/*
 * Binds each accompaniment entry onto a playlist_item row. The cover is forced to a square of
 * ScreenUtil.dp2px(35) per side and loaded through Glides with a default image. The name is the
 * title, and a singer-dash-name subtitle gets a 7dp top margin and 13sp text. An adapter built
 * with type 2 also shows a 1-based rank number and the play view, and every row registers the more
 * button's click for the host to handle.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.find.AccompanyInfoBean;

import java.io.Serializable;
import java.util.List;

public class AccompanyInfoAdapter extends MyBaseQuickAdapter<AccompanyInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AccompanyInfoBean> list;
    private int mType,radius,margins;
    private int displayWidth;//屏幕宽度

    public AccompanyInfoAdapter(Context context, List<AccompanyInfoBean> mdata, int type) {
        super(R.layout.playlist_item, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccompanyInfoBean item) {
        // Only type 2 turns the rank views on. Nothing here hides them for other types, so for
        // those their visibility is whatever the layout sets.
        if (mType == 2) {
            helper.setVisible(R.id.num_tv, true);
            helper.setVisible(R.id.play_tv, true);
            // The rank is indexOf plus one, so the first item reads "1". Because indexOf scans the
            // backing list on every bind, entries that compare equal all show the number of the
            // first match.
            helper.setText(R.id.num_tv, list.indexOf(item) + 1 + "");
        }
        helper.setImageResource(R.id.more_iv, R.drawable.three_dots);
        helper.addOnClickListener(R.id.more_iv);
        //伴奏推荐封面更小
        ImageView iv = helper.getView(R.id.icon_iv);
        int w = ScreenUtil.dp2px(mContext, 35);
        // New FrameLayout params replace the layout's own size for the cover, so icon_iv's parent
        // must accept FrameLayout.LayoutParams.
        iv.setLayoutParams(new FrameLayout.LayoutParams(w, w));
        Glides.getInstance().load(mContext, item.getImg(), iv, R.drawable.default_1_1);
        //标题
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());
        //作者专辑
        TextView tv = helper.getView(R.id.content_tv);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.topMargin = ScreenUtil.dp2px(mContext, 7);
        // Params are rebuilt on each bind, so the margin and wrap sizes override the layout on
        // every row, including recycled ones.
        tv.setLayoutParams(layout);
        tv.setTextSize(13);
        String singerAlbum = (StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-")
                + (StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());
        // Example: singer "A" and name "B" give "A-B". An empty singer drops the dash, giving "B",
        // and both empty give an empty string.
        tv.setText(singerAlbum);
    }

}
