/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets the user pick, edit,
 * delete or set the default address. Each network call goes through UserApi.postMethod with a
 * request code, and the reply returns through handleMsg, where msg.what tells failure (4001) from
 * success (4002) and msg.arg1 matches the code of the call that was made (1035 list, 1037 delete,
 * 2062 set default). Delete and set-default replies both reload the list, so the screen always
 * redraws from server data rather than from local edits. The RxManager "address" event and
 * OperatorEvent types 1036 and 1037 also trigger a reload.
 */
package com.dorvanix.cloudmusic.ui.mine.address;

import android.os.Bundle;
import android.os.Message;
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
import com.dorvanix.base.event.OperatorEvent;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AddressBean;
import com.dorvanix.cloudmusic.model.AddressTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
     * Adapter built over mList itself, so the list is changed in place and then the adapter is
     * notified, not replaced.
     */
    private AddressListAdapter recyclerAdapter;
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * Page counter. Every reload in this class sets it to 1 first, so a successful list reply
     * clears mList and refills it.
     */
    private int pageIndex = 1;
    private int itemId;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Stays visible until handleMsg receives a 4001 or 4002 reply for the first list request.
        showProgress("");
        listViewBtn.setVisibility(View.VISIBLE);
        // 1 means the screen was opened to choose an address for the caller. Any other value,
        // including the missing-extra default 0, means plain management.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        topTitle.setTitle("收货地址");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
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
                if (jumpType == 1) {
                    // Hands the tapped AddressBean back through the "seladdress" event and closes,
                    // so the caller gets the choice without a result intent.
                    mRxManager.post("seladdress", mList.get(position));
                    finish();
                } else {
                    // Opens the add screen in edit mode: jumpType 1 plus the tapped bean under
                    // "itemBean".
                    Map<String, Object> map = new HashMap<>();
                    map.put("jumpType", 1);
                    map.put("itemBean", mList.get(position));
                    UiManager.switcher(mContext, map, AddressAddActivity.class);
                }
            }
        });
        recyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These child ids only reach here because AddressListAdapter.convert registers
                // click listeners for them on each row.
                switch (view.getId()) {
                    case R.id.moren_iv:// 默认
                        setIsDefault(mList.get(position).getId());
                        break;
                    case R.id.del_iv:// 刪除
                        del(mList.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        // A pull resets to the first page so the success branch replaces the list rather than
        // appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getAddressList();
            }
        });
        // With load-more off, pageIndex only ever goes back to 1, so the pageIndex > 1 check on
        // failure never decrements.
        mRefreshLayout.setEnableLoadMore(false);
        // Another screen posts "address" after saving, and this reloads the list from the first
        // page.
        mRxManager.on("address", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                pageIndex = 1;
                getAddressList();
            }
        });
        // First load. Its reply also hides the progress shown above.
        getAddressList();
    }

    @Override
    protected void handleMsg(android.os.Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:// 请求失败
                hideProgress();
                // msg.obj may not be a NewsResponse, so the cast sits in a try and a bad cast just
                // skips the message.
                if (null != msg.obj) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                // Only a failed list load updates the views. Failed delete or set-default calls
                // only hide progress and show the message, and leave the list as it was.
                switch (msg.arg1) {
                    case 1035:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        recyclerAdapter.notifyDataSetChanged();
                        // Keeps whatever rows were already loaded after a failure, and shows the
                        // empty layout only if there were none.
                        if (mList != null && mList.size() > 0) {
                            mReclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            mReclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1037:
                        break;
                    case 2062:
                        break;
                    default:
                        break;
                }
                break;
            case 4002:// 请求成功
                // Cast without a guard, unlike the failure branch, so every success reply is
                // expected to carry a NewsResponse.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 1035:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The data object arrives as a generic Map and is converted to
                        // AddressTopBean, whose info holds the address rows.
                        AddressTopBean addressTopBean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), AddressTopBean.class);
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // A null or empty info list adds nothing. With pageIndex 1 the list is
                        // already cleared, so the empty layout is shown.
                        if (null != addressTopBean.getInfo() && addressTopBean.getInfo().size() > 0) {
                            mList.addAll(addressTopBean.getInfo());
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
                        break;
                    // The server applied the delete, so the list is reloaded instead of removing
                    // the row locally.
                    case 1037:
                        showMessage(newsResponse.getMsg());
                        pageIndex = 1;
                        getAddressList();
                        break;
                    // Reloaded so each row's is_default flag, and so the selected icon, comes from
                    // the server.
                    case 2062:
                        showMessage(newsResponse.getMsg());
                        pageIndex = 1;
                        getAddressList();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private boolean isAlter = false;

    private int jumpType;

    /**
     * 查询收货地址列表
     */
    private void getAddressList() {
        // Sends no parameters. pageIndex is not part of the request, so the server returns the
        // whole list.
        UserApi
                .postMethod(handler, mContext, 1035, 1035,
                        null, "http://music.example/api/user/addressList", (BaseActivity) mContext);
    }

    /**
     * 设置默认收货地址
     */
    private void setIsDefault(int id) {
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        // Only the address id is sent. Which address is default afterwards comes from the reload
        // that the 2062 success branch starts.
        param.put("id", id);
        UserApi
                .postMethod(handler, mContext, 2062, 2062,
                        param, "http://music.example/api/user/addressDefault", (BaseActivity) mContext);
    }

    private void del(int id) {
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        // Sent under the plural key "ids" with a single id.
        param.put("ids", id);
        UserApi
                .postMethod(handler, mContext, 1037, 1037,
                        param, "http://music.example/api/user/addressDel", (BaseActivity) mContext);
    }

    /**
     * Both the empty-state button and the bottom button open the add screen with no extras, which
     * is create mode, unlike a row tap, which passes jumpType 1 and the bean.
     */
    @OnClick({R.id.list_no_data_btn, R.id.list_view_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.list_no_data_btn:
                UiManager.switcher(mContext, AddressAddActivity.class);
                break;
            case R.id.list_view_btn:
                UiManager.switcher(mContext, AddressAddActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        // Types 1036 and 1037 reload from the first page. Other types are ignored.
        switch (operatorEvent.getType()) {
            case 1036:
            case 1037:
                isAlter = true;
                pageIndex = 1;
                getAddressList();
                break;
        }
    }
}
