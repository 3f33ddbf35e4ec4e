/*
 * Shows one list of account records chosen by the intent extra "type": 0 task earnings, 1
 * recharges, 2 partner earnings, 3 withdrawals, 4 lucky draw records. onInitView sets the matching
 * title, wires the adapter to the shared list and fires the one request for that type. Pull to
 * refresh resets pageIndex to 1 and repeats that request. handleMsg parses each reply into
 * RecordTopBean, replaces or extends list depending on pageIndex, and switches between the list
 * and the empty-state layout.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.RecordBean;
import com.veldelor.cloudmusic.model.RecordTopBean;
import com.veldelor.cloudmusic.ui.mine.adapter.MingxiAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 明细
 *
 * type 0,1,2,3,4
 */
public class MingxiActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;

    /**
     * Last parsed reply. Its info list feeds types 0, 1, 2 and 4, and its cash_info list feeds
     * type 3.
     */
    RecordTopBean loginBean;
    /**
     * Backing list shared with MingxiAdapter; it is changed in place so notifyDataSetChanged picks
     * up the new rows.
     */
    private List<RecordBean> list = new ArrayList<>();
    private MingxiAdapter adapter;
    /**
     * Page counter starting at 1; on page 1 a reply replaces list instead of extending it.
     */
    private int pageIndex = 1;
    private int type;

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // Replies are told apart by the request code in arg1. Every reply, success or failure,
        // hides the progress and ends both the refresh and load-more animations.
        switch (message.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case HandlerCode.GET_PARTNER_MINGXI:
                    case HandlerCode.GET_RECHARGE_MINGXI:
                    case HandlerCode.GET_TASK_MINGXI:
                    case HandlerCode.GET_LUCK_RECORD:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        loginBean = GsonUtil.map2Bean((Map) response.getDataObject(), RecordTopBean.class);
                        // Page 1 clears the old rows first, so a refresh replaces rather than
                        // duplicates them. A reply with no entries then leaves the list empty and
                        // shows the no-data layout.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (loginBean.getInfo() != null && loginBean.getInfo().size() > 0) {
                            list.addAll(loginBean.getInfo());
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
                    // Withdrawals read the cash_info field instead of info but are otherwise
                    // handled like the other record types.
                    case HandlerCode.GET_Withdraw_MINGXI:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        loginBean = GsonUtil.map2Bean((Map) response.getDataObject(), RecordTopBean.class);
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
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                switch (message.arg1) {
                    case HandlerCode.GET_PARTNER_MINGXI:
                    case HandlerCode.GET_RECHARGE_MINGXI:
                    case HandlerCode.GET_TASK_MINGXI:
                    case HandlerCode.GET_Withdraw_MINGXI:
                    case HandlerCode.GET_LUCK_RECORD:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // A failed page rolls pageIndex back, for example from 3 to 2, so the next
                        // load asks for that page again; it never goes below 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        // On failure the existing rows stay, and the empty-state layout appears
                        // only if list was already empty.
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
        // Defaults to 0 when the extra is absent. A value outside 0 to 4 leaves the title unset
        // and sends no request.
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
        // The same type goes to the adapter so rows render for the chosen record kind.
        adapter = new MingxiAdapter(mContext, list, type);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);

        // Refresh always restarts from page 1 and repeats the request that matches type.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                switch (type) {
                    case 0://任务收益
                        getTask();
                        break;
                    case 1://充值记录
                        getRecharge();
                        break;
                    case 2://合伙人收益明细
                        getHehuo();
                        break;
                    case 3://提现记录
                        getWithdraw();
                        break;
                    case 4://抽奖提现记录
                        getLuckWithdraw();
                        break;
                }
            }
        });
        // This listener only advances pageIndex, and load-more is switched off right after, so it
        // does not run while that setting holds.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex += 1;

            }
        });
        refreshLayout.setEnableLoadMore(false);

        switch (type) {
            case 0://任务收益
                getTask();
                break;
            case 1://充值记录
                getRecharge();
                break;
            case 2://合伙人收益明细
                getHehuo();
                break;
            case 3://提现记录
                getWithdraw();
                break;
            case 4://抽奖提现记录
                getLuckWithdraw();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the view fields through MingxiActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record;
    }

    /**
     * Each fetch method sends a GET with no parameters under its own request code, which handleMsg
     * reads back from arg1 to pick the parsing path.
     */
    private void getHehuo() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PARTNER_MINGXI, HandlerCode.GET_PARTNER_MINGXI, null, "http://music.example/api/income/partner", (BaseActivity) mContext);
    }

    private void getRecharge() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_RECHARGE_MINGXI, HandlerCode.GET_RECHARGE_MINGXI, null, "http://music.example/api/income/recharge", (BaseActivity) mContext);
    }

    private void getTask() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_TASK_MINGXI, HandlerCode.GET_TASK_MINGXI, null, "http://music.example/api/income/taskInfo", (BaseActivity) mContext);

    }

    private void getWithdraw() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_Withdraw_MINGXI, HandlerCode.GET_Withdraw_MINGXI, null, "http://music.example/api/user/cashRecord", (BaseActivity) mContext);
    }

    private void getLuckWithdraw() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_LUCK_RECORD, HandlerCode.GET_LUCK_RECORD, null, "http://music.example//api/discover/luck", (BaseActivity) mContext);

    }


}
