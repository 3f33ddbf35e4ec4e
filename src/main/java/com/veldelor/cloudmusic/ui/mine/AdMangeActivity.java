/*
 * Shows the ad management screen: four entries that open other ad screens, and a pull-to-refresh
 * list of ad ranking rows. Requests go out through UserApi.getMethod with the activity's handler.
 * Replies return to handleMsg, where msg.what separates success from failure and msg.arg1 carries
 * the request code that selects how the data object is parsed. The ranking list is one ArrayList
 * shared with the adapter, filled in place and then followed by notifyDataSetChanged. The musician
 * flag from the user-info request is kept in a field and passed on when the statistics entry is
 * clicked.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdManagerBean;
import com.veldelor.cloudmusic.model.AdRankBean;
import com.veldelor.cloudmusic.model.AdRecordTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.AdmanagerrAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdMangeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.ad_rl1)
    RelativeLayout adRl1;
    @BindView(R.id.ad_rl2)
    RelativeLayout adRl2;
    @BindView(R.id.ad_rl3)
    RelativeLayout adRl3;
    @BindView(R.id.ad_rl4)
    RelativeLayout adRl4;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The most recent response, cast from msg.obj on both the success and the failure path.
     */
    NewsResponse<String> result;

    private AdmanagerrAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it must be changed in place; assigning a new
     * list would detach it from what is shown.
     */
    private List<AdRankBean> list = new ArrayList<>();
    /**
     * Page 1 marks a fresh load: the rank handler clears the list before adding rows.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until the user-info reply arrives; sent as "type" to the statistics screen.
     */
    private int isMusican = 0;
    private int noRecord = 0;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {

                    case HandlerCode.GET_AD_RANK://广告排行榜
                        // The response's data object is a Map that GsonUtil converts into the
                        // bean.
                        AdManagerBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), AdManagerBean.class);
                        // Both indicators are stopped, so the list stops spinning however the load
                        // was triggered.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Page 1 replaces the rows and later pages append: e.g. 8 shown rows and a
                        // refresh returning 5 leaves 5 rows.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // Null or empty info adds nothing, so a page-1 reply without rows leaves
                        // the list empty.
                        if (bean.getInfo() != null && bean.getInfo().size() > 0) {
                            list.addAll(bean.getInfo());
                        }
                        adapter.notifyDataSetChanged();

                        break;
                    // The user-info reply only updates isMusican; nothing is redrawn.
                    case HandlerCode.GET_INFO_TYPE://获取个人信息
                        InfoTopBean newsBean = GsonUtil.map2Bean((Map) result.getDataObject(), InfoTopBean.class);
                        if (newsBean != null) {
                            isMusican = StringUtil.isNullOrEmpty(newsBean.getInfo().getIs_musician()+"")? 0:newsBean.getInfo().getIs_musician();
                        }

                        break;
                    case HandlerCode.GET_AD_RECORD:
                        AdRecordTopBean recordBean = GsonUtil.map2Bean((Map) result.getDataObject(), AdRecordTopBean.class);
                        if (recordBean.getInfo() != null && recordBean.getInfo().size() > 0) {
                            noRecord = 1;
                        }else {
                            noRecord = 1;
                        }
                        break;

                }

                break;
            // On failure the progress and refresh indicators are stopped before the message is
            // shown.
            case HandlerCode.FAIL:
                hideProgress();
                refreshLayout.finishRefresh();
                result = (NewsResponse) msg.obj;
                // Reading the message is guarded, so a failure there, such as a null response, is
                // only logged and not thrown out of the handler.
                try {
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the click handler that onInitView and onViewClicked rely on.
        ButterKnife.bind(this);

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
        // The adapter is given the shared list, which handleMsg later fills.
        adapter = new AdmanagerrAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the rank reply clear old rows instead of appending to
                // them.
                pageIndex = 1;
                getData();
            }
        });
        // Load-more is switched off, so the refresh layout does not start the load-more listener
        // below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
            }
        });
        // Both requests start together; each reply is routed by its own code, so they may arrive
        // in either order.
        getData();
        getUserData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_mange;
    }


    /**
     * One handler for the four entries; the clicked view's id picks the target screen.
     */
    @OnClick({R.id.ad_rl1, R.id.ad_rl2, R.id.ad_rl3, R.id.ad_rl4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_rl1:
                UiManager.switcher(mContext,AdPutOnActivity.class);
                break;
            case R.id.ad_rl2:
                Map<String, Object> map = new HashMap<>();
                // If the user-info reply has not arrived yet, the default 0 is passed.
                map.put("type", isMusican);
                Log.d("aaa",isMusican+"=======");
                UiManager.switcher(mContext, map, AdStatisticalActivity.class);
                break;
            case R.id.ad_rl3:
                UiManager.switcher(mContext,PutOnRecordActivity.class);
                break;
            case R.id.ad_rl4:
                UiManager.switcher(mContext,PutOnRankActivity.class);
                break;
        }

    }


    /**
     * A GET with no parameters; the reply comes back as GET_AD_RANK and refills the list.
     */
    private void getData() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_RANK, HandlerCode.GET_AD_RANK, null,
                "https://api.example/api/advert/launchRank", (BaseActivity) mContext);
    }

    /**
     * Sends type 4 and the user's token; the reply is parsed as InfoTopBean.
     */
    private void getUserData() {
        Map map = new HashMap<>();
        map.put("type", 4);
        map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, map,
                "https://api.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * The reply arrives as GET_AD_RECORD and sets noRecord in handleMsg.
     */
    private void getRecordData() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_RECORD, HandlerCode.GET_AD_RECORD, null,
                "https://api.example/api/advert/launchRecord", (BaseActivity) mContext);
    }
}
