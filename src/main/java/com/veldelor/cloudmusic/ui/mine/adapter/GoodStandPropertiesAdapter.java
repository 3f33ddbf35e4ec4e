/*
 * Shows a group of selectable product options as text chips whose look follows each bean's
 * isSelect value, and reports chip taps by position to one listener. The adapter keeps the group
 * title and a selected item for its owner to read. The selected item changes only through
 * setCurrentSelectedItem, and the adapter never alters the beans itself.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodStandPropertiesBean;

import java.io.Serializable;
import java.util.List;

public class GoodStandPropertiesAdapter extends MyBaseQuickAdapter<GoodStandPropertiesBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodStandPropertiesBean> mList;
    private String groupName;
    /**
     * Set and read only through the accessors. convert styles the chips from isSelect, not from
     * this field.
     */
    private GoodStandPropertiesBean selectedGoodStandPropertiesItem;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public String getGroupName () {
        return groupName;
    }

    public List<GoodStandPropertiesBean> getGoodStandPropertiesBeans () {
        return mList;
    }

    public GoodStandPropertiesBean getCurrentSelectedItem () {
        return selectedGoodStandPropertiesItem;
    }

    public void setCurrentSelectedItem (GoodStandPropertiesBean item) {
        selectedGoodStandPropertiesItem = item;
    }

    public void setOnRecyclerViewItemListener (OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    /**
     * Fires the item listener for the given position as if that chip were tapped. Does nothing
     * while no listener is set.
     */
    public void setOnDefaultItem(int position){
        if (mOnRecyclerViewItemListener != null){
            mOnRecyclerViewItemListener.onItemClickListener(position);
        }
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(int position);
    }


    public GoodStandPropertiesAdapter(Context context, List<GoodStandPropertiesBean> list, String title) {
        super(R.layout.good_stand_properties_item, list);
        mContext = context;
        mList = list;
        groupName = title;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodStandPropertiesBean item) {
        TextView textView = holder.getView(R.id.item_good_stand_tv);
        textView.setText(!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // An isSelect of 0 gives dark text on the gray outline, 1 gives red text on the theme
        // stroke background, and 2 gives light gray text on the gray outline. Any other value
        // keeps whatever style the recycled view last had.
        if (item.getIsSelect() == 0) {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.shape_gray_reply_small_stroke_bg);
        } else if (item.getIsSelect() == 1) {
            textView.setTextColor(Color.parseColor("#FF4444"));
            textView.setBackgroundResource(R.drawable.shape_theme_to_small_stroke_bg);
        } else if (item.getIsSelect() == 2) {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setBackgroundResource(R.drawable.shape_gray_reply_small_stroke_bg);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // right after rows move. The listener is also looked up at tap time.
                    mOnRecyclerViewItemListener.onItemClickListener(holder.getLayoutPosition());
                }
            }
        });
    }


}
