/*
 * Binds each SingerBean to a singer_more_item row whose follow button text and gray or red rounded
 * background depend only on the type passed at construction, so every row of one adapter looks the
 * same.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.SingerBean;

import java.io.Serializable;
import java.util.List;

public class SingerMoreAdapter extends MyBaseQuickAdapter<SingerBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SingerBean> list;
    private int mType;

    public SingerMoreAdapter(Context ctx, List<SingerBean> list, int type) {
        super(R.layout.singer_more_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SingerBean item) {


        TextView focus_btn = holder.getView(R.id.focus_tv);

        // Type 1 gives the followed text with the gray shape; every other value, including 0,
        // gives the follow text with the red shape.
        if (mType == 1) {
            focus_btn.setText("已关注");
            focus_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30));
        } else {
            focus_btn.setText("关注");
            focus_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
        }


    }
}
