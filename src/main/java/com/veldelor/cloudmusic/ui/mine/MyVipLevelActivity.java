/*
 * Shows the user's level. onInitView fills a list with three fixed level descriptions for the
 * RecyclerView and then requests level data from the musicLevel endpoint. A successful MY_LEVEVL
 * result becomes a MyLevelBean and is handed to initView. initView sets the level icon and label,
 * loads the avatar, shows the needed amount, animates the circular progress, and renders the
 * bean's text in the WebView under a fixed HTML head. Failures only hide the progress indicator.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.control.Glides;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.MyLevelBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.VipBean;
import com.veldelor.cloudmusic.ui.mine.adapter.VipAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.weight.CircleProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的等级
 */

public class MyVipLevelActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView vipIv;
    ImageView singerIconIv;
    CircleProgressView circleProgress;
    TextView countTv;
    TextView totalNumTv;
    RecyclerView recycler;
    WebView webView;
    TextView lvTv;
    /**
     * Holds the three static entries; the adapter is given this same list.
     */
    private List<VipBean> list = new ArrayList<>();
    private VipAdapter adapter;
    private UserDataBean userDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_vip_level;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我的等级");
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
        // Cleared first so that a repeated onInitView does not leave duplicate entries.
        list.clear();
        list.add(new VipBean(R.drawable.vip_lan, "lv.1：", "一级蓝V是指通过音乐人认证后发布音乐/伴奏量达到200时获得，可以获得的奖励有免费听一首歌(待提供)XXXXXX"));
        list.add(new VipBean(R.drawable.vip_cheng, "lv.2：", "二级蓝V是指通过音乐人认证后发布音乐/伴奏量达到200时获得，可以获得的奖励有免费听一首歌(待提供)XXXXXX"));
        list.add(new VipBean(R.drawable.vip_zi, "lv.3：", "三级蓝V是指通过音乐人认证后发布音乐/伴奏量达到200时获得，可以获得的奖励有免费听一首歌(待提供)XXXXXX"));
        adapter = new VipAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    //获取等级信息
                    case HandlerCode.MY_LEVEVL:
                        // A null conversion skips initView and leaves the screen's defaults in
                        // place.
                        MyLevelBean myLevelBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MyLevelBean.class);
                        if (myLevelBean != null) {
                            initView(myLevelBean);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Levels 1 to 3 pick the matching icon and label, and any other level leaves both unchanged.
     * The avatar, count, progress and text are updated in every case.
     */
    private void initView(MyLevelBean bean) {
        switch (bean.getLevel()) {
            case 1:
                vipIv.setImageResource(R.drawable.vip_lan);
                lvTv.setText("Lv.1");
                break;
            case 2:
                vipIv.setImageResource(R.drawable.vip_cheng);
                lvTv.setText("Lv.2");
                break;
            case 3:
                vipIv.setImageResource(R.drawable.vip_zi);
                lvTv.setText("Lv.3");
                break;
        }
        //头像
        Glides.getInstance().loadCircle(mContext, bean.getAvatar(), singerIconIv,
                R.drawable.default_header);
        // The need value is turned into a string and shown through moneyNoZero.
        countTv.setText(NumberUtil.moneyNoZero(bean.getNeed() + ""));
        double d = bean.getCurr_count();
        // Progress is the share of curr_count beyond need: curr_count 200 and need 50 give (200 -
        // 50) / 200 = 0.75, drawn as 75.
        double dd = (d - bean.getNeed()) / d;
        //不足1%的进度按1%显示
        if (dd > 0 && dd < 0.01) {
            dd = 0.01;
        }
        // The ratio is scaled to a whole percent by truncation and animated with a duration
        // argument of 1000.
        circleProgress.startAnimProgress((int) (100 * dd), 1000);
        // A fixed head whose viewport blocks zooming and whose styles remove body margins and
        // stretch images and paragraphs to full width.
        String data = "<head><meta name='viewport' " +
                "content='width=device-width,initial-scale=1.0, minimum-scale=1.0," +
                " maximum-scale=1.0, user-scalable=no'/>" +
                "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                "<meta charset='utf-8'>" + "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                "<meta name='apple-touch-fullscreen' content='yes'>" +
                "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "<meta name='format-detection' content='telephone=no'>" +
                "<meta name='format-detection' content='address=no'>" +
                "<style type='text/css'>" +
                "body{margin: 0px 0;padding: 0px 0;}" +
                " img{display: block;" +
                "margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;}" +
                " p{display: block;" +
                "margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>";
        // The bean's text has its HTML tags removed by delHTMLTag before it is appended; null or
        // empty text leaves only the head.
        String str = !StringUtil.isNullOrEmpty(bean.getText()) ?
                StringUtil.delHTMLTag(bean.getText()) : "";
        // Loaded as UTF-8 HTML with a null base URL and a null history URL.
        webView.loadDataWithBaseURL(null, data + str, "text/html", "utf-8", null);

    }

    /**
     * 获取等级信息
     **/
    private void getData() {
        // MY_LEVEVL is the request code that handleMsg matches on arg1; no parameters are sent.
        UserApi.getMethod(handler, mContext, HandlerCode.MY_LEVEVL, HandlerCode.MY_LEVEVL,
                null, "https://api.example//api/music_circle/musicLevel", (BaseActivity) mContext);
    }
}
