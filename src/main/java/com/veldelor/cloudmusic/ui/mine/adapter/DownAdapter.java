/*
 * Holds RecordBean rows for R.layout.down_item and records the screen width at construction. Its
 * convert leaves every row as the layout inflates it, so no item data reaches the views.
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

public class DownAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<RecordBean> list;
    private int mType;
    private int displayWidth;//屏幕宽度

    public DownAdapter(Context context, List<RecordBean> paths) {
        super(R.layout.down_item, paths);
        // The screen width is read once from the constructor's context and kept in displayWidth.
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        list = paths;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {

    }

}
