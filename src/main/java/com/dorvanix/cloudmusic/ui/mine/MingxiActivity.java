/*
 * Shows one list of records, chosen by the "type" intent extra. The type picks the title and the
 * UserApi request, and each request's code decides which field of the reply fills the list.
 * handleMsg parses a RecordTopBean, replaces or extends list depending on pageIndex, refreshes
 * MingxiAdapter, and switches between the RecyclerView and the empty-state layout. A pull-down
 * refresh resets pageIndex to 1 and resends the same type's request; loading more is switched off.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.RecordBean;
import com.dorvanix.cloudmusic.model.RecordTopBean;
import com.dorvanix.cloudmusic.ui.mine.adapter.MingxiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MingxiActivity extends BaseActivity {

    MyTitleView topTitle;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    private int type;//0 任务 1 充值 2 合伙人 3 提现 4 抽奖
    /**
     * Only cleared and appended to, never reassigned, since it is the list MingxiAdapter was built
     * with.
     */
    private List<RecordBean> list = new ArrayList<>();
    RecordTopBean loginBean;
    /**
     * Page number of the current request. A value of 1 means a fresh load, so a reply at page 1
     * clears list before adding rows.
     */
    private int pageIndex = 1;
    private MingxiAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();

                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Codes 2068, 2069, 2070 and 2098 are those sent by getHehuo, getRecharge,
                    // getTask and getLuckWithdraw; their replies carry the rows in getInfo.
                    case 2068:
                    case 2069:
                    case 2070:
                    case 2098:
                        // Both finish calls run, so whichever refresh or load-more animation was
                        // active stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loginBean = (RecordTopBean) GsonUtil.map2Bean((Map<String, Object>) (response.getDataObject()), RecordTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        // A null or empty info list adds nothing, so a page-1 reply with no rows
                        // ends with the empty-state layout showing.
                        if (loginBean.getInfo() != null && loginBean.getInfo().size() > 0) {
                            list.addAll(loginBean.getInfo());
                        }

                        adapter.notifyDataSetChanged();
                        // Exactly one of the RecyclerView and the empty-state layout is visible:
                        // rows show the list, and no rows show the placeholder.
                        if (list != null && list.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Code 2076 is sent by getWithdraw; its reply holds the rows under
                    // getCash_info instead of getInfo, and the rest matches the branch above.
                    case 2076:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loginBean=(RecordTopBean) GsonUtil.map2Bean((Map<String, Object>) (response.getDataObject()), RecordTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        if (loginBean.getCash_info() != null && loginBean.getCash_info().size() > 0) {
                            list.addAll(loginBean.getCash_info());
                        }

                        adapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Handles the 4001 message for all five request codes. The animations stop, and
            // pageIndex steps back by one unless it is already 1, so page 3 returns to 2 while
            // page 1 stays 1. The rows already in list are then shown again.
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case 2068:
                    case 2069:
                    case 2070:
                    case 2076:
                    case 2098:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra defaults to 0. A value outside 0 to 4 sets no title and sends no
        // request, here or on refresh.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topTitle.setTitle("任务收益明细");
                break;
            case 1:
                topTitle.setTitle("充值记录");
                break;
            case 2:
                topTitle.setTitle("合伙人收益明细");
                break;
            case 3:
                topTitle.setTitle("提现记录");
                break;
            case 4:
                topTitle.setTitle("抽奖记录");
                break;
        }
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The adapter receives the same list and the record type.
        adapter = new MingxiAdapter(mContext, list, type);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so its reply replaces the rows instead of
                // adding to them.
                pageIndex = 1;
                switch (type) {
                    case 0:
                        getTask();
                        break;
                    case 1:
                        getRecharge();
                        break;
                    case 2:
                        getHehuo();
                        break;
                    case 3:
                        getWithdraw();
                        break;
                    case 4:
                        getLuckWithdraw();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
            }
        });
        //是否启用加载更多
        refreshLayout.setEnableLoadMore(false);

        // First load for the chosen type, using the same type-to-request mapping as the refresh
        // listener.
        switch (type) {
            case 0:
                getTask();
                break;
            case 1:
                getRecharge();
                break;
            case 2:
                getHehuo();
                break;
            case 3:
                getWithdraw();
                break;
            case 4:
                getLuckWithdraw();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topTitle, reclyView, refreshLayout and the empty-state views before onInitView
        // uses them.
        ButterKnife.bind(this);
    }

    /**
     * Each request sends no parameters and passes its code twice; handleMsg matches the reply by
     * that code.
     */
    private void getHehuo() {
        UserApi.getMethod(handler, mContext, 2068, 2068, null, "http://api.example/api/income/partner", (BaseActivity) mContext);
    }

    private void getRecharge() {
        UserApi.getMethod(handler, mContext, 2069, 2069, null, "http://api.example/api/income/recharge", (BaseActivity) mContext);
    }

    private void getTask() {
        UserApi.getMethod(handler, mContext, 2070, 2070, null, "http://api.example/api/income/taskInfo", (BaseActivity) mContext);
    }

    private void getWithdraw() {
        UserApi.getMethod(handler, mContext, 2076, 2076, null, "http://api.example/api/user/cashRecord", (BaseActivity) mContext);
    }

    private void getLuckWithdraw() {
        UserApi.getMethod(handler, mContext, 2098, 2098, null, "http://api.example//api/discover/luck", (BaseActivity) mContext);
    }
}
