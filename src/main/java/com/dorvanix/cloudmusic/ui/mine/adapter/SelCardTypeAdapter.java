/*
 * Lists plain strings in the dance_item_yinzhi layout, putting each string into title_tv and
 * hiding the layout's add icon.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class SelCardTypeAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private List<String> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public SelCardTypeAdapter(Context context, List<String> list) {
        super(R.layout.dance_item_yinzhi, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Hidden on every bind, so recycled rows never show the add icon in this list.
        helper.getView(R.id.add_iv).setVisibility(View.GONE);
        helper.setText(R.id.title_tv, item);
    }

}
