/*
 * Lists plain city names, one text view per city. The type argument picks the row layout: 0
 * chooses item_city_in and any other value chooses item_city_in1. Nothing else about binding
 * varies.
 */
package com.veldelor.cloudmusic.ui.music_circle.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.CityBean;

import java.io.Serializable;
import java.util.List;

public class CityInAdapter extends MyBaseQuickAdapter<CityBean.City, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CityBean.City> list;

    public CityInAdapter(Context context, List<CityBean.City> list, int type) {
        super(type == 0 ? R.layout.item_city_in : R.layout.item_city_in1, list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.City item) {
        helper.setText(R.id.city_tv, item.getCity());
    }

}
