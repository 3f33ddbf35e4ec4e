/*
 * Binds AdRecordBean placement records into put_on_record_item. Each row shows labelled start and
 * end times, the bought length in days or times depending on the record type, and the price in
 * music coins.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.AdRecordBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class PutOnRecordAdapter extends MyBaseQuickAdapter<AdRecordBean, BaseViewHolder> implements Serializable {
    private List<AdRecordBean> list;
    private Context mContext;
    private int mType;

    public PutOnRecordAdapter(Context context, List<AdRecordBean> list) {
        super(R.layout.put_on_record_item, list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdRecordBean item) {
        // The label is always written; a missing time leaves only the label.
        helper.setText(R.id.startTime_tv, StringUtil.isNullOrEmpty(item.getShow_time()) ? "开始时间:" : "开始时间:" + item.getShow_time());
        helper.setText(R.id.endTime_tv, StringUtil.isNullOrEmpty(item.getExpire_time()) ? "结束时间:" : "结束时间:" + item.getExpire_time());
        // The key is turned into text that is never empty, so the type switch always runs.
        if (!StringUtil.isNullOrEmpty(item.getKey() + "")) {
            // Type 1 counts days and type 2 counts times; any other type leaves day_tv as the
            // layout or an earlier bind set it.
            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.day_tv, StringUtil.isNullOrEmpty(item.getValue()) ? "0天" : NumberUtil.moneyNoZero(item.getValue()) + "天");
                    break;
                case 2:
                    helper.setText(R.id.day_tv, StringUtil.isNullOrEmpty(item.getValue()) ? "0次" : NumberUtil.moneyNoZero(item.getValue()) + "次");
                    break;
            }
        }
        // A missing price reads 0音乐币; otherwise it is the moneyNoZero result followed by 音乐币.
        helper.setText(R.id.num_tv, StringUtil.isNullOrEmpty(item.getPrice()) ? "0音乐币" : NumberUtil.moneyNoZero(item.getPrice()) + "音乐币");

    }


}
