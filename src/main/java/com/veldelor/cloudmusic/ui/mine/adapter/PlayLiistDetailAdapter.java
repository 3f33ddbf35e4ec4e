/*
 * Binds the songs inside one playlist into the shared playlist_item layout: an image, a title, and
 * a subtitle joining the singer and the song name. The more button forwards its taps to the
 * adapter's child-click listener.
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
import com.veldelor.cloudmusic.model.PlayListMusicBean;

import java.io.Serializable;
import java.util.List;

public class PlayLiistDetailAdapter extends MyBaseQuickAdapter<PlayListMusicBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<PlayListMusicBean> list;
    private int displayWidth;

    public PlayLiistDetailAdapter(Context context, List<PlayListMusicBean> data) {
        super(R.layout.playlist_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayListMusicBean item) {
        helper.addOnClickListener(R.id.more_iv);
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, item.getImg(), icon_iv, R.drawable.default_1_1);
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName(): "");
        // The singer part adds its own dash only when a singer is present. Singer "A" with song
        // "B" gives "A-B", no singer gives "B", and with neither the subtitle is empty.
        helper.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() + "-": "") + (!StringUtil.isNullOrEmpty(item.getName()) ? item.getName(): ""));
    }

}
