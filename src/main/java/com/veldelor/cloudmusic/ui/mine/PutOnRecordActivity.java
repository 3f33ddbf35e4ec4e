/*
 * Shows the user's ad placements in two lists: entries with state 1 in a top list, and all others
 * in a history list. onInitView sets up the title, both adapters and pull-to-refresh, then calls
 * getData. Each reply reaches handleMsg, which rebuilds both lists from scratch, shows either the
 * history views or the empty layout, and refreshes both adapters. A top-list row whose key is 1
 * runs a countdown and calls getData again when it ends, so the data is fetched anew without a
 * manual refresh.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdRecordBean;
import com.veldelor.cloudmusic.model.AdRecordTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.ui.mine.adapter.PutOnRecordAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PutOnRecordActivity extends BaseActivity {

    MyTitleView topTitle;
    RecyclerView recyclerTop;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    TextView jiluTv;
    LinearLayout noLl;

    private PutOnRecordAdapter adapter;
    /**
     * History entries. The list is cleared and refilled in place, so PutOnRecordAdapter keeps the
     * same list object it was given.
     */
    private List<AdRecordBean> list = new ArrayList<>();
    /**
     * Entries with state 1, shown through adapterTop; also refilled in place and then passed to
     * update.
     */
    private List<AdRecordBean> listTop = new ArrayList<>();
    private int pageIndex = 1;
    NewsResponse<String> result;

    AdRecordBean adRecordBean;

    private SelectableAdapter<AdRecordBean> adapterTop;
    private long sysTimeLong;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_put_on_record;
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
            // Unlike the success path, a failure leaves both lists and the history views as they
            // were.
            case HandlerCode.FAIL:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                showMessage(result.getMsg());
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_AD_RECORD:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Both lists are cleared before parsing, so each reply fully replaces the
                        // earlier data instead of adding to it.
                        listTop.clear();
                        list.clear();
                        // Example: info holding entries with states [1, 0, 2] puts the first in
                        // listTop and the other two in list, so the history views are shown.
                        AdRecordTopBean advertManager = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdRecordTopBean.class);
                        if (advertManager.getInfo() != null && advertManager.getInfo().size() > 0) {
                            // entries with state 1 go to the top list, the rest to the record list
                            for (int i = 0; i < advertManager.getInfo().size(); i++) {
                                if (advertManager.getInfo().get(i).getState() == 1) {
                                    listTop.add(advertManager.getInfo().get(i));
                                } else {
                                    list.add(advertManager.getInfo().get(i));
                                }
                            }

                            // The history views show only when at least one entry went to the
                            // history list.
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
                            // With no info at all the history area shows the empty layout. listTop
                            // was already cleared above, so the top list is empty after update.
                            recycler.setVisibility(View.GONE);
                            jiluTv.setVisibility(View.GONE);
                            noLl.setVisibility(View.VISIBLE);
                        }
                        // Both adapters are refreshed on every success, including an empty reply,
                        // so stale rows disappear.
                        adapter.notifyDataSetChanged();
                        adapterTop.update(listTop);
                        break;
                }
                break;
        }
    }

    private void setview(AdRecordBean bean) {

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

        // Rows use put_on_now_item. onClickBack and setListener do nothing, so this class attaches
        // no row click action.
        adapterTop = new SelectableAdapter<AdRecordBean>(mContext, listTop, R.layout.put_on_now_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void onClickBack(View v, int position, VVholder vh) {
            }

            @Override
            public void setListener(VVholder vholder, View view) {
            }

            @Override
            public void setViewData(VVholder vh, AdRecordBean data, int position) {

                // ad type: 1 - singer ad, 2 - official ad
                if (!StringUtil.isNullOrEmpty(data.getType() + "")) {
                    // Type 1 shows the singer row with the user's name, or an empty string when
                    // the name is null or empty. Type 2 hides the singer row. Other values change
                    // neither view.
                    switch (data.getType()) {
                        case 1:
                            vh.setText(R.id.type_tv, "歌手广告");
                            vh.setVisible(true, R.id.singer_ll);
                            UserDataBean usersBean = data.getUsers();
                            vh.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(usersBean.getUsername()) ? usersBean.getUsername() : "");
                            break;
                        case 2:
                            vh.setText(R.id.type_tv, "官方广告");
                            vh.setVisible(false, R.id.singer_ll);
                            break;
                    }
                }

                ImageView view = vh.getView(R.id.icon_iv);
                Glides.getInstance().load(mContext, data.getImage(), view, R.drawable.default_1_2);

                final CountdownView countDownViewDay = vh.getView(R.id.countDownViewDay);
                if (!StringUtil.isNullOrEmpty(data.getKey() + ""))

                    switch (data.getKey()) {
                        case 1:
                            // remaining time in seconds
                            long tmp = data.getTmp_time() - data.getNow_time();

                            // A zero or negative gap skips start, but the end listener below is
                            // still attached to the view.
                            if (tmp > 0) {
                                countDownViewDay.start(tmp * 1000);
                            }
                            // When the countdown ends, the whole record is requested again, and
                            // both lists are rebuilt from that reply.
                            countDownViewDay.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    getData();
                                }
                            });

                            vh.setText(R.id.payType_tv, "按天付费");
                            vh.setVisible(true, R.id.count_ll);
                            break;
                        // Key 2 hides the countdown row and starts no timer.
                        case 2:
                            vh.setText(R.id.payType_tv, "按点击量付费");
                            vh.setVisible(false, R.id.count_ll);
                            break;
                    }
            }
        };

        recyclerTop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTop.setAdapter(adapterTop);

        adapter = new PutOnRecordAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        // Load-more is off; pull-to-refresh requests the full record again, with no page index
        // sent.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        getData();
    }

    private void getData() {

        // GET_AD_RECORD is the code handleMsg matches in msg.arg1 on success. No parameters are
        // sent.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_RECORD, HandlerCode.GET_AD_RECORD, null, "http://music.example/api/advert/launchRecord", (BaseActivity) mContext);
    }


}
