/*
 * Shows the user's level screen: a fixed three-row list of level descriptions, then the user's own
 * level, avatar, remaining count, progress ring and a text block fetched from the server.
 * onInitView fills the list and starts the request through getData. The reply comes back through
 * handleMsg, which converts the response data map into a MyLevelBean and hands it to initView to
 * fill the views. The @BindView fields are filled in onCreate by ButterKnife through
 * MyVipLevelActivity_ViewBinding.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.MyLevelBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.VipBean;
import com.dorvanix.cloudmusic.ui.mine.adapter.VipAdapter;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.weight.CircleProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyVipLevelActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.totalNum_tv)
    TextView totalNumTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.web_view)
    WebView webView;

    private List<VipBean> list = new ArrayList<>();
    private VipAdapter adapter;
    private UserDataBean userDataBean;

    /**
     * Runs for messages posted to the activity's handler. 4001 only hides the progress indicator.
     * 4002 also carries a NewsResponse in msg.obj, which is read only when arg1 is 2096, the
     * request code getData sends.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 2096) {//我的等级
                    // The data object is cast to a map and converted with GsonUtil; a null result
                    // leaves the screen unchanged.
                    MyLevelBean bean = (MyLevelBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MyLevelBean.class);
                    if (bean != null) {
                        initView(bean);
                    }
                }
                break;

        }
    }

    /**
     * Fills the header from one level record; a later reply runs it again and overwrites the
     * earlier values.
     */
    private void initView(MyLevelBean bean) {
        // Only levels 1 to 3 have a badge and label; any other value keeps whatever the layout or
        // an earlier call showed.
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
        Glides.getInstance().loadCircle(mContext, bean.getAvatar(), singerIconIv, R.drawable.default_header);
        // The need count is turned into a string so NumberUtil.moneyNoZero can format it.
        countTv.setText(NumberUtil.moneyNoZero("" + bean.getNeed()));
        double total = bean.getCurr_count();
        // Fraction of curr_count left after subtracting need; for example curr_count 200 and need
        // 150 give 50 / 200 = 0.25, so the ring animates to 25.
        double progress = (total - bean.getNeed()) / total;
        // A positive fraction under one percent would truncate to 0 when scaled to an int, so it
        // is raised to 0.01; curr_count 1000 and need 995 give 0.005, shown as 1.
        if (progress > 0 && progress < 0.01) {
            progress = 0.01;
        }
        circleProgress.startAnimProgress((int) (progress * 100), 1000);

        // Fixed head with viewport and CSS rules so images and paragraphs fill the WebView width
        // with no margins; the server text is appended after it.
        String html = "<head><meta name='viewport' " +
                "content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                "<meta charset='utf-8'>" +
                "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                "<meta name='apple-touch-fullscreen' content='yes'>" +
                "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "<meta name='format-detection' content='telephone=no'>" +
                "<meta name='format-detection' content='address=no'>" +
                "<style type='text/css'>" +
                "body{margin: 0px 0;padding: 0px 0;} " +
                "img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} " +
                "p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}" +
                "</style></head>" +//head
                "";
        // Null or empty text appends nothing and leaves just the head; otherwise the text is first
        // passed through delHTMLTag.
        html += StringUtil.isNullOrEmpty(bean.getText()) ? "" : StringUtil.delHTMLTag(bean.getText());
        // With a null base URL the page has no origin for relative links; the markup is read as
        // UTF-8 HTML.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * The list is cleared before the three entries are added, so a repeated call does not show
     * them twice; the request is sent after the adapter is attached.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我的等级");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The back button hides the keyboard through hintKbTwo and then closes the screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_vip_level;
    }


    /**
     * Sends a GET with no parameters to the level endpoint; the reply is routed to this activity's
     * handler.
     */
    private void getData() {
        UserApi.getMethod(handler, mContext, 2096, 2096, null, "http://api.app-host.example//api/music_circle/musicLevel", (BaseActivity) mContext);
    }


}
