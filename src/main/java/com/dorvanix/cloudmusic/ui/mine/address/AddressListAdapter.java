/*
 * Binds each AddressBean to an address row: street text, name, phone and a default marker whose
 * selected state mirrors is_default. It also registers the default and delete icons as child-click
 * targets, so AddressListActivity's child-click listener receives those taps with the row
 * position.
 */
package com.dorvanix.cloudmusic.ui.mine.address;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.AddressBean;

import java.io.Serializable;
import java.util.List;

public class AddressListAdapter extends MyBaseQuickAdapter<AddressBean, BaseViewHolder>
        implements Serializable {
    private Context mContext;
    private List<AddressBean> mList;

    public AddressListAdapter(Context context, List<AddressBean> list) {
        super(R.layout.address_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean addressBean) {
        // Without these calls the adapter would not report taps on these icons to
        // onItemChildClick.
        helper.addOnClickListener(R.id.moren_iv);
        helper.addOnClickListener(R.id.del_iv);
        // A null or empty field is shown as an empty string, so a recycled row never keeps an old
        // value.
        String jiedao = "";
        if (!StringUtil.isNullOrEmpty(addressBean.getAddress())) {
            jiedao = addressBean.getAddress();
        }
        helper.setText(R.id.content_tv, jiedao);
        String name = "";
        if (!StringUtil.isNullOrEmpty(addressBean.getName())) {
            name = addressBean.getName();
        }
        String phone = "";
        if (!StringUtil.isNullOrEmpty(addressBean.getMobile())) {
            phone = addressBean.getMobile();
        }
        helper.setText(R.id.name_tv, name);
        helper.setText(R.id.phone_tv, phone);
        ImageView imageView = helper.getView(R.id.moren_iv);
        // Rows are recycled, so the selected state is set on every bind. is_default equal to 1
        // marks the row as default, and any other value clears it.
        imageView.setSelected(false);
        if (addressBean.getIs_default() == 1) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }
}
