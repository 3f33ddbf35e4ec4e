/*
 * Fragment form of the same paged list, configured by a BaseAdapterDataBean set through
 * newInstance or the setter before its views are created. onCreateView binds the view, then
 * onInitView runs initData and refresh, which shows progress and requests page 1 with request code
 * 6001. handleMsg merges replies into list and refreshShow redraws, as in the activity. Here every
 * success reply is filtered by list type, 8015 triggers a reload, and event 6057 replaces one row.
 * Requests pass the host context cast to BaseActivity, so the host must be one.
 */
package com.dorvanix.cloudmusic.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.event.OperatorEvent;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.widget.refresh.ReclyViewRefresh;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.model.BaseAdapterDataBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseReclyListFragment extends BaseFragment implements ReclyViewRefresh.LoadingListener {
    /**
     * Must be set before onInitView; initData returns early when it is null.
     */
    BaseAdapterDataBean baseAdpterDataBean;
    Unbinder unbinder;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    private int listType;
    private HashMap map;
    private int pageIndex = 1;
    private String urls;
    private Map mapFrom;
    private Map mapNext;
    private Class<?> clsNext;
    private Class beanClass;
    private List list;
    private MyBaseQuickAdapter adapter;

    private Thread thread;
    private SmartRefreshLayout refreshLayout;
    private long shopId;
    private int nextStatus;
    private int status;
    public void setBaseAdpterDataBean(BaseAdapterDataBean baseAdpterDataBean) {
        this.baseAdpterDataBean = baseAdpterDataBean;
    }

    /**
     * Creates the fragment and hands it the configuration bean through the setter.
     */
    public static BaseReclyListFragment newInstance(BaseAdapterDataBean adpterDataBean){
        BaseReclyListFragment baseAdapterFragment= new BaseReclyListFragment();
        baseAdapterFragment.setBaseAdpterDataBean(adpterDataBean);
        return baseAdapterFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        initData();
        refresh();
    }

    /**
     * Creates a fresh list, sets the child-click listener on the adapter field, attaches a
     * vertical LinearLayoutManager with that adapter, and returns the field.
     */
    private MyBaseQuickAdapter getAdapterFromType() {
        list=new ArrayList();
        LinearLayoutManager linear = new LinearLayoutManager(mContext);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                }
            }
        });
        reclyViewRefresh.setLayoutManager(linear,adapter);
        return adapter;
    }

    private void initData() {
        // Without a bean nothing is configured: list stays null and no listeners are set.
        if (baseAdpterDataBean==null)return;
        listType = baseAdpterDataBean.getListType();
        nextStatus = baseAdpterDataBean.getNextStatus();
        adapter = getAdapterFromType();
        mapFrom = baseAdpterDataBean.getMapFrom();
        mapNext = baseAdpterDataBean.getMapNext();
        urls = baseAdpterDataBean.getUrls();
        clsNext = baseAdpterDataBean.getClsNext();

        refreshLayout = reclyViewRefresh.getRefreshLayout();
        refreshLayout.setEnableRefresh(baseAdpterDataBean.isFresh());
        reclyViewRefresh.setLoadingListener(this);
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);

        if (adapter!=null){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.showLog("bean",BaseReclyListFragment.this.adapter.getData().get(position).toString());

                    switch (nextStatus) {
                        case 1:
                            if (mapNext == null) {
                                mapNext = new HashMap();
                            }
                            mapNext.put("bean", BaseReclyListFragment.this.adapter.getData().get(position));
                            // Mode 1 also passes the adapter's current clock under "sysTimeLong"
                            // along with the tapped item.
                            mapNext.put("sysTimeLong", BaseReclyListFragment.this.adapter.getSysTimeLong());
                            UiManager.switcher(mContext, mapNext, clsNext);
                            break;
                        case 2:
                            // Mode 2 writes the item into the host activity's intent, sets result
                            // 6002 and finishes the host, not just this fragment.
                            Intent intent = getActivity().getIntent();
                            intent.putExtra("bean", (Serializable) BaseReclyListFragment.this.adapter.getData().get(position));
                            getActivity().setResult(6002, intent);
                            getActivity().finish();
                            break;
                    }
                }
            });
        }
    }

    private void  refreshShow(){
        if (reclyViewRefresh != null) {
            if (list != null && list.size() > 0) {
                reclyViewRefresh.isHasData(true);
            } else {
                reclyViewRefresh.isHasData(false);
            }
        }
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //isConflict为true时直接返回
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.arg2 == listType) {
                    // Same rollback as the activity, keyed on 6001. The null check covers a
                    // fragment whose initData returned early.
                    if (msg.arg1 == 6001 && list != null) {
                        if (pageIndex == 1)
                            list.clear();
                        else
                            pageIndex--;
                        refreshShow();
                    }
                }
                if (msg.obj != null){
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case 4002:
                // Success replies for other list types are dropped before any branch runs.
                if (listType != msg.arg2)return;
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 6001:
                        List list = null;
                        if (data.getData() != null) {
                            // A parse error is logged and treated as an empty page.
                            try {
                                list = GsonUtil.GsonToList(data.getData().toString(), beanClass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The clear runs after parsing, so on page 1 a failed parse still empties
                        // the list.
                        if (pageIndex == 1)this.list.clear();
                        if (list != null && list.size() > 0)
                            this.list.addAll(list);
                        refreshShow();
                        if (refreshLayout != null) {
                            if (data.getPage() != null && data.getPage().isHasNext()) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            data.getPage();
                        }
                        hideProgress();
                        break;
                    case 8015:
                        showMessage("操作成功");
                        onRefresh();
                        break;
                }
                break;
            // Redraw request in the same per-second format as the activity's countdown.
            case 1:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @SuppressWarnings("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    /**
     * Increments before fetching; a failed later page is stepped back in handleMsg.
     */
    public void onLoadMore() {
        pageIndex++;
        getData();
    }

    private void getData() {
        HashMap map = new HashMap();
        map.put("pageIndex", pageIndex);
        if (mapFrom!=null&&mapFrom.size()>0){
            map.putAll(mapFrom);
        }
        // The host context is cast to BaseActivity, which throws if the fragment sits in another
        // kind of activity.
        UserApi.postMethod(handler,mContext, 6001,listType,map,urls, (BaseActivity) mContext);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Public entry that shows progress and reloads from page 1.
     */
    public void refresh() {
        showProgress("");
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent msg) {
        switch (msg.getType()) {
            case 6057:
                // Only for this list's type: replaces the row at the event's position and redraws
                // only that row. The position must be inside the list, or set throws
                // IndexOutOfBoundsException.
                if (msg.getListType() == listType) {
                    list.set(msg.getPosition(), msg.getData());
                    adapter.notifyItemChanged(msg.getPosition());
                }
                break;
        }
    }

    /**
     * Same tick as the activity's: it adds 1000 ms to the adapter clock and posts what=1 each
     * second.
     */
    private class CountDownThread implements Runnable {
        boolean stopThread = false;
        int count;
        public void run() {
            while (!stopThread) {
                try {
                   if (count==list.size()){
                        stopThread = true;
                        return;
                   }
                    Thread.sleep(1000);
                    adapter.setSysTimeLong(adapter.getSysTimeLong()+1000);
                    Message message= new Message();
                    message.what=1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private CountDownThread countDownThread;

}
