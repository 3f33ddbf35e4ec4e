/*
 * Renders the city picker's outer list, one row per pinyin group. A group with a multi-character
 * label becomes a single tappable location row. A one-letter group gets a nested CityInAdapter
 * list. Tapping a city in a nested list returns its name to the calling activity and closes it.
 */
package com.veldelor.cloudmusic.ui.music_circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.CityBean;

import java.io.Serializable;
import java.util.List;

public class CityAdapter extends MyBaseQuickAdapter<CityBean, BaseViewHolder> implements Serializable {

    private Activity mContext;
    private List<CityBean> list;

    public CityAdapter(Activity context, List<CityBean> list) {
        super(R.layout.item_city, list);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {

        helper.setText(R.id.pinyin_tv, item.getPinyin());

        RecyclerView recycler = helper.getView(R.id.recycler);
        // A label of two or more characters marks the location row. It shows only the first city
        // of the group, so that group needs at least one city.
        if (item.getPinyin().length() > 1) {
            helper.getView(R.id.location_ll).setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            // Only the location row exposes a child click. The city lists handle their own taps
            // through the nested adapter.
            helper.addOnClickListener(R.id.location_ll);
            helper.setText(R.id.location_tv, item.getCitys().get(0).getCity());

        } else {
            helper.getView(R.id.location_ll).setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);

            // A fresh nested adapter and layout manager are built on every bind. The nested list
            // uses layout type 0.
            CityInAdapter adapter = new CityInAdapter(mContext, item.getCitys(), 0);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter);

            // The chosen city name goes into the activity's own intent as the "data" extra. It is
            // returned with result code 200, and then the activity finishes.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Intent intent1 = mContext.getIntent();
                intent1.putExtra("data", item.getCitys().get(position).getCity());
                mContext.setResult(200, intent1);
                mContext.finish();
            });
        }


    }

}
