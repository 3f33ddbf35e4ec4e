/*
 * Renders one row per option group. Each group arrives as an array holding a title and a
 * comma-separated list of values, shown under the title as a nested three-column grid of
 * single-select chips. Tapping an unselected chip records "title:value" in SELlist, replacing that
 * group's earlier entry if there is one, and marks the chip selected in the chip adapter. Callers
 * read the picks with getSELlist, or hand in a different list with setSELlist, which later taps
 * then write into.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuigeAdapter extends MyBaseQuickAdapter<String[], BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String[]> list;
    private int mType;
    private int displayWidth;//屏幕宽度
    /**
     * Holds at most one entry per group, because each entry is found again by its "title:" prefix.
     */
    private List<String> SELlist = new ArrayList<>();

    public GuigeAdapter(Context context, List<String[]> mdata) {
        super(R.layout.good_stand_item_detail, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item) {
        // item[0] is the group title and item[1] the comma-joined options. An array shorter than
        // two elements throws ArrayIndexOutOfBoundsException here.
        final String title = item[0];
        helper.setText(R.id.good_stand_tv, title);
        String str = item[1];
        List<String> lst = new ArrayList<>();
        lst.addAll(StringUtil.getListSplit(str, ","));
        RecyclerView rv = helper.getView(R.id.good_stand_item_list);
        // The holder's position is captured once at bind time and used by the click handler as the
        // insertion index into SELlist.
        final int itemPosition = helper.getPosition();
        // A new chip adapter is built on every bind, so chip selection lives in that instance
        // while SELlist persists across rebinds.
        SelectableAdapter adapter = new SelectableAdapter<String>(mContext, lst, R.layout.up_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String item, int position) {
                holder.setText(R.id.content_tv, item);
                TextView textView = (TextView) holder.getView(R.id.content_tv);
                if (isSelected(position)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));

                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));

                }
            }

            @Override
            public void setListener(VVholder holder, View parent) {
                // Only content_tv is registered as clickable in each chip.
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder holder) {
                // Tapping an option that is already selected does nothing. Otherwise the pick
                // replaces this group's earlier pick, or is inserted at this row's position,
                // capped at SELlist's size.
                if (!isSelected(getItem(position))) {
                    String pick = title + ":" + getItem(position);
                    int old = -1;
                    for (int i = 0; i < SELlist.size(); i++) {
                        // Matching on title plus colon keeps groups apart, so an entry for "Size2"
                        // never matches the prefix "Size:".
                        if (SELlist.get(i).startsWith(title + ":")) {
                            old = i;
                            break;
                        }
                    }
                    if (old >= 0) {
                        SELlist.set(old, pick);
                    } else {
                        // Example: on an empty list a pick in row 2 goes to index 0, then a pick
                        // in row 0 also goes to index 0 and a pick in row 1 to index 1, giving
                        // rows 0, 1, 2. Picking row 2 and then row 1 instead leaves row 2 before
                        // row 1.
                        SELlist.add(Math.min(itemPosition, SELlist.size()), pick);
                    }
                    doSelect(getItem(position));
                }
            }
        };
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);
    }

    public List<String> getSELlist() {
        return SELlist;
    }

    /**
     * The click handlers read the field at click time, so picks made after this call go into the
     * given list.
     */
    public void setSELlist(List<String> SELlist) {
        this.SELlist = SELlist;
    }
}
