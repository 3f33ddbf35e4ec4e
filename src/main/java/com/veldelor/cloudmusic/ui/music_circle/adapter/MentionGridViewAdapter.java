/*
 * Shows the chosen friends in a mention grid with a close icon on each. The list's last element is
 * drawn as the "@朋友" add cell instead of as a friend. Taps on the cell's fl view reach the
 * adapter's child-click listener.
 */
package com.veldelor.cloudmusic.ui.music_circle.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.MyFocusBean;

import java.io.Serializable;
import java.util.List;

public class MentionGridViewAdapter extends MyBaseQuickAdapter<MyFocusBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<MyFocusBean> mList;

    public MentionGridViewAdapter(Context context, List<MyFocusBean> list ) {
        super(R.layout.item_mention, list);
        mList = list;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFocusBean item) {
        helper.addOnClickListener(R.id.fl);
        // Position is found with indexOf, which scans the list on each bind and matches the first
        // equal element. Every element other than the last must carry a user, because its username
        // is read.
        if (mList.indexOf(item) == mList.size()-1){
            helper.getView(R.id.close_iv).setVisibility(View.INVISIBLE);
            helper.setText(R.id.friend_tv,"@朋友");
        }else {
            helper.getView(R.id.close_iv).setVisibility(View.VISIBLE);
            helper.setText(R.id.friend_tv,item.getDataUser().getUsername());
        }

    }

}
