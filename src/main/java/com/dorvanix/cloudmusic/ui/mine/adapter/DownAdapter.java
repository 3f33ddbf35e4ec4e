/*
 * Sets up a quick adapter that inflates RecordBean items into down_item rows. Its convert writes
 * nothing into the row, so each row stays as inflated. The constructor also records the screen
 * width through ScreenUtil.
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

public class DownAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RecordBean> list;
    private int mType;

    private int displayWidth;

    public DownAdapter(Context context, List<RecordBean> data) {
        super(R.layout.down_item, data);
        // The screen width is read once, at construction, from the given context.
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordBean bean) {
    }

}
