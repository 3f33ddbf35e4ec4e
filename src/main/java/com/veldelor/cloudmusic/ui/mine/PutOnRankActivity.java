/*
 * Shows a refreshable list of ad ranking entries and opens a detail screen for a tapped entry.
 * onInitView sets up the title, binds the adapter to the shared list and starts the first getData.
 * Pull-to-refresh resets pageIndex to 1 and requests again. The reply reaches handleMsg, which
 * converts the data map to an AdManagerBean and either replaces or extends list depending on
 * pageIndex. It then notifies the adapter and switches between the RecyclerView and the no-data
 * layout. A failure stops the refresh indicators and keeps any entries already shown.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdManagerBean;
import com.veldelor.cloudmusic.model.AdRankBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.AdmanagerrAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PutOnRankActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;

    private AdmanagerrAdapter adapter;
    /**
     * Shared by the adapter and the item click handler. It is only cleared and refilled, never
     * reassigned, so an adapter position indexes straight into it.
     */
    private List<AdRankBean> list = new ArrayList<>();
    /**
     * A value of 1 means the next successful reply replaces the list; any other value appends to
     * it. getData sends no parameters, so this value only steers that choice.
     */
    private int pageIndex = 1;
    /**
     * Holds the last reply of either kind and is overwritten by each message.
     */
    NewsResponse<String> result;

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
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // Both indicators are finished because the message doesn't say which gesture
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(result.getMsg());
                // Entries from an earlier successful load stay visible after a failure; the empty
                // layout appears only when nothing has been loaded.
                if (list != null && list.size() > 0) {
                    reclyView.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                } else {
                    reclyView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_AD_RANK:
                        AdManagerBean manager = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdManagerBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Example: a refresh sets pageIndex to 1, so 5 old entries are cleared and
                        // replaced by, say, 3 new ones. With pageIndex 2, the 3 would be appended,
                        // giving 8.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty info list adds nothing. On page 1 that leaves the list
                        // empty, and the no-data layout is shown below.
                        if (manager.getInfo() != null && manager.getInfo().size() > 0) {
                            list.addAll(manager.getInfo());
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
        // The tapped entry's id is passed to SingerDetailActivity under key "id".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });

        // Load-more is turned off, so pull-to-refresh is the only gesture that starts a request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so that handleMsg clears the old entries instead of
                // appending to them.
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

        // First load when the screen opens; the result arrives later through handleMsg.
        getData();
    }

    private void getData() {

        // Uses GET_AD_RANK as the request code, the value handleMsg matches in msg.arg1 on
        // success. No query parameters are sent.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_RANK, HandlerCode.GET_AD_RANK, null, "http://music.example/api/advert/launchRank", (BaseActivity) mContext);
    }

}
