/*
 * Shows singer rows whose follow button takes one of two fixed labels and backgrounds. The choice
 * depends only on the mode fixed at construction, not on each singer's data.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.SingerBean;

import java.io.Serializable;
import java.util.List;

public class SingerMoreAdapter  extends MyBaseQuickAdapter<SingerBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType, displayWidth;
    private List<SingerBean> list;

    public SingerMoreAdapter(Context mContext, List<SingerBean> list, int mType) {
        super(R.layout.singer_more_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SingerBean itm) {
        TextView focusTv=baseViewHolder.getView(R.id.focus_tv);
        // Mode 1 gets the first label on the gray rounded shape; any other mode gets the second
        // label on the red shape.
        if (mType==1){
            focusTv.setText("已关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30));
        }else {
            focusTv.setText("关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
        }
    }
}
