/*
 * Shows goods from the points-mall endpoint in a two-column grid, with an empty-state layout when
 * there are none. onInitView reads the type argument, sets up the adapter, item clicks and refresh
 * listeners, then calls getData. getData sends the request through UserApi with the fragment's
 * handler, and the reply comes back to handleMsg with arg1 2064. On what 4002 the response data
 * becomes a GoodsTopBean whose shop_info fills list; both reply kinds stop the refresh indicators
 * and switch between the grid and listNoDataLay. Butter Knife binds the view fields in
 * onCreateView and clears them in onDestroyView.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.GoodsBean;
import com.dorvanix.cloudmusic.model.GoodsTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.mine.GoodsDetailActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.GoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment {
    /**
     * Package-private so ShopFragment_ViewBinding in the same package can assign it; the view
     * fields are null again after onDestroyView unbinds.
     */
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;
    private GoodsAdapter adapter;
    /**
     * Goods shown in the grid; it is passed to the adapter, and the click listener indexes into it
     * by adapter position.
     */
    private List<GoodsBean> list = new ArrayList<>();
    /**
     * Page counter starting at 1; pull-to-refresh sets it back to 1, and handleMsg clears list
     * only when it is 1.
     */
    private int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Only replies tagged with the code that getData sends are handled; anything else
                // reaching this handler with what 4001 is ignored here.
                if (msg.arg1 == 2064) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes one page step without going below 1, for example 3 becomes 2, while 1
                    // stays 1.
                    if (pageIndex > 1) {
                        this.pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();
                    // The grid is shown only when list has at least one item; otherwise
                    // listNoDataLay replaces it.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse resp = (NewsResponse) msg.obj;
                if (msg.arg1 == 2064) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The response's data object is treated as a map and converted to GoodsTopBean
                    // through GsonUtil.
                    GoodsTopBean bean = (GoodsTopBean) GsonUtil.map2Bean((Map<String, Object>) resp.getDataObject(), GoodsTopBean.class);
                    // Page 1 replaces the contents and later pages append; with pageIndex 1 and
                    // five goods returned, list ends with exactly those five.
                    if (pageIndex == 1)
                        list.clear();
                    // A null or empty shop_info adds nothing, so a first-page reply with no goods
                    // leaves list empty and shows the empty layout.
                    if (bean.getShop_info() != null && bean.getShop_info().size() > 0)
                        list.addAll(bean.getShop_info());
                    adapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    private int type;

    public static ShopFragment newInstance(int type) {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // type comes from the Bundle built in newInstance and is later sent as the request's type
        // parameter.
        type = getArguments().getInt("type");
        adapter = new GoodsAdapter(mContext, list);
        // GridLayoutManager with span count 2 lays the goods out two per row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> params = new HashMap<>();
                // The clicked goods id is passed as the id parameter when UiManager.switcher opens
                // GoodsDetailActivity.
                params.put("id", list.get(position).getId());
                UiManager.switcher(mContext, params, GoodsDetailActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the coming reply replace the list instead of appending to
                // it.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Load-more is switched off, so only the initial call and pull-to-refresh trigger getData.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the fields this bind call filled from
        // the returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView, this nulls the view fields bound in onCreateView.
        unbinder.unbind();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The same code 2064 is given twice and comes back in msg.arg1; mContext is cast to
        // BaseActivity, so the host must be one.
        UserApi.getMethod(handler, mContext, 2064, 2064, params, "http://cloud-app.example/api/points_mall/index", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id that ShopFragment_ViewBinding looks up, or binding
        // throws.
        return R.layout.fragment_dance1;
    }

}
