/*
 * Binds PlayListMusicBean songs into the shared playlist_item layout. The cover comes from getImg,
 * the title is the song name, and the subtitle joins singer and name. more_iv is registered for
 * child clicks so the host can act on a song.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.PlayListMusicBean;

import java.io.Serializable;
import java.util.List;

public class PlayLiistDetailAdapter extends MyBaseQuickAdapter<PlayListMusicBean, BaseViewHolder> implements Serializable {
    private List<PlayListMusicBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public PlayLiistDetailAdapter(Context context, List<PlayListMusicBean> list) {
        super(R.layout.playlist_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayListMusicBean item) {
        helper.addOnClickListener(R.id.more_iv);
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, item.getImg(), icon_iv, R.drawable.default_1_1);
        // A missing name leaves the title blank rather than showing a placeholder.
        helper.setText(R.id.title_tv,!StringUtil.isNullOrEmpty(item.getName())? item.getName():"");
        // Each part is optional: singer "A" with name "B" gives "A-B", no singer gives "B", and
        // neither gives an empty subtitle.
        helper.setText(R.id.content_tv,(!StringUtil.isNullOrEmpty(item.getSinger())? item.getSinger()+"-":"")+(!StringUtil.isNullOrEmpty(item.getName())? item.getName():""));

    }


}
