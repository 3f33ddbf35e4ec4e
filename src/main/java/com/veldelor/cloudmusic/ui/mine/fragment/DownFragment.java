/*
 * Shows a list of RecordBean items in a vertical RecyclerView inside a SmartRefreshLayout, with
 * its views bound by ButterKnife in onCreateView and released in onDestroyView. onInitView gives
 * the adapter the fragment's own list. It then installs refresh and load-more listeners that only
 * move the page counter, and turns both gestures off, so neither listener fires unless they are
 * enabled again.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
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
import com.veldelor.cloudmusic.model.RecordBean;
import com.veldelor.cloudmusic.ui.mine.adapter.DownAdapter;

import java.util.ArrayList;
import java.util.List;

/****
 * 本地歌手
 */
public class DownFragment extends BaseFragment {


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
     * The adapter is given this same list object, so a change made to it needs a notify call on
     * the adapter before it appears on screen.
     */
    private List<RecordBean> list = new ArrayList<>();
    private DownAdapter adapter;
    /**
     * Page counter starting at 1: a refresh resets it to 1 and each load-more adds one.
     */
    private int pageIndex = 1;

    @Override
    protected void onInitView() {
        super.onInitView();
        adapter = new DownAdapter(mContext, list);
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
        // Both gestures are disabled after their listeners are set, so pulling the list does
        // nothing here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_singer;
    }

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and releasing the same
     * binding a second time throws IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because it needs the inflated root view to find
        // the child views by id.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
