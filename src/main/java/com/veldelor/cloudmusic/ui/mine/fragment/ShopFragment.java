/*
 * Shows a two-column grid of goods fetched from the points-mall endpoint for the category type
 * given to newInstance, with an empty-state layout when there is nothing to show. onInitView reads
 * the type, builds the adapter on the shared list, sends item clicks to GoodsDetailActivity, sets
 * up pull-to-refresh and then calls getData. getData posts a GET_GOOD_LIST request. The reply
 * comes back as a Message to handleMsg, which merges the results into list, ends the refresh
 * animation and switches between the grid and the empty view. pageIndex is shared state, and a
 * value of 1 means the reply replaces the list.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.GoodsBean;
import com.veldelor.cloudmusic.model.GoodsTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.mine.GoodsDetailActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.GoodsAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment {

    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;


    Unbinder unbinder;
    /**
     * GoodsAdapter receives this list by reference. It is therefore mutated in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    private List<GoodsBean> list = new ArrayList<>();
    private GoodsAdapter adapter;

    /**
     * Starts at 1. While it is 1, the next successful reply clears the list before adding goods.
     */
    private int pageIndex = 1;//页码
    /**
     * Category read from the arguments in onInitView and sent by getData as the type query
     * parameter.
     */
    private int type ;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what carries the outcome and msg.arg1 the request code. Only GET_GOOD_LIST is
        // handled, so any other code just hides the progress.
        switch (msg.what) {
            // 成功返回处理
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response8080 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_GOOD_LIST:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The response data must be a Map, which is converted to GoodsTopBean. A null
                    // or empty shop_info adds nothing, so on page 1 the list ends up empty and the
                    // empty view shows.
                    GoodsTopBean json8080 = GsonUtil.map2Bean((Map<String, Object>) response8080.getDataObject(), GoodsTopBean.class);
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (json8080.getShop_info() != null && json8080.getShop_info().size() > 0) {
                        list.addAll(json8080.getShop_info());
                    }
                    adapter.notifyDataSetChanged();
                    // Example: page 1 returning three goods leaves the list at size 3 and shows
                    // the grid. Returning none leaves size 0 and swaps in the empty layout.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                switch (msg.arg1){
                    case HandlerCode.GET_GOOD_LIST:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rolls the page back so the failed page is requested again next time.
                        // Page 1 is never lowered, and the list keeps whatever it showed before.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        adapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    public static ShopFragment newInstance(int type) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        // The type is stored in the fragment arguments, which Android keeps across re-creation.
        // That is why onInitView reads it back from there.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        adapter = new GoodsAdapter(mContext, list);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // position indexes list directly. This works because the adapter was built on this
                // same list object.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, GoodsDetailActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before fetching makes the reply replace the list instead of
                // appending to it.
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

        refreshLayout.setEnableLoadMore(false);//禁止上拉加载更多

        getData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dance1;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound once the base class has inflated them. The returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the fragment holds no views after its view is
        // destroyed.
        unbinder.unbind();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // mContext must be a BaseActivity, or this cast throws. handleMsg expects GET_GOOD_LIST
        // back in msg.arg1.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_GOOD_LIST, HandlerCode.GET_GOOD_LIST, map, "http://api.example/api/points_mall/index",(BaseActivity) mContext);
    }

}
