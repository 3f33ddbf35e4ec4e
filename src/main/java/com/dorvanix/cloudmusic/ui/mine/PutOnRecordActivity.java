/*
 * Shows the user's ad placement records in two lists: a top list for records whose state is 1 and
 * a history list for all other records. onInitView sets up the title bar, both adapters and
 * pull-to-refresh, then starts the first fetch. getData passes the activity's handler to UserApi,
 * and replies are read in handleMsg. On a 4002 reply with arg1 2080, handleMsg clears listTop and
 * list, refills them from the parsed AdRecordTopBean and refreshes both adapters. A
 * pull-to-refresh or a finished day countdown calls getData again, so the lists are rebuilt from
 * scratch on each successful reply.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdRecordBean;
import com.dorvanix.cloudmusic.model.AdRecordTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.ui.mine.adapter.PutOnRecordAdapter;
import com.dorvanix.cloudmusic.weight.countdownview.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * handler, mContext, hideProgress, showMessage and hintKbTwo are inherited, not declared here.
 */
public class PutOnRecordActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.jilu_tv)
    TextView jiluTv;
    @BindView(R.id.no_ll)
    LinearLayout noLl;
    private SelectableAdapter<AdRecordBean> adapterTop;
    private List<AdRecordBean> list = new ArrayList<>();
    private List<AdRecordBean> listTop = new ArrayList<>();
    private PutOnRecordAdapter adapter;
    private long sysTimeLong;
    private int pageIndex = 1;
    /**
     * Holds the reply most recently cast in handleMsg; both message cases overwrite it.
     */
    NewsResponse<String> result;
    AdRecordBean adRecordBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Ends both refresh states and the progress view before showing the reply's message,
            // so the pull-to-refresh spinner does not stay open on this path.
            case 4001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                showMessage(result.getMsg());
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // Only arg1 2080 is handled, the same value getData passes to UserApi.
                switch (msg.arg1) {
                    case 2080:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Both lists are emptied before refilling so repeated refreshes do not
                        // duplicate records.
                        listTop.clear();
                        list.clear();
                        // The reply's data object is assumed to be a Map, which GsonUtil turns
                        // into the bean holding the record list.
                        AdRecordTopBean adRecordTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdRecordTopBean.class);
                        if (adRecordTopBean.getInfo() != null && adRecordTopBean.getInfo().size() > 0) {
                            // Records with state 1 go to the top list, the rest to the history list
                            for (int i = 0; i < adRecordTopBean.getInfo().size(); i++) {
                                // Example: three records with states 1, 2, 1 give two top records
                                // and one history record, so the history views are shown; if every
                                // state is 1, the history list is empty and the empty view shows
                                // even though the top list has items.
                                if (adRecordTopBean.getInfo().get(i).getState() == 1) {
                                    listTop.add(adRecordTopBean.getInfo().get(i));
                                } else {
                                    list.add(adRecordTopBean.getInfo().get(i));
                                }
                            }
                            // The history views are shown only when at least one record went to
                            // the history list.
                            if (list.size() > 0) {
                                recycler.setVisibility(View.VISIBLE);
                                jiluTv.setVisibility(View.VISIBLE);
                                noLl.setVisibility(View.GONE);
                            } else {
                                recycler.setVisibility(View.GONE);
                                jiluTv.setVisibility(View.GONE);
                                noLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no records at all, the history views are hidden and the empty
                            // view is shown.
                            recycler.setVisibility(View.GONE);
                            jiluTv.setVisibility(View.GONE);
                            noLl.setVisibility(View.VISIBLE);
                        }
                        // The history adapter only gets a change notice here, while the top
                        // adapter is handed listTop through update.
                        adapter.notifyDataSetChanged();
                        adapterTop.update(listTop);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_put_on_record;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("投放记录");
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
        // Builds the top-list rows; type chooses the ad label and singer row, key chooses the pay
        // label and whether the countdown runs.
        adapterTop = new SelectableAdapter<AdRecordBean>(mContext, listTop, R.layout.put_on_now_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vHolder, AdRecordBean bean, int position) {

                if (!StringUtil.isNullOrEmpty(bean.getType() + "")) {
                    switch (bean.getType()) {
                        case 1:
                            vHolder.setText(R.id.type_tv, "歌手广告");
                            vHolder.setVisible(true, R.id.singer_ll);
                            // For type 1 the record must carry a users object; an empty username
                            // is shown as empty text.
                            UserDataBean userDataBean = bean.getUsers();
                            vHolder.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "");
                            break;
                        case 2:
                            vHolder.setText(R.id.type_tv, "官方广告");
                            vHolder.setVisible(false, R.id.singer_ll);
                            break;
                    }
                }
                ImageView icon_iv = (ImageView) vHolder.getView(R.id.icon_iv);
                Glides.getInstance().load(mContext, bean.getImage(), icon_iv, R.drawable.default_1_2);

                CountdownView countDownViewDay = (CountdownView) vHolder.getView(R.id.countDownViewDay);
                if (!StringUtil.isNullOrEmpty(bean.getKey() + "")) {
                    switch (bean.getKey()) {
                        case 1:
                            // Remaining time in seconds, countdown takes milliseconds
                            long remaining = bean.getTmp_time() - bean.getNow_time();
                            // A zero or negative remainder leaves the countdown unstarted.
                            if (remaining > 0) {
                                countDownViewDay.start(remaining * 1000);
                            }
                            // When the countdown reaches zero, the records are fetched again so
                            // the lists reflect the server's current state.
                            countDownViewDay.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {

                                    getData();
                                }
                            });
                            vHolder.setText(R.id.payType_tv, "按天付费");
                            vHolder.setVisible(true, R.id.count_ll);
                            break;
                        case 2:
                            vHolder.setText(R.id.payType_tv, "按点击量付费");
                            // Per-click records hide the countdown row, so no timer is started for
                            // them.
                            vHolder.setVisible(false, R.id.count_ll);
                            break;
                    }
                }
            }

            // The row listener and click callback are left empty, so rows react to no taps.
            @Override
            public void setListener(VVholder vHolder, View view) {

            }

            @Override
            public void onClickBack(View view, int position, VVholder vHolder) {

            }
        };
        recyclerTop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTop.setAdapter(adapterTop);

        adapter = new PutOnRecordAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        // Only pull-to-refresh is enabled; each fetch returns the whole record list and pageIndex
        // is never used.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Starts the first fetch once the views and adapters exist, since handleMsg uses both.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; onInitView relies on these views being
        // bound.
        ButterKnife.bind(this);
    }

    private void getData() {
        UserApi.getMethod(handler, mContext, 2080, 2080, null, "http://backend.example/api/advert/launchRecord", (BaseActivity) mContext);
    }

    private void setview(AdRecordBean adRecordBean) {
    }
}
