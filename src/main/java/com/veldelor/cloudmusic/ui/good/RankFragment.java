/*
 * Fills a list with ten empty GoodRankBean rows and shows them through GoodRankAdapter, which
 * receives the tab type passed to newInstance. The empty-state layout is hidden, since the list
 * never starts empty.
 */
package com.veldelor.cloudmusic.ui.good;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.GoodRankBean;
import com.veldelor.cloudmusic.ui.good.adpter.GoodRankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One rank tab of the shop (0 达人, 1 大师, 2 大神). Like the rest of the shop page it shows
 * placeholder rows; type picks the role image of every row.
 */
public class RankFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    private List<GoodRankBean> list = new ArrayList<>();
    private GoodRankAdapter adapter;
    private int mType;

    /**
     * This is the only place the type is set. onInitView reads it back from the arguments, so a
     * fragment built with the plain constructor has no arguments and fails there.
     */
    public static RankFragment newInstance(int type) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_good_rank;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mType = getArguments().getInt("type");
        // list is a field and outlives the view, so it is cleared before refilling. Without this,
        // each rebuild of the view would add ten more rows.
        list.clear();
        for (int i = 0; i < 10; i++) {
            list.add(new GoodRankBean());
        }
        adapter = new GoodRankAdapter(mContext, list, mType);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        recycler.setVisibility(View.VISIBLE);
        // The recycler is shown and the no-data layout hidden unconditionally, because the loop
        // above puts ten rows in every time.
        list_no_data_lay.setVisibility(View.GONE);
    }
}
