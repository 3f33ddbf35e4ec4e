/*
 * Shows MusicInfo entries in the dance_item layout. The title comes from albumData and the
 * subtitle from StringUtil.getArtistAndAlbum over the artist and albumData. The constructor's mode
 * picks whether the beat label and add button appear. The more and add taps are forwarded as child
 * clicks.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.executor.model.MusicInfo;

import java.io.Serializable;
import java.util.List;

public class LocalmusicAdapter extends MyBaseQuickAdapter<MusicInfo, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<MusicInfo> list;
    private int displayWidth;
    private int mType;

    public LocalmusicAdapter(Context mContext, List<MusicInfo> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    protected void convert(BaseViewHolder helper, MusicInfo item) {
        //点击
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);

        // Mode 1 hides the beat label and shows add, mode 2 shows both, and mode 3 hides both. Any
        // other mode keeps the layout's own visibility.
        switch (mType) {
            case 1: {
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, true);
            }
            break;
            case 2: {
                helper.setGone(R.id.beat_tv, true);
                helper.setGone(R.id.add_iv, true);
            }
            break;
            case 3: {
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, false);
            }
            break;
        }

        String albumData = item.albumData;
        String artist = item.artist;
        // A null or empty albumData shows "未知" as the title.
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(albumData) ? "未知" : albumData);
        String artistAlbum = StringUtil.getArtistAndAlbum(artist, albumData);
        // If the combined artist and album text is empty, "未知" is shown instead.
        helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(artistAlbum) ? "未知" : artistAlbum);

        ImageView iconImg = (ImageView) helper.getView(R.id.icon_iv);
    }

}
