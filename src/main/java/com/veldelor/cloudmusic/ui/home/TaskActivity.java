/*
 * Shows the task hall. It requests a task summary from the server, turns the reply into a
 * TaskTopBean, and fills the reward labels, completion states, monthly listening ring and sign-in
 * streak grid from it. Requests go through UserApi with the activity's handler. Replies return to
 * handleMsg, where msg.what says success or failure and msg.arg1 says which request it was. The
 * sign-in label's focusable flag works as a guard: it is cleared while a sign-in is pending or
 * once the user has signed in, and onViewClicked signs in only while it is set.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.TaskInnerBean;
import com.veldelor.cloudmusic.model.find.TaskTopBean;
import com.veldelor.cloudmusic.ui.home.adapter.TaskAdapter;
import com.veldelor.cloudmusic.ui.mine.MingxiActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.CircleProgressView;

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
    /**
     * Cell codes for the streak grid, handed to TaskAdapter once in onInitView. initView clears
     * and refills this same list object and then calls notifyDataSetChanged, so the list is never
     * reassigned.
     */
    private List<String> list = new ArrayList<>();
    private TaskAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_task;
    }

    /**
     * Runs for every reply from UserApi. Both outer branches hide the progress indicator first, so
     * a spinner started by sign() is dismissed on success and on failure alike.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.SIGN://签到
                        try {
                            showMessage(((NewsResponse) msg.obj).getMsg());
                            // The sign-in failed, so the label is made clickable again. sign()
                            // cleared this flag before sending the request, and without this line
                            // the user could not retry until the page reloaded. The try block
                            // covers the cast of msg.obj to NewsResponse.
                            taskTypeTv1.setFocusable(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_TASK:
                        //首页信息
                        TaskTopBean topBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), TaskTopBean.class);
                        if (topBean != null)
                            initView(topBean);
                        break;
                    case HandlerCode.SIGN://签到
                        showMessage(newsResponse.getMsg());
                        // Reloads the summary so the sign-in label, streak grid and coin balance
                        // show the new state. The "info" event is posted on mRxManager for
                        // subscribers outside this screen.
                        getData();
                        mRxManager.post("info", "cg");
                        break;
                }
                break;
        }
    }

    /**
     * Fills every task view from one summary and rebuilds the streak grid. It is called again
     * after each successful sign-in, so each branch sets text, selected and focusable explicitly
     * rather than relying on earlier values.
     */
    private void initView(TaskTopBean topBean) {
        if (!StringUtil.isNullOrEmpty(topBean.getMusic_money() + "")) {
            //当前音乐币
            moneyTv.setText(NumberUtil.moneyNoZero(topBean.getMusic_money() + ""));
        }else{
            //当前音乐币
            moneyTv.setText("0");
        }
        // The listening task counts as done once songs reaches day_song's num. Focusable is false
        // in both branches because only the sign-in label is driven by that flag.
        if (StringUtil.isNullOrEmpty(topBean.getSongs() + "") || topBean.getSongs() < topBean.getDay_song().getNum()) {
            taskTypeTv3.setText("未完成");
            taskTypeTv3.setSelected(false);
            taskTypeTv3.setFocusable(false);
        } else {
            taskTypeTv3.setText("已完成");
            taskTypeTv3.setSelected(true);
            taskTypeTv3.setFocusable(false);
        }
        TaskInnerBean dateTask_sign = topBean.getDay_sign();//每日任务-签到
        TaskInnerBean dateTask_share = topBean.getDay_share();//每日任务-分享
        TaskInnerBean dateTask_song = topBean.getDay_song();//每日任务-听歌
        TaskInnerBean INOITask_sign = topBean.getSign_count();//无忧任务-签到
        TaskInnerBean INOITask_song = topBean.getSongs_count();//无忧任务-听歌
        // Daily task rewards are shown in parentheses, while the two streak tasks below also get a
        // descriptive label built from their num targets.
        numTv1.setText("(" + dateTask_sign.getReward() + ")");
        numTv2.setText("(" + dateTask_share.getReward() + ")");
        numTv3.setText("(" + dateTask_song.getReward() + ")");
        songNumTv.setText("每日听" + dateTask_song.getNum() + "首不同歌曲");
        numTv4.setText("(奖励" + INOITask_sign.getReward() + "音乐币)");
        signNumTv.setText("连续" + INOITask_sign.getNum() + "天签到");
        numTv5.setText("(奖励" + INOITask_song.getReward() + "音乐币)");
        totalNumTv.setText("听歌曲/伴奏" + INOITask_song.getNum() + "首");
        // Selected drives the done look. Focusable is left true only when the task is not yet
        // done, which is what onViewClicked checks before signing in.
        if (topBean.isSign()) {
            taskTypeTv1.setText("已完成");
            taskTypeTv1.setSelected(true);
            taskTypeTv1.setFocusable(false);
        } else {
            taskTypeTv1.setText("未完成");
            taskTypeTv1.setSelected(false);
            taskTypeTv1.setFocusable(true);
        }
        if (topBean.isIs_share()) {
            taskTypeTv2.setText("已完成");
            taskTypeTv2.setSelected(true);
            taskTypeTv2.setFocusable(false);
        } else {
            taskTypeTv2.setText("未完成");
            taskTypeTv2.setSelected(false);
            taskTypeTv2.setFocusable(true);
        }

        if (!StringUtil.isNullOrEmpty(topBean.getSongs_month() + "")) {
            countTv.setText(NumberUtil.moneyNoZero(topBean.getSongs_month()+""));
            double total = topBean.getSongs_count().getNum();
            double need = topBean.getSongs_month();
            // Example: a target of 500 with songs_month 3 gives 0.006. Multiplied by 100 that is
            // 0.6, which the int cast would drop to 0, so the check below raises it to 0.01, and
            // the ring animates to 1 over 1000 ms.
            double ratio = need / total;
            Log.d("AA", total + "====total");
            Log.d("AA", need + "====need");
            Log.d("AA", ratio + "====a");
            // keep a small non-zero progress visible
            if (ratio > 0 && ratio < 0.01)
               ratio=0.01;
            circleProgress.startAnimProgress((int) (ratio * 100), 1000);
        } else {
            circleProgress.startAnimProgress(0, 1000);
        }
        //设置签到数量
        if (!StringUtil.isNullOrEmpty(topBean.getSign_count() +"")){
            // count is the length of the streak target, and it sets the number of grid cells in
            // each branch that fills the list.
            int count=topBean.getSign_count().getNum();
            list.clear();
            if (!StringUtil.isNullOrEmpty(topBean.getSeries_sign()+"")){
                // Example with count 7: a series_sign of 7 gives seven "2" cells, and a
                // series_sign of 0 gives six "3" cells followed by one "4".
                if (topBean.getSeries_sign() ==count){
                    //全部显示已签到的
                    for (int i = 0; i < count; i++) {
                        list.add("2");
                    }
                }else if (topBean.getSeries_sign() ==0){
                    for (int i = 0; i < count-1; i++) {
                        list.add("3");
                    }
                    list.add("4");
                }else if (topBean.getSeries_sign() < count){
                    for (int i = 0; i < topBean.getSeries_sign(); i++) {
                        list.add("2");
                    }
                    for (int i =topBean.getSeries_sign() ; i < count-1; i++) {
                        list.add("3");
                    }
                    list.add("4");
                }
            }else {
                // Fallback when series_sign has no value: one "2", then count minus 2 "3" cells,
                // then a "4", for count cells in total when count is at least 2.
                list.clear();
                list.add("2");
                for (int i = 1; i <count-1; i++) {
                    list.add("3");
                }
                list.add("4");
            }
        }
        // Called even when no branch above filled the list, so an emptied list also clears the
        // grid.
        adapter.notifyDataSetChanged();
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
        // The right slot shows text instead of an icon, so its size is switched to wrap content to
        // fit the label.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Opens MingxiActivity with type 0 passed in the parameter map.
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                UiManager.switcher(mContext, map, MingxiActivity.class);
            }
        });
        adapter = new TaskAdapter(mContext, list);
        // Seven columns per row, so a seven-cell streak fills exactly one row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 7));
        recycler.setAdapter(adapter);
        // The first load happens here, after the adapter is attached, so the grid is ready when
        // the reply calls notifyDataSetChanged.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the sign-in label does anything. The other two bound labels reach this method but match
     * no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskType_tv1://签到
                if (taskTypeTv1.isFocusable() && UserUtil.isLogin()) {
                    sign();
                }
                break;
        }
    }

    //首页接口
    private void getData() {
        // The reply comes back through handler to handleMsg, where arg1 GET_TASK sends it to
        // initView.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_TASK, HandlerCode.GET_TASK, null, "http://music.example/api/task/indexOp", (BaseActivity) mContext);
    }

    //签到
    private void sign() {
        showProgress("");
        // Cleared before the request so a second click cannot send a duplicate sign-in. A failure
        // sets it again in handleMsg, and a success reloads the page state.
        taskTypeTv1.setFocusable(false);
        UserApi.postMethod(handler, mContext, HandlerCode.SIGN, HandlerCode.SIGN, null, "http://music.example/api/task/signOp", (BaseActivity) mContext);
    }
}
