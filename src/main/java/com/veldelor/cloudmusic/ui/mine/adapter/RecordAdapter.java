/*
 * Attaches the record_item layout to a list of RecordBean rows. The adapter stores the context,
 * the list and the screen width, and convert sets nothing on the row, so each row shows the layout
 * as it is inflated.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.RecordBean;

import java.io.Serializable;
import java.util.List;

public class RecordAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<RecordBean> list;
    private int displayWidth;

    public RecordAdapter(Context context, List<RecordBean> data) {
        super(R.layout.record_item, data);
        // The full screen width in pixels, kept on the adapter.
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
    }

}
