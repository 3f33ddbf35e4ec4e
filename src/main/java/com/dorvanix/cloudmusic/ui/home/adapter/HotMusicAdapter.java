/*
 * Binds ranking entries onto playlist_item rows. Each row shows a 1-based rank number and the play
 * view, the music name as title and the singer as subtitle. The cover loads through Glides with a
 * default image, and the more button's click is registered for the host.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.RankDetailBean;

import java.io.Serializable;
import java.util.List;

public class HotMusicAdapter extends MyBaseQuickAdapter<RankDetailBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RankDetailBean> list;

    public HotMusicAdapter(Context context, List<RankDetailBean> mdata) {
        super(R.layout.playlist_item, mdata);
        mContext = context;
        this.list = mdata;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankDetailBean item) {
        helper.setVisible(R.id.num_tv, true);
        helper.setVisible(R.id.play_tv, true);
        // The rank is indexOf plus one, so the first item reads "1". Entries that compare equal
        // all show the first match's number.
        helper.setText(R.id.num_tv, list.indexOf(item) + 1 + "");
        helper.addOnClickListener(R.id.more_iv);
        // Name and singer are set as they come, with no fallback text for empty values.
        helper.setText(R.id.title_tv, item.getMusic_name());
        helper.setText(R.id.content_tv, item.getSinger());
        Glides.getInstance().load(mContext, item.getCover(),
                (ImageView) helper.getView(R.id.icon_iv), R.drawable.default_1_1);
    }
}
