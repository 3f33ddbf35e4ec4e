/*
 * Shows recently played songs, read through the realm accessor methods of PlaySong, as dance_item
 * rows. convert routes the more and add buttons to child-click handling, sets control visibility
 * by a mode fixed at construction, then loads the artwork and writes the title and an artist-title
 * line.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.executor.model.PlaySong;

import java.io.Serializable;
import java.util.List;

public class RecentAdapter extends MyBaseQuickAdapter<PlaySong, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType, displayWidth;
    private List<PlaySong> list;

    public RecentAdapter(Context mContext, List<PlaySong> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlaySong itm) {
        baseViewHolder.addOnClickListener(R.id.more_iv);
        baseViewHolder.addOnClickListener(R.id.add_iv);
        // setGone(id, true) makes a view visible and false makes it gone. Mode 1 hides beat_tv and
        // shows add_iv, mode 2 shows both, and mode 3 hides both. Any other mode leaves both views
        // as the recycled row last had them.
        switch (mType) {
            case 1:
                baseViewHolder.setGone(R.id.beat_tv, false);
                baseViewHolder.setGone(R.id.add_iv, true);
                break;
            case 2:
                baseViewHolder.setGone(R.id.beat_tv, true);
                baseViewHolder.setGone(R.id.add_iv, true);
                break;
            case 3:
                baseViewHolder.setGone(R.id.beat_tv, false);
                baseViewHolder.setGone(R.id.add_iv, false);
                break;
        }
        ImageView iconIv = baseViewHolder.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, itm.realmGet$albumData(), iconIv, R.drawable.default_1_1);
        baseViewHolder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(itm.realmGet$musicName()) ? itm.realmGet$musicName() : "");
        // An empty or null artist drops the dash: artist "X" with name "Y" gives "X-Y", and an
        // empty artist gives just "Y".
        baseViewHolder.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(itm.realmGet$artist()) ? itm.realmGet$artist() + "-" : "") + (!StringUtil.isNullOrEmpty(itm.realmGet$musicName()) ? itm.realmGet$musicName() : ""));
    }

}
