/*
 * Binds MusicInfo records onto dance_item rows. The title is the albumData field, and the subtitle
 * is StringUtil.getArtistAndAlbum applied to artist and albumData; both fall back to "未知" when
 * empty. The constructor's type toggles the beat label and add button, and every row registers
 * clicks on the more and add buttons. No cover image is loaded.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.executor.model.MusicInfo;

import java.io.Serializable;
import java.util.List;

public class LocalmusicAdapter extends MyBaseQuickAdapter<MusicInfo, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<MusicInfo> list;
    private int mType;
    private int displayWidth;//屏幕宽度

    public LocalmusicAdapter(Context context, List<MusicInfo> mdata, int type) {
        super(R.layout.dance_item, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper,MusicInfo info) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);

        // Type 1 shows only the add button, type 2 shows both views and type 3 hides both. Other
        // values leave them unchanged.
        switch (mType) {
            case 1:
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, true);
                break;
            case 2:
                helper.setGone(R.id.beat_tv, true);
                helper.setGone(R.id.add_iv, true);
                break;
            case 3:
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, false);
                break;
        }
        // Both values are read straight from the record's public fields, so a null on either side
        // reaches the empty checks below as is.
        String album = info.albumData;
        String artist = info.artist;
        //标题
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(album) ? "未知" : album);
        //作者 专辑
        String artistAlbum = StringUtil.getArtistAndAlbum(artist, album);
        // "未知" appears only when StringUtil.isNullOrEmpty holds for getArtistAndAlbum's result.
        helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(artistAlbum) ? "未知" : artistAlbum);
        ImageView iv = helper.getView(R.id.icon_iv);

    }

}
