/*
 * Displays a list of plain strings, one R.layout.ad_sel_pop_item row per string. For each row,
 * convert only writes that row's string into content_tv, and the list passed to the constructor
 * supplies the rows.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class AdSelPopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String> list;
    private int mType;
    private int radius;
    private int margins;
    private int displayWidth;

    public AdSelPopAdapter(Context context, List<String> paths) {
        super(R.layout.ad_sel_pop_item, paths);
        mContext = context;
        list = paths;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content_tv, item);

    }

}
