/*
 * Lists orders filtered by a state value passed to newInstance, and lets the user cancel an order
 * or confirm receipt. Each request goes through UserApi.getMethod with the fragment's handler and
 * a request code: 2066 fetches the list, 2073 cancels and 2074 confirms receipt. The reply returns
 * in handleMsg, where msg.what chooses the outcome and msg.arg1 carries the request code. Both
 * outcomes share list and pageIndex with the refresh listeners. A cancel or receipt reply resets
 * to page 1 and reloads the list.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.OrderBean;
import com.dorvanix.cloudmusic.model.OrderTopBean;
import com.dorvanix.cloudmusic.ui.mine.OrderDetailActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.OrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment {

    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    /**
     * The empty-state container, shown in place of recycler whenever list is empty.
     */
    View listNoDataLay;
    /**
     * Shared with OrderAdapter by reference, so it is only changed in place.
     */
    private List<OrderBean> list = new ArrayList<>();
    private OrderAdapter adapter;

    /**
     * 页码
     */
    private int pageIndex = 1;

    /**
     * The order state read from the fragment arguments and sent as "state" on every list request.
     */
    private int type;

    /**
     * For 4002 replies the data is parsed and the list is updated; for 4001 replies only the
     * message is shown and the view state is restored. In both cases arg1 is the request code that
     * was passed to UserApi.getMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2066://订单列表
                        // Both indicators are stopped because the reply does not record which
                        // gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object is treated as a Map and converted into OrderTopBean
                        // through GsonUtil.
                        OrderTopBean orderTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), OrderTopBean.class);
                        // On page 1 the list is replaced; otherwise the new orders are appended.
                        // For example, a pull refresh sets pageIndex to 1, so 5 old orders are
                        // cleared and the 3 returned orders become the whole list.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty order_list adds nothing; on page 1 that leaves the list
                        // empty and shows the empty state below.
                        if (orderTopBean.getOrder_list() != null && orderTopBean.getOrder_list().size() > 0) {
                            list.addAll(orderTopBean.getOrder_list());
                        }
                        adapter.notifyDataSetChanged();
                        // Only one of recycler and the empty layout is visible at a time, chosen
                        // by whether any order remains.
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;


                    // Both actions end the same way: the server message is shown and the list
                    // reloads from page 1, so the changed order's new state appears.
                    case 2073://取消订单
                    case 2074://确认收货
                        showMessage(newsResponse.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                }
                break;
            case 4001:
                hideProgress();
                // The failure message is shown for every request code, not only for 2066.
                showMessage(((NewsResponse) msg.obj).getMsg());
                switch (msg.arg1) {
                    case 2066://订单列表
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore. If a load-more moved pageIndex
                        // from 2 to 3 and then failed, it returns to 2, so the next load-more asks
                        // for 3 again; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // The list itself is unchanged on failure, but visibility is recomputed so
                        // a failed first load shows the empty state.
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

    /**
     * The state value is stored in the fragment arguments, which Android keeps when it recreates
     * the fragment; onInitView reads it back from there.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments is non-null only when the fragment was built through newInstance.
        type = getArguments().getInt("type");
        adapter = new OrderAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cancel_tv://取消
                        // The order id is turned into a String for the request map.
                        cancle(list.get(position).getId() + "");
                        break;
                    case R.id.pay_tv://收货

                        shouhuo(list.get(position).getId() + "");
                        break;


                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail screen, passing the tapped order's id under "id".
                Map map = new HashMap();
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, OrderDetailActivity.class);
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh always restarts from page 1.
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

        // Load-more is disabled, so in practice pageIndex stays at 1 and every list reply replaces
        // the list.
        refreshLayout.setEnableLoadMore(false);

        // The first load runs as soon as the view is set up.
        getData();

    }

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
        // Nulls the bound view fields, so no handler code may touch them after this point.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dance;
    }

    /**
     * Sends only the state filter; pageIndex is not part of the request.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("state", type);
        UserApi.getMethod(handler, mContext, 2066, 2066, map, "http://music.example/api/user/orderListDetail", (BaseActivity) mContext);
    }

    /**
     * 取消订单
     */
    private void cancle(String id) {
        // The progress indicator is hidden in handleMsg on either outcome.
        showProgress("");
        Map map = new HashMap();

        map.put("id", id);
        UserApi.getMethod(handler, mContext, 2073, 2073, map, "http://music.example/api/user/cancelOrder", (BaseActivity) mContext);

    }

    /**
     * 确认收货
     */
    private void shouhuo(String id) {
        // Same flow as cancle: the reply arrives as request code 2074, and a 4002 reply triggers a
        // reload from page 1.
        showProgress("");
        Map map = new HashMap();

        map.put("id", id);
        UserApi.getMethod(handler, mContext, 2074, 2074, map, "http://music.example/api/user/receipt", (BaseActivity) mContext);

    }

}
