/*
 * Binds each AlbumInfo into a playlist_item row. The cover comes from album_art, the title is the
 * album name or 未知 when it is blank, and the subtitle is the song count followed by 首. The more_iv
 * button is registered for child clicks but hidden on every bind.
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
import com.dorvanix.executor.model.AlbumInfo;

import java.io.Serializable;
import java.util.List;

public class LocalAlbumLiistAdapter extends MyBaseQuickAdapter<AlbumInfo, BaseViewHolder> implements Serializable {
    private List<AlbumInfo> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public LocalAlbumLiistAdapter(Context context, List<AlbumInfo> list) {
        super(R.layout.playlist_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfo item) {
        // Registering more_iv routes its clicks to the adapter's child-click listener, but the
        // next line hides it, so rows in this list never show it.
        helper.addOnClickListener(R.id.more_iv);
        helper.setGone(R.id.more_iv, false);
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, item.album_art, icon_iv, R.drawable.default_1_1);
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.album_name) ? "未知" : item.album_name);
        // Appending an empty string turns the count into text, and that text is never empty, so
        // the count branch always runs; a count of 12 reads 12首.
        helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.number_of_songs + "") ? "0首" : item.number_of_songs + "首");

    }


}
