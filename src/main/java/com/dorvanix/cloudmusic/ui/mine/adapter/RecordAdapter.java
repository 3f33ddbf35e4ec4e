/*
 * Inflates one record_item per RecordBean, with the context, list and screen width stored at
 * construction. convert writes nothing to the row, so each row shows the layout as inflated, or as
 * a recycled view last left it.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.RecordBean;

import java.io.Serializable;
import java.util.List;

public class RecordAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private List<RecordBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public RecordAdapter(Context context, List<RecordBean> list) {
        super(R.layout.record_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
    }


}
