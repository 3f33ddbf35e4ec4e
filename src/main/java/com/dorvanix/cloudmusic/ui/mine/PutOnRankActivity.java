/*
 * Shows a ranking list fetched from one endpoint, with pull-to-refresh and an empty-state layout.
 * onInitView sets up the adapter over the shared list, wires row clicks and refresh, then loads.
 * handleMsg fills the list on request id 2084. On both success and failure it switches between the
 * list and the empty layout. pageIndex decides whether a reply replaces the list or adds to it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdManagerBean;
import com.dorvanix.cloudmusic.model.AdRankBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.AdmanagerrAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 投放排行
 */
public class PutOnRankActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state container, shown in place of the list when the list has no entries.
     */
    View listNoDataLay;
    /**
     * Shared with AdmanagerrAdapter; it is changed in place and followed by notifyDataSetChanged.
     */
    private List<AdRankBean> list = new ArrayList<>();
    private AdmanagerrAdapter adapter;
    /**
     * Starts at 1; refresh resets it, and handleMsg clears the list only while it is 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_put_on_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("投放排行");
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
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                Map<String, Object> map = new HashMap<>();
                // The tapped row's id is passed under "id" to SingerDetailActivity; position
                // indexes the same list the adapter shows.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);

            }
        });
        // Load-more is turned off, so only a refresh and the first load request data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the current rows instead of adding to
                // them.
                pageIndex = 1;
                getData();
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;

            }
        });
        getData();
    }

    /**
     * Holds the latest reply from either handleMsg branch.
     */
    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {

            //        成功
            case 4002:
                hideProgress();
                result = (NewsResponse) msg.obj;
                int what_id = msg.arg1;
                switch (what_id) {
                    case 2084:
                        AdManagerBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdManagerBean.class);
                        // Both indicators are finished, whichever one started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // For example, with pageIndex 1, 3 old rows and a reply of 2, the list
                        // ends with 2 rows; with a higher pageIndex it would end with 5.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getInfo()!= null&&bean.getInfo().size() > 0) {
                            list.addAll(bean.getInfo());
                        }
                        adapter.notifyDataSetChanged();
                        // With no entries, the recycler is hidden and the empty layout shown;
                        // otherwise the reverse.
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
            //        失败
            case 4001:
                hideProgress();
                // On failure the existing rows are kept, and visibility is worked out again from
                // them.
                result = (NewsResponse) msg.obj;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(result.getMsg());
                if (list != null && list.size() > 0) {
                    reclyView.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                } else {
                    reclyView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    private void getData() {

        // No parameters are sent, so the request does not carry pageIndex.
        Map<String, Object> map = null;
        UserApi.getMethod(handler, mContext, 2084, 2084, map,
                "http://media-host.example/api/advert/launchRank", (BaseActivity) mContext);

    }
}
