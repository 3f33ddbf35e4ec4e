/*
 * Runs the advertising management screen: it loads a ranked list from the launch rank endpoint
 * into a pull-to-refresh RecyclerView and fetches the user's info to read an is_musician value.
 * Its four rows open the launch, statistics, record and rank screens. Requests go through
 * UserApi.getMethod with the activity's handler. handleMsg then switches on msg.arg1, using the
 * same codes the request methods pass, to turn the NewsResponse data map into the matching bean.
 * The callbacks share the page index, the list backing the adapter and the musician flag passed on
 * to the statistics screen.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdManagerBean;
import com.dorvanix.cloudmusic.model.AdRankBean;
import com.dorvanix.cloudmusic.model.AdRecordTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.AdmanagerrAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管理
 */

public class AdMangeActivity extends BaseActivity {

    MyTitleView topTitle;
    RelativeLayout adRl1;
    RelativeLayout adRl2;
    RelativeLayout adRl3;
    RelativeLayout adRl4;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    NewsResponse<String> result;
    SmartRefreshLayout refreshLayout;

    /**
     * Backs the adapter directly; handleMsg changes it in place and then notifies the adapter, so
     * this instance must not be replaced.
     */
    private List<AdRankBean> list = new ArrayList<>();
    /**
     * Page number starting at 1; a refresh resets it to 1, which makes the next list reply clear
     * the old rows before adding new ones.
     */
    private int pageIndex = 1;
    private AdmanagerrAdapter adapter;
    /**
     * The is_musician value from the user info reply; it stays 0 until that reply arrives, and it
     * is sent as "type" to the statistics screen.
     */
    private int isMusican = 0;
    private int noRecord = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_mange;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("广告管理");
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
        adapter = new AdmanagerrAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map map = new HashMap();
                // position indexes list directly because the adapter was built over this same
                // list.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        // Load more is switched off, so only pull-to-refresh triggers a reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Starts the list request and the user info request; handleMsg handles each reply
        // separately by its code.
        getData();
        getUserData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Ends the progress and refresh indicators and shows the server message; any exception
            // from the cast or from showMessage is printed instead of thrown.
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // arg1 carries the request code given to UserApi.getMethod, for example 2084 for
                // the launch rank list.
                switch (msg.arg1) {
                    case 2046:
                        InfoTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoTopBean.class);
                        if (bean != null) {
                            // Stores the info's is_musician value, falling back to 0 when that
                            // value renders as an empty string.
                            isMusican = !StringUtil.isNullOrEmpty(bean.getInfo().getIs_musician()+"") ? bean.getInfo().getIs_musician() : 0;
                        }
                        break;
                    case 2080:
                        AdRecordTopBean record = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdRecordTopBean.class);
                        if (record.getInfo() != null && record.getInfo().size() > 0) {
                            noRecord = 1;
                        } else {
                            noRecord = 1;
                        }
                        break;
                    case 2084:
                        AdManagerBean manageBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdManagerBean.class);
                        // Both indicators are finished, whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // On the first page the old rows are dropped, so a refresh replaces the
                        // list rather than appending to it; for example, pageIndex 1 with 5
                        // returned items leaves exactly 5 rows.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A missing or empty info list adds nothing, so a first-page reply like
                        // that leaves the list empty.
                        if (manageBean.getInfo() != null && manageBean.getInfo().size() > 0) {
                            list.addAll(manageBean.getInfo());
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_rl1:
                UiManager.switcher(mContext, AdPutOnActivity.class);
                break;
            case R.id.ad_rl2:
                Map map = new HashMap();
                map.put("type", isMusican);
                Log.d("aaa", isMusican + "=======");
                UiManager.switcher(mContext, map, AdStatisticalActivity.class);
                break;
            case R.id.ad_rl3:
                UiManager.switcher(mContext, PutOnRecordActivity.class);
                break;
            case R.id.ad_rl4:
                UiManager.switcher(mContext, PutOnRankActivity.class);
                break;
        }
    }

    private void getData() {
        // Sends no parameters; both codes are 2084, so the reply reaches the list case in
        // handleMsg.
        UserApi.getMethod(handler, mContext, 2084, 2084, null, "https://music.example/api/advert/launchRank", (BaseActivity) mContext);
    }

    private void getUserData() {
        Map<String, Object> params = new HashMap<>();
        // The reply to this request arrives under code 2046 and sets isMusican.
        params.put("type", 4);
        params.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, 2046, 2046, params, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }

    private void getRecordData() {
        UserApi.getMethod(handler, mContext, 2080, 2080, null, "https://music.example/api/advert/launchRecord", (BaseActivity) mContext);
    }

}
