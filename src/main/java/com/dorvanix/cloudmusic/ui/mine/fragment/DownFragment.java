/*
 * Shows a list of RecordBean items in a RecyclerView inside a SmartRefreshLayout, using the
 * fragment_local_singer layout. onCreateView binds the annotated view fields through ButterKnife
 * and keeps the Unbinder. onInitView uses those bound views to attach the adapter and the refresh
 * and load-more listeners. onDestroyView releases the bindings. The adapter is built over the list
 * field, so that same list instance must be changed in place for the adapter to see new rows.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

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

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.RecordBean;
import com.dorvanix.cloudmusic.ui.mine.adapter.DownAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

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
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first; a null unbinder there would throw.
     */
    Unbinder unbinder;
    
    private DownAdapter adapter;
    /**
     * Shared by reference with the adapter created in onInitView; assigning a new list to this
     * field would leave the adapter showing the old one.
     */
    private List<RecordBean> list = new ArrayList<>();
    /**
     * Page counter: a refresh resets it to 1 and each load-more adds one, e.g. two load-mores
     * after a refresh give 3.
     */
    private int pageIndex = 1;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Uses recycler and refreshLayout, which must already have been bound by ButterKnife.
        adapter = new DownAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Both gestures are switched off, so while these stay false the listeners above are not
        // triggered by user pulls.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns every @BindView field from views found inside contentView; the returned Unbinder
        // is kept so onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment keeps no views after its view is destroyed;
        // a second unbind throws IllegalStateException in the binding class.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_singer;
    }
}
