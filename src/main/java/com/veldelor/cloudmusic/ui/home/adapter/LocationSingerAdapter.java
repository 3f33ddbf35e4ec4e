/*
 * Shows ArtistInfo entries in the singer_more_item layout. Each row has the artist name and a
 * count with a "首" suffix, and the follow label is hidden.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.executor.model.ArtistInfo;

import java.io.Serializable;
import java.util.List;

public class LocationSingerAdapter extends MyBaseQuickAdapter<ArtistInfo, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<ArtistInfo> list;
    private int displayWidth;
    private int mType;

    public LocationSingerAdapter(Context mContext, List<ArtistInfo> list, int mType) {
        super(R.layout.singer_more_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    protected void convert(BaseViewHolder helper, ArtistInfo item) {
        TextView tv = helper.getView(R.id.focus_tv);
        // The follow label is hidden on every bind, so recycled rows never show it.
        tv.setVisibility(View.GONE);
        final ImageView iconImg = helper.getView(R.id.singerIcon_iv);
        // A missing name shows "未知".
        helper.setText(R.id.name_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
        // The count is turned into text and given the "首" suffix, so a num of 12 shows "12首".
        helper.setText(R.id.fans_tv, StringUtil.isNullOrEmpty(item.getNum() + "") ? "0首" : item.getNum() + "首");
    }

}
