/*
 * Shows the artists returned by MediaUtils.queryArtist in a vertical list through
 * LocationSingerAdapter. The fragment binds its own views in onCreateView with ButterKnife.bind
 * and releases them in onDestroyView through the stored Unbinder. Refresh and load-more listeners
 * only change pageIndex, and both gestures are disabled.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.receiver.MediaUtils;
import com.dorvanix.cloudmusic.ui.home.adapter.LocationSingerAdapter;
import com.dorvanix.executor.model.ArtistInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LocalSingerFragment extends BaseFragment {

    Unbinder unbinder;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;

    private List<ArtistInfo> list = new ArrayList<>();
    private LocationSingerAdapter adapter;
    private int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_singer;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The list is cleared before loading, so running onInitView again does not duplicate
        // artists.
        list.clear();
        list.addAll(MediaUtils.queryArtist(mContext));
        adapter = new LocationSingerAdapter(mContext,list,0);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);


        // The refresh listener only resets pageIndex to 1 and loads nothing. Because refresh is
        // disabled below, the gesture does not trigger it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;

            }
        });

        // The load-more listener only increments pageIndex and is likewise not triggered, since
        // load-more is disabled.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;

            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);


        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens after the superclass has torn down the view; calling unbind a second
        // time would throw.
        unbinder.unbind();
    }
}
