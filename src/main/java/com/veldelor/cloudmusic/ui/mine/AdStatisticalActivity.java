/*
 * Shows an ad-earnings screen: the int extra "type" decides whether statistics are fetched and
 * whether the yes or the no layout is visible. Responses come back through handleMsg, where
 * msg.what gives the outcome and msg.arg1 the request code. A successful GET_AD_TONGJI response is
 * turned into an AdTongjiTopBean, its rows go into the list the adapter shows, and its profit goes
 * into numTv. On both success and failure the refresh indicators are stopped and the list or the
 * empty-data layout is shown.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdTongjiBean;
import com.veldelor.cloudmusic.model.AdTongjiTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.mine.adapter.StatisticalAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdStatisticalActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_ll)
    LinearLayout noLl;
    @BindView(R.id.yes_ll)
    LinearLayout yesLl;

    /**
     * Built over the same list instance below, so it shows list changes only after
     * notifyDataSetChanged.
     */
    private StatisticalAdapter adapter;
    /**
     * Backing rows for the adapter; cleared only by a successful response while pageIndex is 1,
     * otherwise appended to.
     */
    private List<AdTongjiBean> list = new ArrayList<>();
    NewsResponse<String> result;
    /**
     * Pull-to-refresh resets this to 1 and load-more increments it; a failed response steps it
     * back down, but never below 1.
     */
    private int pageIndex = 1;
    /**
     * Copied from the "type" extra with default 0; only the value 1 triggers a fetch.
     */
    private int isMusican = 0;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // what carries success or failure, while arg1 carries the request code, so only
        // GET_AD_TONGJI responses touch the list and indicators.
        switch (msg.what) {
            case HandlerCode.FAIL://失败
                hideProgress();
                // The failure message is shown for any request code, before the arg1 check.
                result = (NewsResponse) msg.obj;
                showMessage(result.getMsg());
                if (msg.arg1 == HandlerCode.GET_AD_TONGJI) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the increment made by load-more; for example, a failure at page 3
                    // leaves the counter at 2, and at page 1 it stays 1.
                    if(pageIndex > 1)  {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    // With rows already loaded (say 5 from earlier pages), a failure keeps the
                    // list visible instead of switching to the empty layout.
                    if(list!=null && list.size()>0){
                        reclyView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    }else{
                        reclyView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case HandlerCode.SUCCESS://成功
                hideProgress();
                result = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_AD_TONGJI) {
                    // The response's data object is treated as a Map and converted into the bean
                    // through GsonUtil.
                    AdTongjiTopBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), AdTongjiTopBean.class);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Page 1 replaces earlier rows; later pages append to them.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if(bean.getInfo()!=null && bean.getInfo().size()>0) {
                        list.addAll(bean.getInfo());
                    }
                    // The profit is turned into text by string concatenation before both the
                    // emptiness check and the money formatting.
                    if (!StringUtil.isNullOrEmpty(bean.getProfit()+"")) {
                        numTv.setText( NumberUtil.moneyNoZero(bean.getProfit()+""));
                    }
                    adapter.notifyDataSetChanged();
                    if(list!=null && list.size()>0){
                        reclyView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    }else{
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


        // Read before any view setup because it chooses the layout and the initial fetch at the
        // end of this method.
        isMusican=getIntent().getIntExtra("type",0);
        Log.d("aaa", isMusican +"=======onInitView");

        topTitle.setTitle("广告收益");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // Back hides the soft keyboard before closing the screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Adapter and activity share the list, so no copy has to be handed over after each
        // response.
        adapter = new StatisticalAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        // Refresh always restarts from page 1, so the next success clears old rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        // Load-more only advances the page counter and closes its own indicator at once; it sends
        // no request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                AdStatisticalActivity.this.refreshLayout.finishLoadMore();
            }
        });

        // Only type 1 requests data and shows the yes layout; any other value shows the no layout
        // and loads nothing.
        if (isMusican==1) {
            getData();
            yesLl.setVisibility(View.VISIBLE);
            noLl.setVisibility(View.GONE);

        }else{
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
        // A GET with no parameters; the response reaches handleMsg through the shared handler,
        // with GET_AD_TONGJI as arg1.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_TONGJI, HandlerCode.GET_AD_TONGJI, null, "http://music.example/api/advert/detailed", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_statistical;
    }


}
