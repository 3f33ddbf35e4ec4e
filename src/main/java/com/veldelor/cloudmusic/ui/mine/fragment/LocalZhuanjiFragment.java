/*
 * Shows the device's local albums in a single-column list: onInitView fills the list from
 * MediaUtils.queryAlbum and hands it to a LocalAlbumLiistAdapter. The ButterKnife binder attached
 * in onCreateView supplies the views and is released in onDestroyView. Pull-to-refresh and
 * load-more are both switched off, so the list is loaded once each time onInitView runs.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.receiver.MediaUtils;
import com.veldelor.cloudmusic.ui.mine.adapter.LocalAlbumLiistAdapter;
import com.veldelor.executor.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalZhuanjiFragment extends BaseFragment {


    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private LocalAlbumLiistAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; it is changed in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<AlbumInfo> list = new ArrayList<>();
    private int pageIndex = 1;

    public LocalZhuanjiFragment() {
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_singer;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Clearing first keeps albums from being duplicated if onInitView runs again on the same
        // fragment instance, since this field outlives the view.
        list.clear();
        list.addAll(MediaUtils.queryAlbum(mContext));
        adapter = new LocalAlbumLiistAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;

            }
        });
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; calling it a second time throws, because
        // the binding rejects an already cleared target.
        unbinder.unbind();
    }
}
