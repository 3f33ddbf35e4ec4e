/*
 * Binds OrderBean rows into order_item: the status label and its colour, which action button
 * shows, and the product image, time, name, specs, price and quantity. cancel_tv and pay_tv are
 * registered as child-click targets so the host can act on them. Each bind resets the colour and
 * button visibility before the state switch decides what to show.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.OrderBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class OrderAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {
    private List<OrderBean> list;
    private Context mContext;
    private int displayWidth;
    private int margins;
    private int radius;
    private int mType;

    public OrderAdapter(Context context, List<OrderBean> list) {
        super(R.layout.order_item, list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Registered on every bind; the host tells the two buttons apart by view id in its
        // child-click callback.
        helper.addOnClickListener(R.id.cancel_tv);
        helper.addOnClickListener(R.id.pay_tv);
        // The red colour and hidden buttons are set first so a recycled row never keeps grey text
        // or a button from an earlier order. Only state 1 turns the label grey.
        helper.setTextColor(R.id.type_tv, mContext.getResources().getColor(R.color.txt_FF4A4A));
        helper.setGone(R.id.cancel_tv, false);
        helper.setGone(R.id.pay_tv, false);
        // State 2 shows only cancel_tv and state 3 shows only pay_tv. States 1 and 4 show neither,
        // and so does any other value, which also leaves type_tv's text as it was.
        switch (item.getState()) {
            case 1://1、已完成，2、待发货，3、待收货，4、已取消',
                helper.setText(R.id.type_tv, "完成");
                helper.setTextColor(R.id.type_tv, mContext.getResources().getColor(R.color.txt_999999));
                helper.setGone(R.id.cancel_tv, false);
                helper.setGone(R.id.pay_tv, false);
                break;
            case 2:
                helper.setText(R.id.type_tv, "待发货");
                helper.setGone(R.id.cancel_tv, true);
                helper.setGone(R.id.pay_tv, false);
                break;
            case 3:
                helper.setText(R.id.type_tv, "待收货");
                helper.setGone(R.id.cancel_tv, false);
                helper.setGone(R.id.pay_tv, true);
                // pay_tv's text is set only here; in other states the button is hidden anyway.
                helper.setText(R.id.pay_tv, "确认收货");
                break;
            case 4:
                helper.setText(R.id.type_tv, "已取消");
                helper.setGone(R.id.cancel_tv, false);
                helper.setGone(R.id.pay_tv, false);
                break;
        }
        ImageView icon_iv = helper.getView(R.id.orderIcon_iv);
        Glides.getInstance().load(mContext, item.getProd_img(), icon_iv, R.drawable.default_1_1);
        helper.setText(R.id.time_tv, StringUtil.isNullOrEmpty(item.getCreate_time()) ? "" : item.getCreate_time());
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getProd_name()) ? "" : item.getProd_name());
        helper.setText(R.id.guige_tv, StringUtil.isNullOrEmpty(item.getSpecs()) ? "" : item.getSpecs());
        helper.setText(R.id.money_tv, StringUtil.isNullOrEmpty(item.getPrice()) ? "0" : NumberUtil.moneyNoZero(item.getPrice()));
        // Concatenating with an empty string never yields an empty string, so the row always reads
        // 数量： plus the value, for example 数量：2.
        helper.setText(R.id.num_tv, StringUtil.isNullOrEmpty(item.getNumber() + "") ? "数量：1" : "数量：" + item.getNumber());
    }


}
