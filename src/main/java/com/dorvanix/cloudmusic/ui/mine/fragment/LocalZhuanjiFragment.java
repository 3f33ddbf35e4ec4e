/*
 * Shows the albums found on the device as a vertical list. onInitView fills one list from
 * MediaUtils.queryAlbum and gives that same list instance to LocalAlbumLiistAdapter. It then
 * disables both refresh gestures, so the whole list comes from that single query. onCreateView
 * binds the view fields through ButterKnife, and onDestroyView releases them.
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
import com.dorvanix.cloudmusic.ui.mine.adapter.LocalAlbumLiistAdapter;
import com.dorvanix.executor.model.AlbumInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LocalZhuanjiFragment extends BaseFragment {

    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds this exact instance, so it is cleared and refilled in place and never
     * replaced; a new list would leave the adapter showing the old one.
     */
    private List<AlbumInfo> list = new ArrayList<>();

    private LocalAlbumLiistAdapter adapter;

    /**
     * 页码
     */
    private int pageIndex = 1;


    @Override
    protected void onInitView() {
        super.onInitView();
        // Clearing first means a repeated onInitView replaces the albums instead of appending a
        // second copy.
        list.clear();
        list.addAll(MediaUtils.queryAlbum(mContext));
        adapter = new LocalAlbumLiistAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page counter changes only here and in onLoadMore, and nothing in this class
                // reads it.
                pageIndex = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });

        // With both gestures off, neither listener above is triggered by the user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // This tells the adapter about the albums added before it was attached.
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the binding from onCreateView until onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view field; a second call on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id that the binding class looks up, or binding throws.
        return R.layout.fragment_local_singer;
    }

}
