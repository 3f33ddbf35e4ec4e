/*
 * Shows a numbered list of RankDetailBean entries in the playlist_item layout. Each row has its
 * rank, title, singer and cover, and the more icon is registered as a child click.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.RankDetailBean;

import java.io.Serializable;
import java.util.List;

public class HotMusicAdapter extends MyBaseQuickAdapter<RankDetailBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RankDetailBean> list;

    public HotMusicAdapter(Context mContext, List<RankDetailBean> list) {
        super(R.layout.playlist_item, list);
        this.mContext = mContext;
        this.list = list;
    }

    protected void convert(BaseViewHolder helper, RankDetailBean item) {
        // The number and play views are set visible on every bind, so recycled rows always show
        // them.
        helper.setVisible(R.id.num_tv, true);
        helper.setVisible(R.id.play_tv, true);
        // The rank is the first equals-match index plus one, for example index 0 shows "1".
        helper.setText(R.id.num_tv, "" + (list.indexOf(item) + 1));
        //点击
        helper.addOnClickListener(R.id.more_iv);
        // The music name and singer are passed as-is, without the empty-string fallback the other
        // adapters use.
        helper.setText(R.id.title_tv, item.getMusic_name());
        helper.setText(R.id.content_tv, item.getSinger());
        Glides.getInstance().load(mContext, item.getCover(), (ImageView) helper.getView(R.id.icon_iv), R.drawable.default_1_1);
    }

}
