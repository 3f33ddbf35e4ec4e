/*
 * Renders a list of string codes as day rows in task_item. Each row is labelled with its day
 * number and shows one of four type panels chosen by the code. Each of the codes "1" to "4" makes
 * its own panel visible and hides the other three.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class TaskAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private List<String> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public TaskAdapter(Context mContext, List<String> list) {
        super(R.layout.task_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String object) {
        // The day number is the holder position plus one, so the first row shows day 1.
        helper.setText(R.id.day_tv, "第" + (helper.getPosition() + 1) + "天");
        // A switch on a String compares with equals, so codes must match exactly. A code outside
        // "1" to "4" matches no case and leaves the four panels as the holder last had them.
        switch (object) {
            case "1":
                helper.setGone(R.id.type_rl1, true);
                helper.setGone(R.id.type_rl2, false);
                helper.setGone(R.id.type_rl3, false);
                helper.setGone(R.id.type_rl4, false);
                break;
            case "2":
                helper.setGone(R.id.type_rl1, false);
                helper.setGone(R.id.type_rl2, true);
                helper.setGone(R.id.type_rl3, false);
                helper.setGone(R.id.type_rl4, false);
                break;
            case "3":
                helper.setGone(R.id.type_rl1, false);
                helper.setGone(R.id.type_rl2, false);
                helper.setGone(R.id.type_rl3, true);
                helper.setGone(R.id.type_rl4, false);
                break;
            case "4":
                helper.setGone(R.id.type_rl1, false);
                helper.setGone(R.id.type_rl2, false);
                helper.setGone(R.id.type_rl3, false);
                helper.setGone(R.id.type_rl4, true);
                break;
        }

    }

}
