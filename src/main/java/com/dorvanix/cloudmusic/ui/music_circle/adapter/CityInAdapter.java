/*
 * Shows each city's name in a row whose layout depends on the constructor's type: 0 picks
 * item_city_in and any other value picks item_city_in1. CityAdapter builds it with type 0 for each
 * group's nested list.
 */
package com.dorvanix.cloudmusic.ui.music_circle.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.CityBean;

import java.io.Serializable;
import java.util.List;

public class CityInAdapter extends MyBaseQuickAdapter<CityBean.City, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<CityBean.City> list;

    public CityInAdapter(Context mContext, List<CityBean.City> list,int type) {
        super(type==0?R.layout.item_city_in:R.layout.item_city_in1, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean.City city) {
        holder.setText(R.id.city_tv,city.getCity());
    }

}
