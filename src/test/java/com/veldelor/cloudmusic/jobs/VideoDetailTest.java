package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.VideoJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.openVideo;
import static com.veldelor.cloudmusic.AppStart.seen;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.videoTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The rules of the video page (VideoDetailActivity, VideoDetailFragment) and its share pop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoDetailTest {

    /** Logged out, like, collect and follow each send the user to the login screen instead. */
    @Test
    public void likeCollectFollowNeedLogin() throws Exception {
        Activity detail = openVideo(videoTab(AppStart.startToTabs()), "晚风 MV");
        for (int id : new int[] {R.id.like_ll, R.id.collect_ll, R.id.focus_tv}) {
            detail.findViewById(id).performClick();
            AppStart.passTime(1000);
            assertStartsLogin(detail);
        }
        assertShows(detail, "关注");
    }

    /** Opening a video counts a play on the server only for a logged-in user. */
    @Test
    public void playCountedOnlyWhenLoggedIn() throws Exception {
        final Map<String, Object> video = AppStart.backend().getState().get("videos", 102);
        final int before = ((Number) video.get("play_num")).intValue();
        Activity tabs = AppStart.startToTabs();
        Activity detail = openVideo(videoTab(tabs), "霓虹节拍 现场版");
        assertEquals(before, ((Number) video.get("play_num")).intValue());
        detail.finish();
        openVideo(videoTab(AccountSteps.login(tabs, AccountSteps.DEMO_MOBILE, AccountSteps.DEMO_PASSWORD)), "霓虹节拍 现场版");
        assertTrue("play counted", AppStart.waitFor(() -> ((Number) video.get("play_num")).intValue() == before + 1, 10000));
    }

    /** A recommended video opens its own page. */
    @Test
    public void recommendationOpensItsPage() throws Exception {
        Activity detail = openVideo(videoTab(AppStart.startToTabs()), "晚风 MV");
        assertShows(detail, "Midnight Run Dance");
        tap(detail, "Midnight Run Dance");
        Activity next = AppStart.follow(detail);
        assertTrue("" + next, next instanceof VideoDetailActivity);
        int plays = ((Number) AppStart.backend().getState().get("videos", 104).get("play_num")).intValue();
        assertShows(next, "Midnight Run Dance", plays + "次播放  发布时间：2026-12-14 12:00:00", "晚风 MV");
    }

    /** Logged out, sharing to WeChat sends the user to the login screen and keeps the share pop open. */
    @Test
    public void shareNeedsLogin() throws Exception {
        Activity detail = openVideo(videoTab(AppStart.startToTabs()), "晚风 MV");
        detail.findViewById(R.id.more_iv).performClick();
        assertShows(detail, "微信", "朋友圈");
        tap(detail, "微信");
        assertStartsLogin(detail);
        assertTrue(seen(detail).toString(), seen(detail).contains("朋友圈"));
    }

    /** Back while the video plays fullscreen on the 评论 tab leaves fullscreen and keeps the page open. */
    @Test
    public void backLeavesFullscreenOnCommentsTab() throws Exception {
        Activity detail = openVideo(videoTab(AppStart.startToTabs()), "晚风 MV");
        tap(detail, "评论");
        assertShows(detail, "MV 拍得真美");
        ((JZVideoPlayerStandard) detail.findViewById(R.id.video_view)).startWindowFullscreen();
        assertTrue(JZVideoPlayerManager.getSecondFloor() != null);
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0; // the player ignores back for 300 ms (wall clock) after entering fullscreen
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue("still fullscreen", JZVideoPlayerManager.getSecondFloor() == null);
        assertFalse(detail.isFinishing());
    }

    private static void assertStartsLogin(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("" + next, next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName()));
    }
}
