/*
 * Binds account record rows, and the type passed to the constructor picks how every row is
 * labelled. Types 0 and 2 show the record's description with a "+" amount. Type 1 shows a fixed
 * recharge title with a "+" amount. Type 3 shows a withdrawal title, a status label and a "-"
 * amount. The creation time is set for every type.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.RecordBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MingxiAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<RecordBean> list;
    private int displayWidth;

    public MingxiAdapter(Context context, List<RecordBean> data, int type) {
        super(R.layout.mingxi_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
        // The type is fixed for the adapter's whole life, so one adapter shows only one kind of
        // record.
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        // The status view is hidden first so that a recycled holder starts hidden. Only type 3
        // turns it back on.
        helper.setGone(R.id.status_tv, false);
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreate_time()) ? item.getCreate_time(): "");
        // A type outside 0 to 3 matches no case, so only the time and the hidden status are
        // applied.
        switch (mType){
            case 0:
                helper.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(item.getMusic_money()) ? "+" + NumberUtil.moneyNoZero(item.getMusic_money()): "0");
                helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getDesc()) ? item.getDesc(): "");
                break;
            case 1:
                helper.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(item.getMusic_money()) ? "+" + NumberUtil.moneyNoZero(item.getMusic_money()): "0");
                helper.setText(R.id.title_tv, "音乐币充值");
                break;
            case 2:
                helper.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(item.getMusic_money()) ? "+" + NumberUtil.moneyNoZero(item.getMusic_money()): "0");
                helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getDesc()) ? item.getDesc(): "");
                break;
            case 3:
                helper.setGone(R.id.status_tv, true);
                // State 1 shows success, 2 processing and 3 failure. Any other state sets no text,
                // so the view keeps its earlier text.
                switch (item.getState()){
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
                // The cash price is put into the title as it is. A cash price of 50 gives "提现50元".
                helper.setText(R.id.title_tv, "提现" + item.getCash_price() + "元");
                // Withdrawals take music money away, so the amount gets a "-" sign where the other
                // types use "+".
                helper.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(item.getMusic_money()) ? "-" + NumberUtil.moneyNoZero(item.getMusic_money()): "0");
                break;
        }
    }

}
