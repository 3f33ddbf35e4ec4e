/*
 * Renders a list of day tasks into task_item rows. The row's layout position plus one gives the
 * day label, so position 0 is day 1. The item string, "1" to "4", picks which of four type layouts
 * is shown while the other three are hidden; nothing but that string is read from the data.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class TaskAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<String> list;
    private int mType;

    public TaskAdapter(Context ctx, List<String> list) {
        super(R.layout.task_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        //哪一天
        holder.setText(R.id.day_tv, "第" + (holder.getPosition() + 1)+ "天");


        //根据类型展示不同布局
        switch (item)
        {
            // Each case makes exactly one of the four views visible; a string outside "1" to "4"
            // matches no case and leaves the views as the layout or a recycled row left them, and
            // a null item makes the string switch throw a NullPointerException.
            case "1":
                holder.setGone(R.id.type_rl1, true);
                holder.setGone(R.id.type_rl2, false);
                holder.setGone(R.id.type_rl3, false);
                holder.setGone(R.id.type_rl4, false);
            break;

            case "2":
                holder.setGone(R.id.type_rl1, false);
                holder.setGone(R.id.type_rl2, true);
                holder.setGone(R.id.type_rl3, false);
                holder.setGone(R.id.type_rl4, false);
                break;

            case "3":
                holder.setGone(R.id.type_rl1, false);
                holder.setGone(R.id.type_rl2, false);
                holder.setGone(R.id.type_rl3, true);
                holder.setGone(R.id.type_rl4, false);
                break;

            case "4":
                holder.setGone(R.id.type_rl1, false);
                holder.setGone(R.id.type_rl2, false);
                holder.setGone(R.id.type_rl3, false);
                holder.setGone(R.id.type_rl4, true);
                break;

        }




    }
}
