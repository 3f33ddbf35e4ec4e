/*
 * Shows one group of goods properties as tappable labels, styled by each bean's isSelect value,
 * and reports taps to a single listener as a list position. The group name, the item list and a
 * selected item are held so callers can read them back. convert changes neither the selection nor
 * the beans. setOnDefaultItem fires the same listener callback for a chosen position without a
 * tap, and it only has an effect once a listener has been set.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.GoodStandPropertiesBean;

import java.io.Serializable;
import java.util.List;

public class GoodStandPropertiesAdapter extends MyBaseQuickAdapter<GoodStandPropertiesBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodStandPropertiesBean> mList;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    /**
     * Changed only through setCurrentSelectedItem; a tap does not update it.
     */
    private GoodStandPropertiesBean selectedGoodStandPropertiesItem;
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the same list that was given to the constructor.
     */
    public List<GoodStandPropertiesBean> getGoodStandPropertiesBeans() {
        return mList;
    }

    public GoodStandPropertiesBean getCurrentSelectedItem() {

        return selectedGoodStandPropertiesItem;
    }

    public void setCurrentSelectedItem(GoodStandPropertiesBean standPropertiesBean) {
        selectedGoodStandPropertiesItem = standPropertiesBean;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;

    }

    /**
     * Calls the listener directly with the given position, as if that label had been tapped; with
     * no listener set it does nothing.
     */
    public void setOnDefaultItem(int listPosition) {
        if (mOnRecyclerViewItemListener != null)
            mOnRecyclerViewItemListener.onItemClickListener(listPosition);
    }

    public GoodStandPropertiesAdapter(Context context, List<GoodStandPropertiesBean> data, String _groupName) {
        super(R.layout.good_stand_properties_item, data);
        mContext = context;
        this.mList = data;
        this.groupName = _groupName;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodStandPropertiesBean bean) {
        // An isSelect value other than 0, 1 or 2 sets no colour or background, so the label keeps
        // whatever style the recycled view last had.
        TextView titleTv= holder.getView(R.id.item_good_stand_tv);
        titleTv.setText(!StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
        // the selection state (0, 1 or 2) picks the text colour and background
        if( bean.getIsSelect() == 0){
            titleTv.setTextColor(Color.parseColor("#333333"));
            titleTv.setBackgroundResource(R.drawable.shape_gray_reply_small_stroke_bg);
        }else if (bean.getIsSelect() == 1){
            titleTv.setTextColor(Color.parseColor("#FF4444"));
            titleTv.setBackgroundResource(R.drawable.shape_theme_to_small_stroke_bg);
        }else if (bean.getIsSelect() == 2){
            titleTv.setTextColor(Color.parseColor("#999999"));
            titleTv.setBackgroundResource(R.drawable.shape_gray_reply_small_stroke_bg);
        }
        // A listener is set on every bind and reads the holder's layout position at tap time, not
        // at bind time.
        titleTv. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before a listener is set are ignored.
                if (mOnRecyclerViewItemListener == null) return;
                mOnRecyclerViewItemListener.onItemClickListener(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Receives the layout position of a tapped label, or the position passed to setOnDefaultItem.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(int listPosition);
    }
}
