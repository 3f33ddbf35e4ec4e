/*
 * Binds order rows, and the order state picks the status label, its color and which action button
 * is shown. The status color and both buttons are reset at the start of each bind, then the state
 * switch applies its own values. After that come the product image, time, name, specs, price and
 * quantity. Cancel and pay taps go to the adapter's child-click listener.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.OrderBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class OrderAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<OrderBean> list;
    private int displayWidth;
    private int margins;
    private int radius;

    public OrderAdapter(Context context, List<OrderBean> data) {
        super(R.layout.order_item, data);
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Both buttons are registered on every bind, even when hidden, so the child-click handler
        // must check the order's state itself.
        helper.addOnClickListener(R.id.cancel_tv);
        helper.addOnClickListener(R.id.pay_tv);
        // The red status color is set first because holders are recycled. Only state 1 changes it
        // to gray.
        helper.setTextColor(R.id.type_tv, mContext.getResources().getColor(R.color.txt_FF4A4A));
        // Both buttons start hidden. A state outside 1 to 4 leaves them hidden, with the status
        // text unchanged.
        helper.setGone(R.id.cancel_tv, false);
        helper.setGone(R.id.pay_tv, false);
        switch (item.getState()){
            case 1:
                helper.setText(R.id.type_tv, "完成");
                helper.setTextColor(R.id.type_tv, mContext.getResources().getColor(R.color.txt_999999));
                helper.setGone(R.id.cancel_tv, false);
                helper.setGone(R.id.pay_tv, false);
                break;
            case 2:
                helper.setText(R.id.type_tv, "待发货");
                // State 2, waiting for shipment, shows only the cancel button.
                helper.setGone(R.id.cancel_tv, true);
                helper.setGone(R.id.pay_tv, false);
                break;
            case 3:
                helper.setText(R.id.type_tv, "待收货");
                helper.setGone(R.id.cancel_tv, false);
                helper.setGone(R.id.pay_tv, true);
                // State 3 reuses the pay button and relabels it as "confirm receipt", so the
                // pay_tv click means receipt confirmation for these rows.
                helper.setText(R.id.pay_tv, "确认收货");
                break;
            case 4:
                helper.setText(R.id.type_tv, "已取消");
                helper.setGone(R.id.cancel_tv, false);
                helper.setGone(R.id.pay_tv, false);
                break;
        }
        ImageView orderIcon_iv = helper.getView(R.id.orderIcon_iv);
        Glides.getInstance().load(mContext, item.getProd_img(), orderIcon_iv, R.drawable.default_1_1);
        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreate_time()) ? item.getCreate_time(): "");
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getProd_name()) ? item.getProd_name(): "");
        helper.setText(R.id.guige_tv, !StringUtil.isNullOrEmpty(item.getSpecs()) ? item.getSpecs(): "");
        helper.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(item.getPrice()) ? NumberUtil.moneyNoZero(item.getPrice()): "0");
        // The quantity is put into the string as it is, so 3 gives "数量：3".
        helper.setText(R.id.num_tv, !StringUtil.isNullOrEmpty(item.getNumber() + "") ? "数量：" + item.getNumber(): "数量：1");
    }
}
