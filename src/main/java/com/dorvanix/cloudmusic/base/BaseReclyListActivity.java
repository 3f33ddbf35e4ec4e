/*
 * Shows a paged list screen whose settings all come from a BaseAdapterDataBean passed in the
 * intent under "baseAdpterDataBean". onCreate binds views and runs initData, which copies the bean
 * into fields and wires the refresh widget and item clicks. getData then posts page 1 through
 * UserApi with request code 6011 and the list type. Replies come back on handler into handleMsg,
 * which matches on what, on the request code in arg1 and on the list type in arg2. It merges
 * parsed rows into list and calls refreshShow to update the empty state, end refresh animations
 * and redraw. pageIndex is shared by onRefresh, onLoadMore, getData and handleMsg, and for list
 * type 6025 a background CountDownThread advances the adapter's clock each second.
 */
package com.dorvanix.cloudmusic.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.event.OperatorEvent;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.refresh.ReclyViewRefresh;
import com.dorvanix.base.widget.statabutton.StateButton;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.model.BaseAdapterDataBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.utils.runtimepermissions.PermissionsManager;
import com.dorvanix.cloudmusic.utils.runtimepermissions.PermissionsResultAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives pull-to-refresh and load-more callbacks from ReclyViewRefresh through onRefresh and
 * onLoadMore.
 */
public class BaseReclyListActivity extends BaseActivity implements ReclyViewRefresh.LoadingListener {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;
    @BindView(R.id.btn_ensure)
    StateButton btnEnsure;

    /**
     * Extras for the next screen. Each tap in mode 1 writes the tapped item under "bean" into this
     * same map, replacing the previous one.
     */
    private Map mapNext;
    private Class<?> clsNext;
    /**
     * Extra request parameters copied into every page request after pageIndex.
     */
    private Map mapFrom;
    private String urls;

    private BaseAdapterDataBean baseAdpterDataBean;
    private MyBaseQuickAdapter adapter;
    private ArrayList listData;
    private Class beanClass;
    /**
     * Sent as arg2 with each request; handleMsg uses it to ignore list replies that belong to
     * another list.
     */
    private int listType;
    private SmartRefreshLayout refreshLayout;
    /**
     * Chosen by the bean: 1 opens clsNext, 2 returns the item to the caller. Any other value makes
     * taps do nothing.
     */
    private int nextStatus;
    private boolean isNext;

    /**
     * 1-based page counter; 1 means the next reply replaces the rows instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Rows shown by the adapter; created anew in getAdapterFromType.
     */
    private ArrayList list;
    private CountDownThread countDownThread;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The bean must be present: initData and the title line below dereference it without a
        // null check.
        baseAdpterDataBean = (BaseAdapterDataBean) getIntent().getSerializableExtra("baseAdpterDataBean");
        initData();
        // Hidden again in handleMsg on either a failure reply or a 6011 success reply.
        showProgress("");
        getData();
        // The bean's title replaces the default set in onInitView; a null or empty title keeps
        // that default.
        this.topTitle.setTitle(
                !StringUtil.isNullOrEmpty(baseAdpterDataBean.getTitle())? baseAdpterDataBean.getTitle() : "列表");

        getParams_2();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        this.topTitle.setTitle("列表");
        this.topTitle.setBgColor(2, this);
        this.topTitle.setLeftBackGround(R.drawable.back_black);
        this.topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        this.topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                topOperte();
            }
        });
    }

    /**
     * Only list type 6045 reacts to the right title button, by starting the camera permission
     * check.
     */
    private void topOperte( ) {
        if (listType==6045){
            getPermissionZxing();
        }
    }

    /**
     * From API 23 onward, CAMERA and READ_EXTERNAL_STORAGE are runtime permissions. Event 1073 is
     * posted when both are already held or once they are granted, and a denial shows the
     * missing-permission dialog. Older versions grant them at install, so the event is posted
     * directly.
     */
    protected void getPermissionZxing(){
        if (Build.VERSION.SDK_INT >= 23) {
            String[] PERMISSIONS_CAMERA = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (PermissionsManager.getInstance().hasAllPermissions(mContext, PERMISSIONS_CAMERA)) {
                EventBus.getDefault().post(new OperatorEvent(1073));
            } else {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) mContext, PERMISSIONS_CAMERA, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        EventBus.getDefault().post(new OperatorEvent(1073));
                    }

                    @Override
                    public void onDenied(String permission) {
                        showMissingPermissionDialog("扫一扫");
                    }
                });
            }
        }else
            EventBus.getDefault().post(new OperatorEvent(1073));
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        Map<String, Object> map = new HashMap<>();
        switch (msg.what) {
            case 4001:
                hideProgress();
                // A failed page request for this list: on page 1 the rows are cleared so the empty
                // view shows. On a later page pageIndex is stepped back so the next load-more asks
                // for the same page again. For example, if page 3 fails, pageIndex goes from 3 to
                // 2, and the next onLoadMore requests 3 again.
                if (msg.arg2 == listType) {
                    if (msg.arg1 == 6011) {
                        if (pageIndex == 1)
                            list.clear();
                        else
                            pageIndex--;
                        refreshShow();
                    }
                }
                // Shows the server message when obj is a NewsResponse; a cast failure is
                // swallowed, so other object types show nothing.
                if (msg.obj != null){
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case 4002:
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 6011:
                       // A list reply tagged with another list type leaves the method at once, so
                       // hideProgress is not called for it.
                       if ( listType != msg.arg2)return;
                        // Page 1 replaces the rows and later pages append, so a refresh never
                        // keeps stale rows.
                        if (pageIndex == 1) {
                            this.list.clear();
                        }
                        if (data.getData() != null) {
                            List list = GsonUtil.GsonToList(data.getData().toString(), beanClass);
                            if (list != null && list.size() > 0) {
                                this.list.addAll(list);
                            }
                        }
                        if (refreshLayout != null) {
                            // Load-more is opened only while the server reports another page, so
                            // scrolling past the last page sends no request.
                            if (data.getPage() != null && data.getPage().isHasNext()) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        refreshShow();
                        hideProgress();
                        break;
                    // After 8010 the list is reloaded from page 1.
                    case 8010:
                        showMessage("删除成功");
                        onRefresh();
                        break;
                    // 6050 is the request code sent by scanDetail.
                    case 6050:
                        //核销，刷新页面
                        onRefresh();
                        if (data != null && data.getMsg() != null)
                            showMessage(data.getMsg());
                        else
                            showMessage("核销成功");
                        break;
                }
                break;
            // Posted by CountDownThread every second so the redraw happens on the handler's thread
            // rather than the worker thread.
            case 1:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Creates a fresh list, attaches a vertical LinearLayoutManager and the current adapter field
     * to the widget, and returns that field.
     */
    private MyBaseQuickAdapter getAdapterFromType() {
        list=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        reclyViewRefresh.setLayoutManager(manager,adapter);
        return adapter;
    }

    /**
     * Must run after ButterKnife.bind and after baseAdpterDataBean is read, since it uses both the
     * bound widget and the bean.
     */
    private void initData() {
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyViewRefresh.setLoadingListener(this);
        reclyViewRefresh.isHasData(false);
        // Load-more starts closed and is only opened by a reply that reports another page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(baseAdpterDataBean.isFresh());

        listType = baseAdpterDataBean.getListType();
        adapter = getAdapterFromType();

        mapFrom = baseAdpterDataBean.getMapFrom();
        mapNext = baseAdpterDataBean.getMapNext();
        urls = baseAdpterDataBean.getUrls();
        clsNext = baseAdpterDataBean.getClsNext();
        nextStatus = baseAdpterDataBean.getNextStatus();
        if (adapter!=null){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.showLog("bean",BaseReclyListActivity.this.adapter.getData().get(position).toString());

                    switch (nextStatus) {
                        case 1:
                            if (mapNext == null) {
                                mapNext = new HashMap();
                            }
                            mapNext.put("bean", BaseReclyListActivity.this.adapter.getData().get(position));
                            UiManager.switcher(mContext, mapNext, clsNext);
                            break;
                        case 2:
                            // Mode 2 hands the tapped item and listType back to the caller with
                            // result code 6002 and closes the screen. The item must be
                            // Serializable or the cast throws ClassCastException.
                            Intent intent = getIntent();
                            intent.putExtra("bean", (Serializable) BaseReclyListActivity.this.adapter.getData().get(position));
                            intent.putExtra("listType",listType);
                            setResult(6002, intent);
                            finish();
                            break;
                    }
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Map mapBack = new HashMap();
                    switch (view.getId()) {
                    }
                }
            });
        }
    }

    private void refreshShow() {
        // The null check starts the countdown only once for type 6025; later refreshes reuse the
        // running thread.
        if (listType==6025&&countDownThread==null){
            countDownThread =new CountDownThread();
            new Thread(countDownThread).start();
        }
        // Toggles between the list and its empty view by row count.
        if (reclyViewRefresh != null) {
            if (list != null && list.size() > 0) {
                reclyViewRefresh.isHasData(true);
            } else {
                reclyViewRefresh.isHasData(false);
            }
        }
        // Ends whichever animation, refresh or load-more, started the request.
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }


    private void getData() {
        // Request body: pageIndex first, then the mapFrom entries, so a "pageIndex" key in mapFrom
        // would replace the counter. For example, pageIndex 2 and mapFrom {shopId=5} send
        // {pageIndex=2, shopId=5}.
        Map map = new HashMap();
        map.put("pageIndex", pageIndex);
        if (mapFrom != null && mapFrom.size() > 0) {
            map.putAll(mapFrom);
        }
        // Request code 6011 and listType come back in arg1 and arg2, which handleMsg checks.
        UserApi.postMethod(handler, mContext, 6011, listType, map, urls, this);
    }

    public void onRefresh() {
        pageIndex = 1;
        getData();
    }

    /**
     * Increments before fetching; handleMsg undoes the step if that page fails.
     */
    public void onLoadMore() {
        pageIndex++;
        getData();
    }

    /**
     * Target of the btnEnsure click binding; it takes no action.
     */
    public void onViewClicked() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent msg) {
        switch (msg.getType()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Asks the countdown loop to exit at its next check; the thread may still finish its
        // current one-second sleep.
        if (countDownThread != null) {
            countDownThread.stopThread = true;
        }
        super.onDestroy();
    }

    /**
     * Every second it adds 1000 ms to the adapter's clock and posts what=1 so handleMsg redraws
     * the list.
     */
    private class CountDownThread implements Runnable {
        /**
         * volatile so the stop request written on the main thread is seen by the loop.
         */
        volatile boolean stopThread = false;
        int count;

        public void run() {
            while (!stopThread) {
                try {
                    // count keeps its default 0 here, so this exit fires when the list is empty.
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

    //提交扫描得到的兑换码进行核销
    private void scanDetail(String matchStar) {
        // Sends the code with the current shop and user ids under request code 6050, whose success
        // branch in handleMsg reloads the list and shows a message.
        Map map=new HashMap();
        map.put("exchangeCode",matchStar);
        map.put("shopId", UserUtil.getShopId());
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 6050, listType, map, "http://api.example//app/usercard/useCard/json", this);
    }

    private void getParams_2() {
    }

}
