/*
 * Renders money-record rows (RecordBean) into mingxi_item, with the mType given at construction
 * choosing how each record reads. Types 0 and 2 show the record's description with a "+" amount,
 * and type 1 shows a fixed music-coin recharge title with a "+" amount. Type 3 is a withdrawal row
 * with a status label, the cash amount in the title, and a "-" amount. Each bind first hides
 * status_tv, and only type 3 shows it again.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.RecordBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MingxiAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private List<RecordBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    /**
     * type stays fixed for the adapter's life. A value outside 0 to 3 writes neither money_tv nor
     * title_tv, so they keep whatever the layout or an earlier bind left.
     */
    public MingxiAdapter(Context context, List<RecordBean> list, int type) {
        super(R.layout.mingxi_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        // Hidden up front because rows are recycled; a row last bound as a withdrawal would
        // otherwise keep showing its status label.
        helper.setGone(R.id.status_tv, false);
        helper.setText(R.id.time_tv, StringUtil.isNullOrEmpty(item.getCreate_time()) ? "" : item.getCreate_time());
        switch (mType) {
            case 0:
                // The sign is added only when an amount exists. An empty amount shows a plain "0",
                // while "5" shows "+" followed by moneyNoZero's formatting of 5.
                helper.setText(R.id.money_tv, StringUtil.isNullOrEmpty(item.getMusic_money()) ? "0" : "+" + NumberUtil.moneyNoZero(item.getMusic_money()));
                helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getDesc()) ? "" : item.getDesc());
                break;
            case 1://充值
                helper.setText(R.id.money_tv, StringUtil.isNullOrEmpty(item.getMusic_money()) ? "0" : "+" + NumberUtil.moneyNoZero(item.getMusic_money()));
                helper.setText(R.id.title_tv, "音乐币充值");
                break;
            case 2:
                helper.setText(R.id.money_tv, StringUtil.isNullOrEmpty(item.getMusic_money()) ? "0" : "+" + NumberUtil.moneyNoZero(item.getMusic_money()));
                helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getDesc()) ? "" : item.getDesc());
                break;
            case 3://提现
                helper.setGone(R.id.status_tv, true);
                // States 1, 2 and 3 mean succeeded, processing and failed. Any other state writes
                // no text, so status_tv shows whatever it held before.
                switch (item.getState()) {
                    case 1:
                        helper.setText(R.id.status_tv, "提现成功");
                        break;
                    case 2:
                        helper.setText(R.id.status_tv, "处理中");
                        break;
                    case 3:
                        helper.setText(R.id.status_tv, "提现失败");
                        break;
                }
                // The title shows the cash price in yuan, while money_tv below shows the
                // music-coin amount as a deduction.
                helper.setText(R.id.title_tv, "提现" + item.getCash_price() + "元");
                helper.setText(R.id.money_tv, StringUtil.isNullOrEmpty(item.getMusic_money()) ? "0" : "-" + NumberUtil.moneyNoZero(item.getMusic_money()));
                break;
        }


    }


}
