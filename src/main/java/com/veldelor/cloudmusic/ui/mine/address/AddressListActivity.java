/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets the user pick one,
 * open one in AddressAddActivity, delete one or mark one as default. Every server call goes
 * through UserApi.postMethod with the activity's handler, and each result comes back to handleMsg,
 * where msg.what gives success or failure and msg.arg1 names the request. A successful delete or
 * set-default, a pull-to-refresh, an "address" RxManager post and an OperatorEvent all set
 * pageIndex to 1 and request the list again. The adapter holds the same mList instance, so
 * handleMsg changes mList in place and then calls notifyDataSetChanged.
 */
package com.veldelor.cloudmusic.ui.mine.address;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.event.OperatorEvent;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AddressBean;
import com.veldelor.cloudmusic.model.AddressTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.recly_view)
    RecyclerView mReclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_view_tv)
    TextView listViewTv;
    @BindView(R.id.list_view_btn)
    RelativeLayout listViewBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * The same instance is handed to the adapter, so it must only be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private AddressListAdapter recyclerAdapter;
    /**
     * A value of 1 makes the next list result replace mList instead of appending to it; this class
     * only ever sets it to 1 or lowers it.
     */
    private int pageIndex = 1;
    /**
     * Read from the "jumpType" intent extra, defaulting to 0; a value of 1 puts the screen in
     * picking mode for item taps.
     */
    private int jumpType;
    private int itemId;
    private boolean isAlter = false;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The try swallows any exception from the cast or getMsg, so a failure whose obj
                // is not a NewsResponse just skips the toast.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) (msg.obj)).getMsg());
                    } catch (Exception e) {
                    }
                }
                // Only a failed list load resets the refresh widget and the empty view; failed
                // delete or set-default calls just hide the progress and show the message.
                if (msg.arg1 == HandlerCode.ADDRESSLIST) {//请求失败
                    mRefreshLayout.finishRefresh();//刷新完毕
                    mRefreshLayout.finishLoadMore();//加载完毕
                    // Keeps pageIndex at 1 or above: for example, 3 becomes 2, but 1 stays 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    recyclerAdapter.notifyDataSetChanged();
                    // Shows the list when it has rows, otherwise the placeholder layout with its
                    // add button, so a failed first load leaves the placeholder visible.
                    if (mList != null && mList.size() > 0) {
                        mReclyView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        mReclyView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                if (msg.arg1 == HandlerCode.ADDRESSLIST) {//获取地址列表
                    mRefreshLayout.finishRefresh();//刷新完毕
                    mRefreshLayout.finishLoadMore();//加载完毕
                    // The response data arrives as a Map and is converted into AddressTopBean,
                    // whose getInfo list holds the addresses.
                    AddressTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), AddressTopBean.class);
                    // With pageIndex at 1, a successful reply that has three addresses leaves
                    // mList with exactly those three, whatever it held before.
                    if (pageIndex == 1) {//默认第一次是加载，赋值后加载更多往集合后紧接追加数据
                        mList.clear();
                    }
                    // A null or empty info list appends nothing, so after the clear above the
                    // placeholder is shown.
                    if (bean.getInfo() != null && bean.getInfo().size() > 0) {
                        mList.addAll(bean.getInfo());
                    }
                    recyclerAdapter.notifyDataSetChanged();
                    if (mList != null && mList.size() > 0) {
                        mReclyView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        mReclyView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                    hideProgress();
                } else if (msg.arg1 == HandlerCode.ADDRESSDEL) {//删除地址
                    showMessage(response.getMsg());
                    pageIndex = 1;
                    getAddressList();
                } else if (msg.arg1 == HandlerCode.SETISDEFAULT) {//设为默认地址
                    showMessage(response.getMsg());
                    pageIndex = 1;
                    getAddressList();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // AddressListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Stays visible until the first list response reaches handleMsg, which calls hideProgress.
        showProgress("");
        // Shows the bottom add button, which onViewClicked routes to AddressAddActivity.
        listViewBtn.setVisibility(View.VISIBLE);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        topTitle.setTitle("收货地址");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the keyboard before closing the screen.
                hintKbTwo();
                finish();
            }
        });
        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAdapter = new AddressListAdapter(mContext, mList);
        mReclyView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking mode: the tapped AddressBean is posted on the "seladdress" RxManager
                // channel and the screen closes.
                if (jumpType == 1) {//如果是页面跳转过去点选，把数据通过RxManager返还
                    mRxManager.post("seladdress", mList.get(position));
                    finish();
                } else {
                    // Otherwise AddressAddActivity opens with jumpType 1 and the tapped bean under
                    // "itemBean".
                    Map<String, Object> data = new HashMap<>();
                    data.put("jumpType", 1);
                    data.put("itemBean", mList.get(position));
                    UiManager.switcher(mContext, data, AddressAddActivity.class);
                }
            }
        });
        recyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires only for the child views registered with addOnClickListener in
                // AddressListAdapter.convert.
                switch (view.getId()) {
                    case R.id.moren_iv:
                        // The reply is handled in handleMsg under SETISDEFAULT, which reloads the
                        // list.
                        setIsDefault(mList.get(position).getId());
                        break;
                    case R.id.del_iv:
                        del(mList.get(position).getId());
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getAddressList();
            }
        });
        // With load-more off, pull-to-refresh is the only list request this layout can trigger.
        mRefreshLayout.setEnableLoadMore(false);
        // Any post on the "address" channel reloads the list from the first page.
        mRxManager.on("address", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getAddressList();
            }
        });
        // First load; its reply hides the progress shown above.
        getAddressList();
    }

    /**
     * Both buttons open AddressAddActivity with no extras, unlike an item tap, which passes
     * jumpType 1 and itemBean.
     */
    @OnClick({R.id.list_no_data_btn, R.id.list_view_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.list_no_data_btn:
            case R.id.list_view_btn:
                UiManager.switcher(mContext, AddressAddActivity.class);
                break;
        }
    }

    private void getAddressList() {
        // Sends no parameters; handleMsg recognises the reply by msg.arg1 == ADDRESSLIST.
        UserApi.postMethod(handler, mContext, HandlerCode.ADDRESSLIST, HandlerCode.ADDRESSLIST, null, "http://music.service.example/api/user/addressList", (BaseActivity) mContext);
    }

    private void setIsDefault(int id) {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The address id is sent under "id"; progress stays until handleMsg hides it.
        UserApi.postMethod(handler, mContext, HandlerCode.SETISDEFAULT, HandlerCode.SETISDEFAULT, params, "http://music.service.example/api/user/addressDefault", (BaseActivity) mContext);
    }

    private void del(int id) {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        // The id is sent under the "ids" key, unlike setIsDefault, which uses "id".
        params.put("ids", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADDRESSDEL, HandlerCode.ADDRESSDEL, params, "http://music.service.example/api/user/addressDel", (BaseActivity) mContext);
    }

    /**
     * Runs on the main thread; ADDRESSUPDATA and ADDRESSDEL events reload the list from the first
     * page, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case HandlerCode.ADDRESSUPDATA:
            case HandlerCode.ADDRESSDEL:
                isAlter = true;
                pageIndex = 1;
                getAddressList();
                break;
        }
    }
}
