/*
 * Shows the artists found on the device in a vertical list. onInitView refills list from
 * MediaUtils.queryArtist and hands it to a LocationSingerAdapter. The refresh and load-more
 * listeners only reset or increase pageIndex, and both gestures are disabled right after the
 * listeners are set. onCreateView binds the views with ButterKnife and onDestroyView releases that
 * binding.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.receiver.MediaUtils;
import com.veldelor.cloudmusic.ui.home.adapter.LocationSingerAdapter;
import com.veldelor.executor.model.ArtistInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalSingerFragment extends BaseFragment {


    /**
     * The same list object is passed to the adapter. It is cleared and refilled on each
     * onInitView.
     */
    private List<ArtistInfo> list = new ArrayList<>();
    private int pageIndex = 1;
    private LocationSingerAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and used in onDestroyView, so those two must run in pairs on the same
     * instance.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_singer;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Clearing first stops repeated initialisation from adding each artist twice.
        list.clear();
        list.addAll(MediaUtils.queryArtist(mContext));

        adapter = new LocationSingerAdapter(mContext, list, 0);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // These listeners change only the page counter; they load no data.
                pageIndex = 1;
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
            }
        });

        // Both gestures are turned off, so the listeners above do not fire from user pulls.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Redraws the adapter now that list holds the query result.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view that super.onCreateView returns and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class has torn down its own view state.
        unbinder.unbind();
    }
}
