/*
 * Binds played-song records into song rows. The image comes from the record's album data and the
 * title from its music name. The constructor's mType decides which optional controls each row
 * shows, and both the more and add buttons forward clicks to the adapter's child click listener.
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
import com.veldelor.executor.model.PlaySong;

import java.io.Serializable;
import java.util.List;

public class RecentAdapter extends MyBaseQuickAdapter<PlaySong, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<PlaySong> list;
    private int mType;

    public RecentAdapter(Context context, List<PlaySong> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlaySong item) {
        holder.addOnClickListener(R.id.more_iv);
        holder.addOnClickListener(R.id.add_iv);
        // setGone(id, true) shows a view and false removes it. Type 1 hides the beat text, type 2
        // shows it and the add button, and type 3 hides both. Any other type leaves whatever
        // visibility the layout or the recycled row already had.
        switch (mType){
            case 1:
                holder.setGone(R.id.beat_tv,false);
                holder.setGone(R.id.add_iv,true);
                break;
            case 2:
                holder.setGone(R.id.beat_tv,true);
                holder.setGone(R.id.add_iv,true);
                break;
            case 3:
                holder.setGone(R.id.beat_tv,false);
                holder.setGone(R.id.add_iv,false);
                break;
        }
        ImageView icon = holder.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, item.realmGet$albumData(), icon, R.drawable.default_1_1);


        holder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.realmGet$musicName()) ? "" : item.realmGet$musicName());
        // Gives "artist-title". For example, artist "A" and title "B" give "A-B", a missing artist
        // gives "B", and a missing title gives "A-".
        holder.setText(R.id.content_tv, (StringUtil.isNullOrEmpty(item.realmGet$artist()) ? "" : item.realmGet$artist() + "-")
                + (StringUtil.isNullOrEmpty(item.realmGet$musicName()) ? "" : item.realmGet$musicName()));


    }
}
