/*
 * Shows a list of plain strings, one per row of the ad_sel_pop_item layout. The base quick adapter
 * calls convert for each bound row, and convert writes that string into the row's content_tv.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class AdSelPopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int mType;
    private int margins;
    private int radius;
    private int displayWidth;

    public AdSelPopAdapter(Context context, List<String> data) {
        // The layout id and the data list go to the base adapter, which inflates the rows and
        // holds the items that convert receives.
        super(R.layout.ad_sel_pop_item, data);
        mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        holder.setText(R.id.content_tv,bean);
    }
}
