/*
 * Binds local albums into the shared playlist_item row layout: album art, album name and song
 * count. The more button keeps its child-click registration but is hidden on every row.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.executor.model.AlbumInfo;

import java.io.Serializable;
import java.util.List;

public class LocalAlbumLiistAdapter extends MyBaseQuickAdapter<AlbumInfo, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<AlbumInfo> list;
    private int displayWidth;

    public LocalAlbumLiistAdapter(Context context, List<AlbumInfo> data) {
        super(R.layout.playlist_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfo item) {
        helper.addOnClickListener(R.id.more_iv);
        // With BaseViewHolder.setGone, false means GONE, so this row layout never shows the more
        // button.
        helper.setGone(R.id.more_iv, false);
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, item.album_art, icon_iv, R.drawable.default_1_1);
        // An album with a null or empty name is labelled 未知.
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.album_name) ? item.album_name: "未知");
        // The song count is turned into a string and given the 首 suffix, so 12 songs shows as
        // "12首".
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.number_of_songs + "") ? item.number_of_songs + "首": "0首");
    }

}
