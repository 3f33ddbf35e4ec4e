/*
 * Builds a spec-picker list. Each row is a String[] of {spec name, comma-separated options}, and
 * it shows a nested three-column grid where only one option can be selected. When the user taps an
 * unselected option, recordChoice stores "name:option" in SELlist, which all rows share. The
 * caller reads the choices with getSELlist. Every bind creates a new nested adapter, so the grid's
 * highlight is reset whenever a row rebinds, while SELlist keeps what was chosen.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuigeAdapter extends MyBaseQuickAdapter<String[], BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<String[]> list;
    private int displayWidth;
    private int mType;
    /**
     * Holds at most one "title:option" entry per spec title, because recordChoice replaces the
     * entry with the same prefix.
     */
    private List<String> SELlist = new ArrayList<>();


    public GuigeAdapter(Context mContext, List<String[]> list) {
        super(R.layout.good_stand_item_detail, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    protected void convert(BaseViewHolder helper, String[] item) {

        // The item must have at least two elements, or reading index 1 throws
        // ArrayIndexOutOfBoundsException.
        final String title = item[0];
        helper.setText(R.id.good_stand_tv, title);

        final String content = item[1];
        List<String> guiges = new ArrayList<>();
        // The options string is split on commas. For example, "S,M,L" gives three grid cells.
        guiges.addAll(StringUtil.getListSplit(content, ","));

        RecyclerView guigeList = helper.getView(R.id.good_stand_item_list);

        // The row position is captured when the row is bound. It is declared final so the
        // anonymous adapter below can use it.
        final int holderPosition = helper.getPosition();

        SelectableAdapter mAdapter = new SelectableAdapter<String>(mContext, guiges, R.layout.up_item, SelectableAdapter.ESelectMode.SINGLE) {

            @Override
            public void setViewData(VVholder holder, String data, int position) {
                holder.setText(R.id.content_tv, data);
                TextView guiTv = holder.getView(R.id.content_tv);
                // The selected cell is shown as white text on the red shape. All other cells use
                // dark text on the gray shape.
                if (isSelected(position)) {
                    guiTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    guiTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    guiTv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    guiTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder holder, View itemView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder holder) {
                // Tapping an option that is already selected does nothing. Otherwise the choice is
                // recorded first and then highlighted.
                if (!isSelected(getItem(position))) {
                    // 以"规格名:选项"的形式记录到该行的位置
                    recordChoice(holderPosition, title, getItem(position));
                    doSelect(getItem(position));
                }
            }
        };
        // A new GridLayoutManager with three columns is set on every bind, together with the new
        // adapter.
        guigeList.setLayoutManager(new GridLayoutManager(mContext, 3));
        guigeList.setAdapter(mAdapter);

    }

    /**
     * If an entry starting with "title:" exists, it is overwritten. Otherwise the new entry is
     * inserted at the row index, capped at the list size. For example, with an empty list, row 2
     * and "Size"/"M" insert "Size:M" at index 0, and a later "Size"/"L" replaces it.
     */
    private void recordChoice(int row, String title, String option) {
        String prefix = title + ":";
        for (int i = 0; i < SELlist.size(); i++) {
            if (SELlist.get(i).startsWith(prefix)) {
                SELlist.set(i, prefix + option);
                return;
            }
        }
        SELlist.add(Math.min(row, SELlist.size()), prefix + option);
    }

    /**
     * Returns the live list, so later taps keep changing what the caller holds.
     */
    public List<String> getSELlist() {
        return SELlist;
    }

    /**
     * Replaces the backing list, and later recordChoice calls write into the list given here.
     */
    public void setSELlist(List<String> SELlist) {
        this.SELlist = SELlist;
    }

}
