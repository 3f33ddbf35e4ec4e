/*
 * Shows the task hall screen: onInitView sets up the title bar and a seven-column grid, then
 * getData posts the index request. handleMsg receives the replies, turns the index payload into a
 * TaskTopBean and hands it to initView, which fills the reward texts, the completion states, the
 * monthly progress ring and the sign-in grid. Tapping the first task view calls sign, and a
 * successful sign-in reloads the index. The focusable flag on taskTypeTv1 is shared state that
 * decides whether a tap may start a sign-in.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.TaskInnerBean;
import com.dorvanix.cloudmusic.model.find.TaskTopBean;
import com.dorvanix.cloudmusic.ui.home.adapter.TaskAdapter;
import com.dorvanix.cloudmusic.ui.mine.MingxiActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.CircleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskActivity extends BaseActivity {

    MyTitleView topTitle;
    TextView numTv1;
    TextView taskTypeTv1;
    TextView numTv2;
    TextView taskTypeTv2;
    TextView numTv3;
    TextView taskTypeTv3;
    TextView numTv4;
    RecyclerView recycler;
    TextView numTv5;
    TextView countTv;
    TextView totalNumTv;
    CircleProgressView circleProgress;
    TextView moneyTv;
    TextView songNumTv;
    TextView signNumTv;

    private TaskAdapter adapter;

    /**
     * Sign-in grid cells held as state codes "2", "3" or "4". initView clears and refills this
     * same list object and never reassigns it, so the reference given to TaskAdapter in onInitView
     * stays the one being changed.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_task;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // Replies split on what 4002 and 4001, and arg1 is compared against the same 2042 and 2043
        // codes that getData and sign pass to UserApi.postMethod.
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2042:
                        // The data object is read as a key-value map and mapped onto TaskTopBean,
                        // and a null result leaves the screen as it was.
                        TaskTopBean bean = (TaskTopBean) GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), TaskTopBean.class);
                        if (bean != null) {
                            initView(bean);
                        }
                        break;
                    case 2043:
                        // After a sign-in reply on this path, the index is fetched again so that
                        // initView redraws with the new state, and an "info" event is posted
                        // through mRxManager.
                        showMessage(newsResponse.getMsg());
                        getData();
                        mRxManager.post("info", "cg");
                        break;
                }
                break;
            case 4001:
                hideProgress();
                // Only a sign-in reply here makes taskTypeTv1 focusable again, because sign
                // cleared the flag before sending; without this the task could not be tapped
                // again. A 2042 reply on this path only hides the progress.
                if (msg.arg1 == 2043) {
                    try {
                        String suggest = ((NewsResponse) msg.obj).getMsg();
                        showMessage(suggest);
                        taskTypeTv1.setFocusable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 赋值
     *
     * @param bean
     */
    private void initView(TaskTopBean bean) {
        // Falls back to "0" when the money value prints as empty, and otherwise formats it with
        // NumberUtil.moneyNoZero.
        moneyTv.setText(StringUtil.isNullOrEmpty("" + bean.getMusic_money()) ? "0" : NumberUtil.moneyNoZero("" + bean.getMusic_money()));
        // The listening task counts as done once songs reaches day_song's num, for example 5 songs
        // against a target of 5. Unlike the other two tasks, it stays non-focusable in both
        // states.
        if (StringUtil.isNullOrEmpty("" + bean.getSongs()) || bean.getSongs() < bean.getDay_song().getNum()){
            taskTypeTv3.setText("未完成");
            taskTypeTv3.setSelected(false);
            taskTypeTv3.setFocusable(false);
        }else {
            taskTypeTv3.setText("已完成");
            taskTypeTv3.setSelected(true);
            taskTypeTv3.setFocusable(false);
        }
        // day_sign, day_share and day_song feed the three daily tasks, while sign_count and
        // songs_count feed the streak and monthly targets. All five are dereferenced without null
        // checks, so the payload must contain them.
        TaskInnerBean dayBean = bean.getDay_sign();
        TaskInnerBean dayBean1 = bean.getDay_share();
        TaskInnerBean dayBean2 = bean.getDay_song();
        TaskInnerBean dayBeanSign = bean.getSign_count();
        TaskInnerBean dayBeanSongs = bean.getSongs_count();
        numTv1.setText("(" + dayBean.getReward() + ")");
        numTv2.setText("(" + dayBean1.getReward() + ")");
        numTv3.setText("(" + dayBean2.getReward() + ")");
        songNumTv.setText("每日听" + dayBean2.getNum() + "首不同歌曲");
        numTv4.setText("(奖励" + dayBeanSign.getReward() + "音乐币)");
        signNumTv.setText("连续" + dayBeanSign.getNum() + "天签到");
        numTv5.setText("(奖励" + dayBeanSongs.getReward() + "音乐币)");
        totalNumTv.setText("听歌曲/伴奏" + dayBeanSongs.getNum() + "首");

        // A task is made focusable only while it is unfinished, and onViewClicked uses that flag
        // to decide whether to start a sign-in.
        if (bean.isSign()) {//已签到
            taskTypeTv1.setText("已完成");
            taskTypeTv1.setSelected(true);
            taskTypeTv1.setFocusable(false);
        } else {
            taskTypeTv1.setText("未完成");
            taskTypeTv1.setSelected(false);
            taskTypeTv1.setFocusable(true);
        }
        if (bean.isIs_share()){
            taskTypeTv2.setText("已完成");
            taskTypeTv2.setSelected(true);
            taskTypeTv2.setFocusable(false);
        }else {
            taskTypeTv2.setText("未完成");
            taskTypeTv2.setSelected(false);
            taskTypeTv2.setFocusable(true);
        }
        if (!StringUtil.isNullOrEmpty("" + bean.getSongs_month())) {
            countTv.setText(NumberUtil.moneyNoZero("" + bean.getSongs_month()));
            // The percentage is songs_month divided by songs_count's num. For example, 3 of 500
            // gives 0.006, which is raised to 0.01 so that any nonzero count still shows 1, and
            // the result is truncated to an int. 120 of 500 gives 24.
            double total = (double) bean.getSongs_count().getNum();
            double need = (double) bean.getSongs_month();

            double a = (need / total);
            Log.d("AA", total + "====total");
            Log.d("AA", need + "====need");
            Log.d("AA", a + "====a");
            if (a > 0 && a < 0.01) {
                a = 0.01;
            }

            int c = (int) (a * 100);

            circleProgress.startAnimProgress(c, 1000);
        } else {
            circleProgress.startAnimProgress(0, 1000);
        }
        // Builds one cell for each day of the n-day streak target. With n = 7 and series_sign 3
        // the cells are three "2", three "3", then a final "4". A series_sign equal to n gives
        // seven "2", and a series_sign of 0 gives six "3" and a "4". A series_sign above n matches
        // no branch and leaves the list empty.
        if (!StringUtil.isNullOrEmpty("" + bean.getSign_count())) {
            int n = bean.getSign_count().getNum();


            list.clear();
            if (!StringUtil.isNullOrEmpty("" + bean.getSeries_sign())) {
                if (bean.getSeries_sign() == n) {//连签到
                    for (int i = 0; i < n; i++) {
                        list.add("2");
                    }
                } else if (bean.getSeries_sign() == 0) {//签到中断
                    for (int i = 0; i < n - 1; i++) {
                        list.add("3");
                    }
                    list.add("4");
                } else if (bean.getSeries_sign() < n) {
                    for (int i = 0; i < bean.getSeries_sign(); i++) {
                        list.add("2");
                    }
                    for (int i = bean.getSeries_sign(); i < n - 1; i++) {
                        list.add("3");
                    }
                    list.add("4");
                }
            } else {
                // When series_sign prints as empty, the row is a single "2", then n - 2 "3", then
                // a final "4", for example 2, 3, 3, 3, 3, 3, 4 for n = 7.
                list.clear();
                list.add("2");
                for (int i = 1; i < n - 1; i++) {
                    list.add("3");
                }
                list.add("4");
            }
        }
        // This runs even when sign_count was empty, so the grid redraws from whatever the list now
        // holds.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("任务大厅");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("任务明细");
        topTitle.setRightSize(14);
        // The title bar's right view is switched to wrap content in both directions after its text
        // and size have been set.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(lp);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Opens MingxiActivity, passing type 0 in the extras map handed to UiManager.switcher.
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                UiManager.switcher(mContext, map, MingxiActivity.class);
            }
        });

        adapter = new TaskAdapter(mContext, list);
        // Seven columns per row, so a seven-day streak fills exactly one row of the sign-in grid.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 7));
        recycler.setAdapter(adapter);

        // The first index request is sent only after the adapter is attached, so
        // notifyDataSetChanged in the reply has a grid to update.
        getData();
    }

    /**
     * Click target for the three task views, wired up in TaskActivity_ViewBinding. Only the
     * sign-in view acts, and only when it is focusable and UserUtil reports a login. The share and
     * song cases do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskType_tv1:
                if (taskTypeTv1.isFocusable() && UserUtil.isLogin()) {
                    sign();
                }
                break;
            case R.id.taskType_tv2:
                break;
            case R.id.taskType_tv3:
                break;
        }
    }

    /**
     * 主页数据
     */
    private void getData() {
        // Posts the index request with code 2042 and no parameters, and the reply comes back
        // through handleMsg.
        UserApi.postMethod(handler, mContext, 2042, 2042, null, "http://cloud.example/api/task/indexOp", (BaseActivity) mContext);
    }

    /**
     * 签到
     */
    private void sign() {
        showProgress("");
        // Focusability is cleared before the request so that repeated taps cannot send a second
        // sign-in. The failure path in handleMsg restores it, and after a success the reload sets
        // it again through initView.
        taskTypeTv1.setFocusable(false);
        UserApi.postMethod(handler, mContext, 2043, 2043, null, "http://cloud.example/api/task/signOp", (BaseActivity) mContext);
    }
}
