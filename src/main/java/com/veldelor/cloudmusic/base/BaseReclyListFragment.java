/*
 * Fragment form of the paged list. It is built through newInstance, with the BaseAdapterDataBean
 * set directly on a field instead of read from an Intent. onInitView reads the bean's settings,
 * then shows progress and requests page 1 through UserApi under LIST_DATA_FRAGMET. Replies come
 * back to handleMsg, which fills the shared list, toggles load-more and redraws. An OperatorEvent
 * of type REFRESH_ONE replaces a single row in place. Item clicks either open clsNext or return
 * the item through the host activity's result, chosen by nextStatus.
 */
package com.veldelor.cloudmusic.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.event.OperatorEvent;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.widget.refresh.ReclyViewRefresh;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.model.BaseAdapterDataBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseReclyListFragment extends BaseFragment implements ReclyViewRefresh.LoadingListener {

    private  HashMap map;
    private  long shopId;
    private Thread thread;
    private int pageIndex = 1;
    private int status;
    private MyBaseQuickAdapter adapter;
    private Class beanClass;

    private Class<?> clsNext;
    private Map mapFrom;
    private Map mapNext;


    private SmartRefreshLayout refreshLayout;
    private int listType;
    private String urls;
    private int nextStatus;
    private CountDownThread countDownThread;
    Unbinder unbinder;
    ReclyViewRefresh reclyViewRefresh;
    BaseAdapterDataBean baseAdpterDataBean;

    public BaseReclyListFragment() {

    }
      public void setBaseAdpterDataBean(BaseAdapterDataBean baseAdpterDataBean) {
        this.baseAdpterDataBean = baseAdpterDataBean;
    }
    /**
     * The bean is kept in a field, so it must be set before onInitView runs initData.
     */
    public static BaseReclyListFragment newInstance(BaseAdapterDataBean baseAdpterDataBean) {
        BaseReclyListFragment fragment = new BaseReclyListFragment();
        fragment.setBaseAdpterDataBean(baseAdpterDataBean);
        return fragment;
    }

    /**
     * Configures the list from the bean, then shows progress and loads page 1.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        initData();
        refresh();

    }

    /**
     * Creates a new empty list, installs a child-click handler that only reads the view id, and
     * attaches a vertical LinearLayoutManager with the current adapter field to the refresh view.
     */
    private MyBaseQuickAdapter getAdapterFromType() {
        list = new ArrayList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

            }
        });
        reclyViewRefresh.setLayoutManager(mLayoutManager, adapter);
        return adapter;
    }

    private void initData() {
        // Without a bean, none of the list settings or listeners are applied.
        if(baseAdpterDataBean==null){
            return;
        }
        listType = baseAdpterDataBean.getListType();
        nextStatus=baseAdpterDataBean.getNextStatus();
        adapter = getAdapterFromType();
        mapFrom=baseAdpterDataBean.getMapFrom();
        mapNext=baseAdpterDataBean.getMapNext();
        urls=baseAdpterDataBean.getUrls();
        clsNext =baseAdpterDataBean.getClsNext();
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        refreshLayout.setEnableRefresh(baseAdpterDataBean.isFresh());
        reclyViewRefresh.setLoadingListener(this);
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        if (this.adapter != null) {
            this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    LogUtil.showLog("bean", BaseReclyListFragment.this.adapter.getData().get(position).toString());
                    switch (nextStatus) {
                        case 1:
                            if(mapNext==null){
                                mapNext=new HashMap();
                            }
                            mapNext.put("bean", BaseReclyListFragment.this.adapter.getData().get(position));
                            // Besides the item, this also passes the adapter's current sysTimeLong
                            // to the next screen.
                            mapNext.put("sysTimeLong",adapter.getSysTimeLong());
                            UiManager.switcher(mContext, mapNext, clsNext);
                            break;
                        case 2:
                            // The item is written onto the host activity's Intent and returned
                            // with COMMON_LIST_RESULT, and then the host activity finishes. The
                            // item must be Serializable.
                            Intent intent = getActivity().getIntent();
                            intent.putExtra("bean",(Serializable) BaseReclyListFragment.this.adapter.getData().get(position));
                            getActivity().setResult(HandlerCode.COMMON_LIST_RESULT, intent);
                            getActivity().finish();
                            break;

                    }

                }
            });
        }
    }

    /**
     * Same as the activity's version without the countdown: it switches the empty state, ends the
     * refresh and load-more animations and redraws.
     */
    private void refreshShow() {
        if(reclyViewRefresh!=null){
            if (list != null&&list.size()>0) {
                reclyViewRefresh.isHasData(true);
            } else {
                reclyViewRefresh.isHasData(false);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        }
        adapter.notifyDataSetChanged();
    }
    public void onActivityCreated(Bundle savedInstanceState) {
        // super.onActivityCreated runs only when there is no saved state or its "isConflict" flag
        // is false.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isConflict", false)) {
            super.onActivityCreated(savedInstanceState);

        }
    }


    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * 更新view
     *
     * @param msg
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 1:
                //更新界面　　刷新list的数据
                adapter.notifyDataSetChanged();

                break;
            case HandlerCode.FAIL:
                hideProgress();
                // A failed first page empties the list, while a failed later page lowers pageIndex
                // so the next load more asks for the same page.
                if(msg.arg2==listType&&msg.arg1==HandlerCode.LIST_DATA_FRAGMET){
                    if(pageIndex==1){
                        list.clear();
                    }else{
                        pageIndex--;
                    }
                    refreshShow();
                }
                if(msg.obj!=null){
                    try {
                        showMessage(((NewsResponse)msg.obj).getMsg());
                    }catch (Exception e){

                    }
                }

                break;
            case HandlerCode.SUCCESS:
                // Replies tagged with another list type stop here, before any request code is
                // checked, so code 8015 also needs a matching list type.
                if(listType!=msg.arg2){
                    return;
                }
                NewsResponse newsResponse = (NewsResponse) msg.obj;

                switch (msg.arg1) {

                    case HandlerCode.LIST_DATA_FRAGMET:
                        List listTemp=null;
                        if(newsResponse.getData()!=null)
                        {
                            // A parse failure is only printed, and listTemp stays null. On page 1
                            // the list is still cleared, so it shows as empty.
                            try {
                                listTemp= GsonUtil.GsonToList(newsResponse.getData().toString(), beanClass);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        if(pageIndex==1){
                            list.clear();
                        }
                            if(listTemp!=null&&listTemp.size()>0){
                                list.addAll(listTemp);
                            }

                        // refreshShow ends the load-more animation before load more is switched on
                        // or off for the next page.
                        refreshShow();
                        if(refreshLayout!=null){
                            if(newsResponse.getPage()!=null&&newsResponse.getPage().isHasNext()){
                                refreshLayout.setEnableLoadMore(true);
                            }else
                            {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            newsResponse.getPage();
                        }

                        hideProgress();
                        break;
                    // Request code 8015 shows fixed text and reloads from page 1.
                    case 8015:
                        showMessage("操作成功");
                        onRefresh();
                        break;

                    default:

                        break;
                }


                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls reclyViewRefresh.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        getData();
    }
    private List list;

    private void getData() {
        Map<String,Object> map=new HashMap<>();
        map.put("pageIndex",pageIndex);
        if(mapFrom!=null&&mapFrom.size()>0){
            map.putAll(mapFrom);
        }
        // Casts mContext to BaseActivity, so the host must be one. Replies are tagged
        // LIST_DATA_FRAGMET and listType.
        UserApi.postMethod(handler,mContext, HandlerCode.LIST_DATA_FRAGMET,listType,map,urls,(BaseActivity) mContext);
    }


    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Public reload entry. Progress is hidden again in handleMsg on either success or failure.
     */
    public void refresh() {

        showProgress("");
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same one-second ticker as the activity's. stopThread here is not volatile.
     */
    private class CountDownThread implements Runnable {
        int count;
        boolean stopThread = false;
        @Override
        public void run() {
            while(!stopThread) {
                try {
                    if(count==list.size()){
                        stopThread=true;
                        return;
                    }
                    Thread.sleep(1000);
                    adapter.setSysTimeLong((adapter.getSysTimeLong()+1000));
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);

                } catch(InterruptedException e) {
                    e.printStackTrace();
                }
           }
           }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent myEvent) {
        int type = myEvent.getType();
        switch (type) {
            // For a matching list type, the item at the event's position is replaced with the
            // event's data, and only that row is redrawn. The position must be inside the list, or
            // List.set throws.
            case HandlerCode.REFRESH_ONE:
                if(myEvent.getListType()==listType){
                    list.set(myEvent.getPosition(),myEvent.getData());
                    adapter.notifyItemChanged(myEvent.getPosition());
                }
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

}
