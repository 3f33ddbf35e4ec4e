/*
 * Binds lyric search results into rows showing a cover image, the song name, the singer and a
 * lyric snippet. Empty names and singers fall back to a fixed placeholder text, and an empty lyric
 * shows nothing. Any exception while binding is printed and swallowed, so the row may stay partly
 * filled from its previous item.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SearchLyricResultAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SongsInfoBean> list;
    private int mType;

    public SearchLyricResultAdapter(Context context, List<SongsInfoBean> list, int mType) {
        super(R.layout.lyric_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, SongsInfoBean item) {
        try {
            ImageView icon = holder.getView(R.id.icon_iv);
            // img is preferred over cover. When both are null the cover load shows the default image.
            if (item.getImg() != null) {
                Glides.getInstance().load(mContext, item.getImg(), icon, R.drawable.default_1_1);
            } else {
                Glides.getInstance().load(mContext, item.getCover(), icon, R.drawable.default_1_1);
            }
            // The same placeholder is used for a missing name and a missing singer.
            holder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
            holder.setText(R.id.beat_tv, StringUtil.isNullOrEmpty(item.getSinger()) ? "未知" : item.getSinger());
            holder.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getLyric()) ? "" : item.getLyric());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
