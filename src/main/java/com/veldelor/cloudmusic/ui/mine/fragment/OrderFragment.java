/*
 * Lists the user's orders filtered by a state passed in at creation, and lets each order be
 * cancelled, confirmed as received or opened in detail. Every network call goes through UserApi
 * with this fragment's handler, and handleMsg tells the replies apart by msg.arg1, matched against
 * the same HandlerCode values used for the requests. The list and pageIndex fields are shared
 * between the click and refresh listeners and the handler: a page-1 load replaces the list, and a
 * successful cancel or confirm resets to page 1 and reloads. Views come from the ButterKnife
 * binding made in onCreateView and released in onDestroyView.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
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
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.OrderBean;
import com.veldelor.cloudmusic.model.OrderTopBean;
import com.veldelor.cloudmusic.ui.mine.OrderDetailActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.OrderAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment
{


    RecyclerView recycler;

    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;


    /**
     * Order state sent as the "state" parameter of every list request; read from the arguments in
     * onInitView.
     */
    private int type;
    Unbinder unbinder;
    private OrderAdapter adapter;
    private List<OrderBean> list = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * Required way to create this fragment: onInitView reads "type" from getArguments(), which
     * would be null for an instance built with the plain constructor.
     */
    public static OrderFragment newInstance(int type)
    {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handleMsg(Message msg)
    {
        super.handleMsg(msg);
        switch (msg.what)
        {
            // 请求失败
            case HandlerCode.FAIL:
                hideProgress();
                showMessage(((NewsResponse) msg.obj).getMsg());
                if (msg.arg1 == HandlerCode.GET_ORDER_LIST) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Steps back the page that was assumed to load, e.g. pageIndex 3 falls back to
                    // 2, while page 1 is never decremented below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    // Shows the list when it still holds orders from an earlier load, otherwise
                    // swaps in the no-data layout.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // 请求成功
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_ORDER_LIST:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        OrderTopBean bean;
                        bean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), OrderTopBean.class);
                        // Page 1 replaces the list, later pages append: with pageIndex 1 and five
                        // returned orders the list holds exactly five, with pageIndex 2 the five
                        // are added after the existing ones.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getOrder_list() != null && bean.getOrder_list().size() > 0) {
                            list.addAll(bean.getOrder_list());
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
                    case HandlerCode.ORDER_CANCLE:
                    case HandlerCode.ORDER_SURE:
                        // After a cancel or receipt confirmation the order's state has changed on
                        // the server, so the list is reloaded from page 1 rather than edited
                        // locally.
                        showMessage(newsResponse.getMsg());
                        pageIndex = 1;
                        getData();
                        break;

                }
                break;

        }
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_dance;
    }

    @Override
    protected void onInitView()
    {
        super.onInitView();
        type = getArguments().getInt("type");
        adapter = new OrderAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                switch (view.getId())
                {
                    case R.id.cancel_tv:
                        // The order id is turned into a String for the request map; position
                        // indexes the same list the adapter shows.
                        cancle(list.get(position).getId() + "");
                        break;
                    case R.id.pay_tv:
                        shouhuo(list.get(position).getId() + "");
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                // Opens the order detail screen with the order id under the key "id".
                UiManager.switcher(mContext, map, OrderDetailActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Pull-to-refresh always restarts at page 1 and re-requests the list.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                pageIndex++;
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // The initial load runs after the adapter and listeners are in place, so the reply can
        // populate the recycler.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getData()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("state", type);
        // Casting mContext requires the hosting activity to extend BaseActivity, otherwise a
        // ClassCastException is thrown before the request starts.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_ORDER_LIST, HandlerCode.GET_ORDER_LIST, map, "http://music.example/api/user/orderListDetail", (BaseActivity) mContext);
    }


    private void cancle(String id)
    {
        // The progress dialog shown here is hidden by handleMsg on either the success or the
        // failure reply.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.ORDER_CANCLE, HandlerCode.ORDER_CANCLE, map, "http://music.example/api/user/cancelOrder", (BaseActivity) mContext);
    }

    private void shouhuo(String id)
    {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.ORDER_SURE, HandlerCode.ORDER_SURE, map, "http://music.example/api/user/receipt", (BaseActivity) mContext);
    }
}
