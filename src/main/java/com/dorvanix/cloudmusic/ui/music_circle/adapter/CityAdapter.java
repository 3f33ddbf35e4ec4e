/*
 * Binds each letter group of a city picker. A group whose pinyin header is longer than one
 * character shows a single location row with its first city. Any other group shows a nested
 * vertical list of its cities. Tapping a city in the nested list puts its name under "data" in the
 * activity's own intent, sets result code 200 and finishes the activity. Taps on the location row
 * go out as a child click instead.
 */
package com.dorvanix.cloudmusic.ui.music_circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.CityBean;

import java.io.Serializable;
import java.util.List;

public class CityAdapter extends MyBaseQuickAdapter<CityBean, BaseViewHolder> implements Serializable {
    private Activity mContext;
    private List<CityBean> list;

    public CityAdapter(Activity mContext, List<CityBean> list) {
        super(R.layout.item_city, list);
        this.mContext = mContext;
        this.list = list;
    }
    @Override
    protected void convert(BaseViewHolder holder, CityBean cityBean) {
        holder.setText(R.id.pinyin_tv,cityBean.getPinyin());
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // For example, "A" gets the nested list, while any longer header gets the location row.
        // That row reads index 0, so the group needs at least one city.
        if (cityBean.getPinyin().length()>1){
            holder.getView(R.id.location_ll).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            holder.addOnClickListener(R.id.location_ll);
            holder.setText(R.id.location_tv,cityBean.getCitys().get(0).getCity());
        }else {
            holder.getView(R.id.location_ll).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new inner adapter and layout manager are built on every bind. Type 0 selects the
            // item_city_in layout.
            CityInAdapter cityInAdapter = new CityInAdapter(mContext,cityBean.getCitys(),0);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(cityInAdapter);
            cityInAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = mContext.getIntent();
                // position indexes the same list that was given to the inner adapter, so it names
                // the tapped city.
                intent.putExtra("data",cityBean.getCitys().get(position).getCity());
                mContext.setResult(200,intent);
                mContext.finish();
            });
        }
    }

}
