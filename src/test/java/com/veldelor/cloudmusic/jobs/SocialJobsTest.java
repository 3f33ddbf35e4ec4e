package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.CircleJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.CircleJobsTest.inRow;
import static com.veldelor.cloudmusic.jobs.CircleJobsTest.tapAndToast;
import static com.veldelor.cloudmusic.jobs.CircleJobsTest.tapInRow;
import static com.veldelor.cloudmusic.jobs.CircleJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.MusicRankActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.SingerRankActivity;
import com.veldelor.cloudmusic.ui.social.adapter.RecommedLoginAdapter;
import com.veldelor.cloudmusic.ui.social.bean.SocialImageBean;
import com.veldelor.cloudmusic.ui.social.bean.SocialUserBean;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.State;

/** The gift and vote jobs, each from the program's start through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h8000dp")
public class SocialJobsTest {

    /** A video's 礼物 lists the gifts and the balance; 麦克风 > 确定 sends it and takes its price. */
    @Test
    public void sendAGiftToAVideo() throws Exception {
        Map<String, Object> me = AppStart.backend().getState().get("users", 5);
        me.put("music_money", 200);
        Activity video = video(CircleJobsTest.USER5, "霓虹节拍 现场版");
        AccountSteps.tap(video, R.id.liwu_ll);
        assertShows(video, "鲜花", "麦克风", "火箭", "200");
        tapInRow(video, "麦克风", R.id.ll);
        tapAndToast(video, video.findViewById(R.id.sure_tv), "礼物已送出");
        assertEquals(190, State.d(me, "music_money"), 0);
    }

    /** 舞曲榜 > a song's 礼物 > 麦克风 > 确定: the gift goes to that song. */
    @Test
    public void sendAGiftToAChartSong() throws Exception {
        String mobile = AccountSteps.newUser("music_money", 200);
        Activity chart = danceChart(mobile);
        tapInRow(chart, "Midnight Run", R.id.liwu_ll);
        assertShows(chart, "鲜花", "麦克风", "火箭", "200");
        tapInRow(chart, "麦克风", R.id.ll);
        tapAndToast(chart, chart.findViewById(R.id.sure_tv), "礼物已送出");
        int uid = State.i(AccountSteps.user(mobile), "id");
        assertEquals(1, AppStart.backend().getState().where("gifts_given", "uid", uid, "topic_id", 4, "gift_id", 2).size());
    }

    /** A video's share sheet > 排行: the gift ranking lists the givers by what they gave. */
    @Test
    public void seeTheGiftRankingOfAVideo() throws Exception {
        State st = AppStart.backend().getState();
        st.insert("gifts_given", State.obj("uid", 2, "to_uid", 4, "topic_id", 103, "gift_id", 2, "num", 1, "total", 10));
        st.insert("gifts_given", State.obj("uid", 3, "to_uid", 4, "topic_id", 103, "gift_id", 3, "num", 1, "total", 100));
        Activity video = video(AccountSteps.DEMO_MOBILE, "黄河谣 不插电");
        AppStart.letRepliesArrive(1000);
        AccountSteps.tap(video, R.id.more_iv);
        AccountSteps.tap(video, R.id.paihang_ll);
        Activity rank = AppStart.follow(video);
        assertTrue("" + rank, rank instanceof SingerRankActivity);
        assertShows(rank, "周榜", "阿杰", "助力值：100", "林晚", "助力值：10");
    }

    /** 舞曲榜 > a song's 投票: the vote is counted. */
    @Test
    public void voteForASong() throws Exception {
        Activity chart = danceChart("13800000004");
        tapAndToast(chart, inRow(chart, "派对开始", R.id.toupiao_ll), "投票成功");
        assertEquals(1, AppStart.backend().getState().where("votes", "uid", 4, "topic_id", 10).size());
    }

    // ---- rules and error paths, per screen ----

    /** Gift sheet: 确定 with no gift chosen asks for one; a gift dearer than the balance is refused by the server. */
    @Test
    public void giftNeedsAChoiceAndEnoughCoins() throws Exception {
        Map<String, Object> me = AppStart.backend().getState().get("users", 2);
        me.put("music_money", 5);
        Activity video = video("13800000002", "黄河谣 不插电");
        AccountSteps.tap(video, R.id.liwu_ll);
        assertShows(video, "鲜花", "麦克风", "火箭", "5");
        tapAndToast(video, video.findViewById(R.id.sure_tv), "请选择礼物");
        tapInRow(video, "麦克风", R.id.ll);
        tapAndToast(video, video.findViewById(R.id.sure_tv), "音乐币余额不足");
        assertEquals(5, State.d(me, "music_money"), 0);
    }

    /** Video page, logged out: 礼物 sends the user to the login screen. */
    @Test
    public void loggedOutGiftAsksForLogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        AccountSteps.tap(tabs, R.id.ll_two);
        assertShows(tabs, "晚风 MV");
        tapText(tabs, "晚风 MV");
        Activity video = AppStart.follow(tabs);
        assertShows(video, "晚风 MV");
        AccountSteps.tap(video, R.id.liwu_ll);
        assertTrue(AppStart.follow(video) instanceof LoginActivity);
    }

    /** Chart: one vote per song per day; the second is refused. */
    @Test
    public void voteOncePerDay() throws Exception {
        Activity chart = danceChart("13800000003");
        tapAndToast(chart, inRow(chart, "Midnight Run", R.id.toupiao_ll), "投票成功");
        tapAndToast(chart, inRow(chart, "Midnight Run", R.id.toupiao_ll), "今天已经投过票了");
        assertEquals(1, AppStart.backend().getState().where("votes", "uid", 3, "topic_id", 4).size());
    }

    /** A recommended user's pictures show as squares, three across the screen. */
    @Test
    public void recommendedUserPicturesShowAsSquares() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        SocialImageBean picture = new SocialImageBean();
        picture.setImage("http://music.example/uploads/1.png");
        SocialUserBean user = new SocialUserBean();
        user.setHomesickId("新朋友");
        user.setList(new ArrayList<>(Collections.singletonList(picture)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new RecommedLoginAdapter(host, new ArrayList<>(Collections.singletonList(user))));
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView strip = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recly_view);
        View cell = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image);
        int side = (ScreenUtil.getScreenWidth(host) - ScreenUtil.dp2px(host, 4)) / 3;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
    }

    /** Starts the app, logs in with this mobile and opens the video of this name from the video tab. */
    static Activity video(String mobile, String name) throws Exception {
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_two);
        assertShows(tabs, name);
        tapText(tabs, name);
        Activity video = AppStart.follow(tabs);
        assertTrue("" + video, video instanceof VideoDetailActivity);
        assertShows(video, name);
        return video;
    }

    /** Starts the app, logs in with this mobile and opens 舞曲榜 from the home page. */
    static Activity danceChart(String mobile) throws Exception {
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_one);
        assertShows(tabs, "舞曲榜");
        tapText(tabs, "舞曲榜");
        Activity chart = AppStart.follow(tabs);
        assertTrue("" + chart, chart instanceof MusicRankActivity);
        assertShows(chart, "派对开始", "Midnight Run");
        return chart;
    }
}
