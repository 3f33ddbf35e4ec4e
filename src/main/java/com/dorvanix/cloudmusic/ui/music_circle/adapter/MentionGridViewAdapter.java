/*
 * Shows the mentioned friends, and the list's last entry is drawn as a fixed "@朋友" cell without a
 * close icon. Taps on the fl view of each cell go to the adapter's child-click listener.
 */
package com.dorvanix.cloudmusic.ui.music_circle.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.MyFocusBean;

import java.io.Serializable;
import java.util.List;

public class MentionGridViewAdapter extends MyBaseQuickAdapter<MyFocusBean, BaseViewHolder> implements Serializable {

    private List<MyFocusBean> mList;
    private Context mContext;

    public MentionGridViewAdapter(Context mContext, List<MyFocusBean> mList) {
        super(R.layout.item_mention,mList);
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFocusBean item) {
        holder.addOnClickListener(R.id.fl);
        // indexOf uses equals and returns the first match, so an item equal to an earlier one is
        // not treated as last. Every entry other than the last must have non-null user data for
        // its username.
        if (mList.indexOf(item) == mList.size() - 1) {
            // INVISIBLE hides the close icon but keeps its space, so the last cell stays the same
            // size as the others.
            holder.getView(R.id.close_iv).setVisibility(View.INVISIBLE);
            holder.setText(R.id.friend_tv, "@朋友");
        } else {
            holder.getView(R.id.close_iv).setVisibility(View.VISIBLE);
            holder.setText(R.id.friend_tv, item.getDataUser().getUsername());
        }
    }
}
