/*
 * Displays an ad-earnings total and a list of entry rows fetched from one endpoint. onInitView
 * reads the "type" extra, and only when it is 1 does it request data and show the yesLl panel;
 * otherwise it shows noLl and never fetches. The reply comes back through handleMsg with request
 * code 2083. There the shared list is refilled, the adapter holding that same list is notified,
 * and either the list or the no-data layout is shown. pageIndex is shared by the refresh and
 * load-more listeners and handleMsg, and it decides whether a reply replaces the rows.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdTongjiBean;
import com.dorvanix.cloudmusic.model.AdTongjiTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.mine.adapter.StatisticalAdapter;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告收益统计
 */
public class AdStatisticalActivity extends BaseActivity {
    MyTitleView topTitle;
    TextView numTv;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    LinearLayout noLl;
    LinearLayout yesLl;


    /**
     * Passed by reference to StatisticalAdapter in onInitView, so handleMsg changes it in place
     * and then calls notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<AdTongjiBean> list = new ArrayList<>();
    private StatisticalAdapter adapter;

    /**
     * Starts at 1. Refresh sets it back to 1 and load-more adds 1. getData sends no page
     * parameter, so its effect is that handleMsg clears the list when it is 1, and the 4001 branch
     * steps it back down, never below 1.
     */
    private int pageIndex = 1;
    /**
     * Read from the "type" extra in onInitView; any value other than 1 takes the same path as 0.
     */
    private int isMusican = 0;//0 否  1 是

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_statistical;
    }
    /**
     * Shared by both handleMsg branches; holds the last response received.
     */
    NewsResponse<String> result;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Replies are told apart by msg.what and then by msg.arg1, which carries the 2083 code
        // that getData passes; other codes are ignored.
        switch (msg.what) {
            case 4002:
                hideProgress();
                result = (NewsResponse) msg.obj;
                if (msg.arg1 == 2083) {
                    AdTongjiTopBean bean = (AdTongjiTopBean) GsonUtil.map2Bean((Map) result.getDataObject(), AdTongjiTopBean.class);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // On page 1 the old rows are dropped, so a refresh replaces the list rather
                    // than appending: with 3 rows held and 5 returned, the list ends with 5, not
                    // 8.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if(bean.getInfo()!=null &&bean.getInfo().size()>0){
                        list.addAll(bean.getInfo());
                    }
                    if(!StringUtil.isNullOrEmpty(bean.getProfit()+"")){
                        numTv.setText(NumberUtil.moneyNoZero(bean.getProfit() + ""));
                    }
                    adapter.notifyDataSetChanged();

                    if (list != null && list.size() > 0) {
                        reclyView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        reclyView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case 4001:
                hideProgress();
                result = (NewsResponse) msg.obj;
                showMessage(result.getMsg());
                if (msg.arg1 == 2083) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the load-more advance so the counter matches what is shown: pageIndex
                    // 2 goes back to 1, while 1 stays 1.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();

                    if (list != null && list.size() > 0) {
                        reclyView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        reclyView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Defaults to 0, so without the extra the data is never fetched.
        isMusican = getIntent().getIntExtra("type",0);
        Log.d("aaa", isMusican + "=======onInitView");
        topTitle.setTitle("广告收益");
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

        adapter = new StatisticalAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before fetching so handleMsg clears the old rows when the reply arrives.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The one reply holds every row, so load-more only advances the page counter and
                // stops its indicator.
                pageIndex += 1;
                refreshLayout.finishLoadMore();
            }
        });

        if (isMusican == 1) {
            //音乐人
            getData();

            yesLl.setVisibility(View.VISIBLE);
            noLl.setVisibility(View.GONE);
        } else {
            yesLl.setVisibility(View.GONE);
            noLl.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void getData() {
        String url = "https://app.example/api/advert/detailed";
        // Sends no parameters and uses 2083 for both request codes; the code comes back as
        // msg.arg1 in handleMsg through the handler field.
        UserApi.getMethod(handler, mContext, 2083, 2083,null , url, (BaseActivity) mContext);
    }


}
