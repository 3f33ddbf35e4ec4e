/*
 * Binds saved cards (CardTopBean.CardBean) into item_card rows showing the card type, card number
 * and phone number. The delete and edit icons are wired as child clicks so the host can act on the
 * tapped item.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.CardTopBean;

import java.io.Serializable;
import java.util.List;

public class SelCardAdapter extends MyBaseQuickAdapter<CardTopBean.CardBean, BaseViewHolder> implements Serializable {
    private List<CardTopBean.CardBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public SelCardAdapter(Context context, List<CardTopBean.CardBean> list) {
        super(R.layout.item_card, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTopBean.CardBean item) {
        // Both icons are registered on every bind; the host tells them apart by view id.
        helper.addOnClickListener(R.id.del_iv);
        helper.addOnClickListener(R.id.edit_iv);
        // Values are shown exactly as returned, with no placeholder text substituted.
        helper.setText(R.id.type_tv,item.getType());
        helper.setText(R.id.card_id_tv,item.getCard());
        helper.setText(R.id.phone_tv,item.getMobile());
    }

}
