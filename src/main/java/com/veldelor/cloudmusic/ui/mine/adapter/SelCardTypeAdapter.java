/*
 * Lists card type names as plain strings, reusing the dance_item_yinzhi row layout with its add
 * icon hidden and the string as the title.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class SelCardTypeAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<String> list;
    private int displayWidth;

    public SelCardTypeAdapter(Context context, List<String> data) {
        super(R.layout.dance_item_yinzhi, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The reused layout has an add icon, which is hidden here so that each row shows only the
        // type name.
        helper.getView(R.id.add_iv).setVisibility(View.GONE);
        helper.setText(R.id.title_tv, item);
    }

}
