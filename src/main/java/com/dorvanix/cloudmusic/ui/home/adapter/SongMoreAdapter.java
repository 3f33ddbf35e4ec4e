/*
 * Lists SongsMoreInfoBean songs in dance_item rows. The extra beat label and add button are shown
 * according to a mode fixed at construction, and the cover, title and singer-name line come from
 * the bean.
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
import com.dorvanix.cloudmusic.model.find.SongsMoreInfoBean;

import java.io.Serializable;
import java.util.List;

public class SongMoreAdapter extends MyBaseQuickAdapter<SongsMoreInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType, displayWidth;
    private List<SongsMoreInfoBean> list;

    public SongMoreAdapter(Context mContext, List<SongsMoreInfoBean> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SongsMoreInfoBean itm) {
        // add_iv's click is registered in every mode, but a view set to gone receives no taps.
        baseViewHolder.addOnClickListener(R.id.more_iv);
        baseViewHolder.addOnClickListener(R.id.add_iv);
        // setGone(id, true) shows a view and false hides it. Mode 1 shows only add_iv, mode 2
        // shows both, and mode 3 hides both. Other modes leave the recycled row's visibility
        // unchanged.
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
        Glides.getInstance().load(mContext, itm.getImg(), iconIv, R.drawable.default_1_1);
        baseViewHolder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : "");
        String singer = "";
        if (itm.getUsers() != null)
            singer = itm.getUsers().getUsername();

        // The line is built from the singer getter and the name; singer "S" with name "N" gives
        // "S-N", and an empty singer gives just "N".
        baseViewHolder.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(itm.getSinger()) ? itm.getSinger() + "-" : "") + (!StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : ""));
    }

}
