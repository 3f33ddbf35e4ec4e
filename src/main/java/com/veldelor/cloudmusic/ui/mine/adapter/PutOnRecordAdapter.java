/*
 * Binds ad placement records: start and end times, a duration in days or a count of plays
 * depending on the record type, and a price in music coins. Missing values are shown as labels
 * with nothing after them, or as zero amounts.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.AdRecordBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class PutOnRecordAdapter extends MyBaseQuickAdapter<AdRecordBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<AdRecordBean> list;

    public PutOnRecordAdapter(Context context, List<AdRecordBean> data) {
        super(R.layout.put_on_record_item, data);
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdRecordBean item) {
        // The label prefix is kept even when the time is missing, so the row still reads "开始时间:".
        helper.setText(R.id.startTime_tv, !StringUtil.isNullOrEmpty(item.getShow_time()) ? "开始时间:" + item.getShow_time(): "开始时间:");
        helper.setText(R.id.endTime_tv, !StringUtil.isNullOrEmpty(item.getExpire_time()) ? "结束时间:" + item.getExpire_time(): "结束时间:");
        if (!StringUtil.isNullOrEmpty(item.getKey() + "")) {
            // Type 1 measures the placement in days (天), type 2 in plays (次). Any other type
            // leaves day_tv with the text it had before.
            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.day_tv, !StringUtil.isNullOrEmpty(item.getValue()) ? NumberUtil.moneyNoZero(item.getValue()) + "天": "0天");
                    break;
                case 2:
                    helper.setText(R.id.day_tv, !StringUtil.isNullOrEmpty(item.getValue()) ? NumberUtil.moneyNoZero(item.getValue()) + "次": "0次");
                    break;
            }
        }
        // The price is always shown in music coins, for example "20音乐币", or "0音乐币" when the price
        // is missing.
        helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getPrice()) ? NumberUtil.moneyNoZero(item.getPrice()) + "音乐币": "0音乐币");
    }

}
