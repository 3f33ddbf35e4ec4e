/*
 * Binds saved bank card rows: the card type, the card number and the mobile number, plus delete
 * and edit icons whose taps go to the adapter's child-click listener.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.CardTopBean;

import java.io.Serializable;
import java.util.List;

public class SelCardAdapter extends MyBaseQuickAdapter<CardTopBean.CardBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<CardTopBean.CardBean> list;
    private int displayWidth;

    public SelCardAdapter(Context context, List<CardTopBean.CardBean> data) {
        super(R.layout.item_card, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTopBean.CardBean item) {
        // Both icons report through the same child-click listener, so the handler must tell them
        // apart by view id.
        helper.addOnClickListener(R.id.del_iv);
        helper.addOnClickListener(R.id.edit_iv);
        // The three fields are passed straight through with no fallback text for empty values.
        helper.setText(R.id.type_tv, item.getType());
        helper.setText(R.id.card_id_tv, item.getCard());
        helper.setText(R.id.phone_tv, item.getMobile());
    }

}
