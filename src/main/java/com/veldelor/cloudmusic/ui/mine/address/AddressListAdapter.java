/*
 * Fills each address_list_item row from an AddressBean, showing the address, name and phone, with
 * a null or empty value shown as "". It marks the moren_iv image selected when is_default is 1. It
 * registers moren_iv and del_iv as child-click targets, which AddressListActivity handles by view
 * id. The list it draws from is the activity's mList instance.
 */
package com.veldelor.cloudmusic.ui.mine.address;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.AddressBean;

import java.io.Serializable;
import java.util.List;

public class AddressListAdapter extends MyBaseQuickAdapter<AddressBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AddressBean> mList;

    public AddressListAdapter(Context mContext, List<AddressBean> mList) {
        // The base adapter reads rows from this same list, so changes the activity makes to it
        // show after notifyDataSetChanged.
        super(R.layout.address_list_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Without this registration, taps on these two views would not reach the activity's
        // onItemChildClick.
        helper.addOnClickListener(R.id.moren_iv);
        helper.addOnClickListener(R.id.del_iv);
        helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getAddress()) ? "" : item.getAddress());
        String name = StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName();
        String phone = StringUtil.isNullOrEmpty(item.getMobile()) ? "" : item.getMobile();
        helper.setText(R.id.name_tv, name);
        helper.setText(R.id.phone_tv, phone);
        ImageView moren_iv = helper.getView(R.id.moren_iv);
        // Rows are recycled, so the state is reset before the check; an is_default of 1 selects
        // the icon, and any other value such as 0 leaves it unselected.
        moren_iv.setSelected(false);
        if (item.getIs_default() == 1) {
            moren_iv.setSelected(true);
        } else {
            moren_iv.setSelected(false);
        }
    }
}
