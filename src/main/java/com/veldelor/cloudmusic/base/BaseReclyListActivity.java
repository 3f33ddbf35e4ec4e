/*
 * Shows a paged, pull-to-refresh list whose settings come from a serializable BaseAdapterDataBean
 * passed in the launching Intent under "baseAdpterDataBean". onCreate reads the bean, and initData
 * copies the list type, URL, extra request parameters and item-click behaviour into fields.
 * getData then posts the page request through UserApi with the activity's handler. Replies arrive
 * in handleMsg, which checks msg.arg2 against listType, parses the data into the shared list,
 * turns load-more on or off from the page info and calls refreshShow. onRefresh and onLoadMore
 * reset or advance pageIndex before calling getData, and the FAIL branch steps pageIndex back.
 */
package com.veldelor.cloudmusic.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.event.OperatorEvent;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.refresh.ReclyViewRefresh;
import com.veldelor.base.widget.statabutton.StateButton;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.model.BaseAdapterDataBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.utils.runtimepermissions.PermissionsManager;
import com.veldelor.cloudmusic.utils.runtimepermissions.PermissionsResultAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseReclyListActivity extends BaseActivity implements ReclyViewRefresh.LoadingListener{

    /**
     * One-based page number sent as "pageIndex". It is set to 1 on refresh, raised on load more,
     * and lowered again when a load-more request fails.
     */
    private int pageIndex=1;
    private MyBaseQuickAdapter adapter;
    /**
     * Element type handed to GsonUtil.GsonToList when the reply data is parsed into list items.
     */
    private Class beanClass;
    /**
     * Chooses what an item click does: 1 opens clsNext with mapNext plus the clicked item, and 2
     * returns the item as this activity's result; any other value does nothing.
     */
    private int nextStatus;
    private Class<?> clsNext;
    /**
     * Extra request parameters merged into every list request after pageIndex is put, so a
     * "pageIndex" key in this map overrides the page number.
     */
    private Map mapFrom;
    private Map mapNext;
    private boolean isNext;

    MyTitleView topTitle;
    ReclyViewRefresh reclyViewRefresh;
    StateButton btnEnsure;

    private SmartRefreshLayout refreshLayout;
    /**
     * Tags this list's requests. It is passed to UserApi and compared with msg.arg2, so replies
     * tagged with another list type are ignored by the list branches.
     */
    private int listType;
    private String urls;
    private BaseAdapterDataBean baseAdpterDataBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData and the title line both dereference this bean, so the Intent must carry it.
        baseAdpterDataBean = (BaseAdapterDataBean) getIntent().getSerializableExtra("baseAdpterDataBean");
        // Must run before getData, because getData reads mapFrom and urls, which are set here.
        initData();
        showProgress("");
        getData();
        // Replaces the default title set in onInitView, and falls back to that same fixed text
        // when the bean's title is null or empty.
        topTitle.setTitle(!StringUtil.isNullOrEmpty(baseAdpterDataBean.getTitle())?baseAdpterDataBean.getTitle():"列表");
        getParams_2();

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("列表");
        topTitle.setBgColor(2, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                topOperte();

            }
        });

    }

    /**
     * The right title button only acts for CARD_SHOP_LIST lists; other list types ignore the tap.
     */
    private void topOperte(){
        if(listType== HandlerCode.CARD_SHOP_LIST){
           getPermissionZxing();
        }
    }
    /**
     * On Android M and later, camera and external-storage read permissions are checked at runtime.
     * GET_ZXING_LIST is posted on EventBus right away if both are already held, or after they are
     * granted; a denial shows the missing-permission dialog instead. On older versions the event
     * is posted directly.
     */
    protected void getPermissionZxing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (PermissionsManager.getInstance().hasAllPermissions(mContext, permissions)) {
                EventBus.getDefault().post(new OperatorEvent(HandlerCode.GET_ZXING_LIST));
            } else {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) mContext, permissions, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        EventBus.getDefault().post(new OperatorEvent(HandlerCode.GET_ZXING_LIST));
                    }

                    @Override
                    public void onDenied(String permission) {
                        showMissingPermissionDialog("扫一扫");
                    }
                });
            }
        } else {
            EventBus.getDefault().post(new OperatorEvent(HandlerCode.GET_ZXING_LIST));
        }

    }
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        HashMap<String, String> map = new HashMap<>();

        // what 1 comes from the CountDownThread tick. SUCCESS and FAIL are UserApi replies, with
        // arg1 holding the request code and arg2 the list type.
        switch (msg.what) {
            case 1:
                //更新界面　　刷新list的数据
                adapter.notifyDataSetChanged();
                break;

            case HandlerCode.SUCCESS:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1){
                    case HandlerCode.LIST_DATA:
                      if(listType==msg.arg2){
                          // Page 1 replaces the list while later pages append to it. For example,
                          // a refresh after three pages sets pageIndex to 1, so the old items are
                          // cleared before the first page is added.
                          if(pageIndex==1){
                              list.clear();
                          }
                          if(newsResponse.getData()!=null) {
                              List listTemp = GsonUtil.GsonToList(newsResponse.getData().toString(), beanClass);
                              if (listTemp != null && listTemp.size() > 0) {
                                  list.addAll(listTemp);
                              }
                          }
                          if(refreshLayout!=null){
                              // Load more stays enabled only while the server's page info reports
                              // another page; a reply without page info disables it.
                              if(newsResponse.getPage()!=null&&newsResponse.getPage().isHasNext()){
                                  refreshLayout.setEnableLoadMore(true);
                              }else
                              {
                                  refreshLayout.setEnableLoadMore(false);
                              }

                          }
                          refreshShow();
                          hideProgress();
                      }

                        break;
                    // Reply to scanDetail. It reloads from page 1 and shows the server's message,
                    // or fixed success text when there is none. Unlike LIST_DATA, this case does
                    // not compare the list type.
                    case HandlerCode.CARD_SHOP_SCAN:
                        onRefresh();
                        if(newsResponse!=null&&newsResponse.getMsg()!=null)
                        {
                            showMessage(newsResponse.getMsg());
                        }else
                        {
                            showMessage("核销成功");
                        }
                        break;
                    // Request code 8010 shows fixed text and reloads from page 1.
                    case 8010:
                        showMessage("删除成功");
                        onRefresh();

                        break;
                    default:
                        break;

                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // For a failed request of this list, a failed first page empties the list. A
                // failed later page undoes the increment from onLoadMore, so if page 3 fails
                // pageIndex goes back to 2, and the next load more asks for page 3 again.
                if(msg.arg2==listType&&msg.arg1==HandlerCode.LIST_DATA){
                    if(pageIndex==1){
                        list.clear();
                    }else{
                        pageIndex--;
                    }
                    refreshShow();
                }
                // The message is read by casting obj; an exception from the cast or getMsg is
                // swallowed, so no text is shown.
                if(msg.obj!=null){
                    try {
                        showMessage(((NewsResponse)msg.obj).getMsg());
                    }catch (Exception e){

                    }
                }
                break;

        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }
    private ArrayList list;
    private ArrayList listData;
    /**
     * Creates a new empty list and attaches a vertical LinearLayoutManager, together with the
     * current adapter field, to the refresh view. It then returns that field unchanged.
     */
    private MyBaseQuickAdapter getAdapterFromType() {

        list = new ArrayList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        reclyViewRefresh.setLayoutManager(mLayoutManager, adapter);
        return adapter;
    }
    private  CountDownThread countDownThread;
    /**
     * Background ticker. Every second it adds 1000 ms to the adapter's sysTimeLong and sends what
     * 1 so that handleMsg redraws on the handler's thread. count starts at 0 and is not changed
     * here, so the loop ends once the list is empty or stopThread is set.
     */
    private class CountDownThread implements Runnable {
        int count;
        /**
         * volatile so that the flag set by onDestroy on the main thread is seen by the ticker
         * thread.
         */
        volatile boolean stopThread = false;
        @Override
        public void run() {
            while(!stopThread) {
                try {
                    if(count==list.size()){
                        stopThread=true;
                        return;
                    }
                    // An interrupt during the sleep is caught and printed, and the loop carries
                    // on.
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

    /**
     * Load more starts disabled and is switched on only by a reply that reports more pages.
     * Pull-to-refresh follows the bean's isFresh flag.
     */
    private void initData() {
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyViewRefresh.setLoadingListener(this);
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(baseAdpterDataBean.isFresh());
        listType = baseAdpterDataBean.getListType();
        adapter = getAdapterFromType();
        mapFrom = baseAdpterDataBean.getMapFrom();
        mapNext=baseAdpterDataBean.getMapNext();
        urls=baseAdpterDataBean.getUrls();
        clsNext = baseAdpterDataBean.getClsNext();
        nextStatus=baseAdpterDataBean.getNextStatus();

        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // nextStatus picks the action for the clicked position; see the field comment
                    // for the values.
                    LogUtil.showLog("bean", BaseReclyListActivity.this.adapter.getData().get(position).toString());
                    switch (nextStatus) {
                        case 1:
                            // mapNext is created once and reused, so the "bean" entry is
                            // overwritten on each click before UiManager.switcher opens clsNext.
                            if(mapNext==null){
                                mapNext=new HashMap();
                            }
                            mapNext.put("bean", BaseReclyListActivity.this.adapter.getData().get(position));
                            UiManager.switcher(mContext, mapNext, clsNext);
                            break;
                        case 2:
                            // The clicked item is written onto this activity's own launching
                            // Intent along with listType and returned with COMMON_LIST_RESULT. The
                            // item must implement Serializable or the cast throws.
                            Intent intent =getIntent();
                            intent.putExtra("bean",(Serializable) BaseReclyListActivity.this.adapter.getData().get(position));
                            intent.putExtra("listType",listType);
                            setResult(HandlerCode.COMMON_LIST_RESULT, intent);
                            finish();
                            break;

                    }

                }
            });
            // The child-click handler reads the clicked view's id but takes no action on it.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, String> map = new HashMap<>();
                    int integer = view.getId();

                }
            });
        }

    }

    /**
     * Runs after every list reply. It switches the empty state, ends both the refresh and
     * load-more animations, and redraws the adapter.
     */
    private void refreshShow() {
        // The null check starts at most one ticker per activity, and only for list type 6025.
        if(listType==6025&&countDownThread==null)
        {
            countDownThread=new CountDownThread();
            new Thread(countDownThread).start();

        }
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
    /**
     * Builds the request parameters, with pageIndex first and then mapFrom. It posts them under
     * LIST_DATA with listType, so the reply reaches handleMsg tagged with both.
     */
    private void getData() {
        Map<String,Object> map=new HashMap<>();
        map.put("pageIndex",pageIndex);
        if(mapFrom!=null&&mapFrom.size()>0){
            map.putAll(mapFrom);
        }
        UserApi.postMethod(handler,mContext, HandlerCode.LIST_DATA,listType,map,urls,BaseReclyListActivity.this);
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success branch clear the list before adding the reply.
        pageIndex = 1;
        getData();
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore() {
        // Raised before the request; the FAIL branch lowers it again if the page cannot be loaded.
        pageIndex++;
        getData();
    }

    /**
     * The switch handles no event types, so any OperatorEvent delivered here is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent myEvent) {
        int type = myEvent.getType();
        switch (type) {
        }
    }
    @Override
    protected void onDestroy() {
        // The ticker checks the flag only at the top of its loop, so it may send one more tick
        // after this.
        if(countDownThread!=null){
            countDownThread.stopThread=true;
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
    }

    private void getParams_2(){


    }
    /**
     * Posts the scanned exchange code with the current shop and user ids under CARD_SHOP_SCAN. The
     * reply is handled in handleMsg's CARD_SHOP_SCAN branch, which reloads the list.
     */
    private void scanDetail(String result){
        Map<String, Object> map = new HashMap<>();
        map.put("exchangeCode", result);
        map.put("shopId",UserUtil.getShopId());
        map.put("userId",UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, HandlerCode.CARD_SHOP_SCAN, listType, map, "http://api.example//app/usercard/useCard/json", BaseReclyListActivity.this);
    }

    /**
     * Click target for btn_ensure, wired by the view binding; it does nothing.
     */
    public void onViewClicked() {
    }
}
