package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.AppStart.find;
import static com.veldelor.cloudmusic.AppStart.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.home.VideoListActivity;
import com.veldelor.cloudmusic.ui.mine.MoreActivity;
import com.veldelor.cloudmusic.ui.video.VideoCommentDetailActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetail2Activity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.State;

/**
 * The video jobs, each from the program's start through the app's own screens against
 * stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoJobsTest {

    /** The video tab lists the server's videos; a category tab lists that category's. */
    @Test
    public void browseVideosByCategory() throws Exception {
        final Activity tabs = videoTab();
        assertShows(tabs, "MV", "现场", "舞蹈", "晚风 MV", "霓虹节拍 现场版", "黄河谣 不插电", "Midnight Run Dance");
        tap(tabs, "现场");
        AppStart.waitFor(() -> !seen(tabs).contains("晚风 MV"), 10000);
        assertShows(tabs, "霓虹节拍 现场版", "黄河谣 不插电");
        List<String> texts = seen(tabs);
        assertTrue(texts.toString(), !texts.contains("晚风 MV") && !texts.contains("Midnight Run Dance"));
    }

    /** A video from the list opens its page: the player set up with its file, details, recommendations. */
    @Test
    public void watchVideo() throws Exception {
        int plays = ((Number) AppStart.backend().getState().get("videos", 102).get("play_num")).intValue();
        Activity detail = openVideo(videoTab(), "霓虹节拍 现场版");
        assertShows(detail, "霓虹节拍 现场版", plays + "次播放  发布时间：2026-12-09 12:00:00", "阿杰",
                "晚风 MV", "黄河谣 不插电", "Midnight Run Dance");
        JZVideoPlayerStandard player = detail.findViewById(R.id.video_view);
        assertTrue("" + player.getCurrentUrl(), String.valueOf(player.getCurrentUrl()).endsWith(".mp4"));
        assertTrue("state " + player.currentState, player.currentState != JZVideoPlayer.CURRENT_STATE_NORMAL);
    }

    /** Logged in, like, collect and follow the uploader from the video page, then undo each. */
    @Test
    public void likeCollectFollowAndUndo() throws Exception {
        final Activity detail = openVideo(videoTab(AccountSteps.login()), "黄河谣 不插电");
        State state = AppStart.backend().getState();
        assertShows(detail, "黄河谣 不插电", "山风乐队", "关注");
        int liked = likes(detail) + 1;
        tapAndToast(detail, R.id.like_ll, "点赞成功");
        assertTrue(state.has("zan", 1, 103) && likes(detail) == state.count("zan", "103") && likes(detail) == liked);
        tapAndToast(detail, R.id.like_ll, "取消点赞成功");
        assertTrue(!state.has("zan", 1, 103) && likes(detail) == liked - 1);
        tapAndToast(detail, R.id.collect_ll, "添加喜欢成功");
        assertTrue(state.has("like", 1, 103));
        tapAndToast(detail, R.id.collect_ll, "取消喜欢成功");
        assertTrue(!state.has("like", 1, 103));
        tapAndToast(detail, R.id.focus_tv, "关注成功");
        assertShows(detail, "已关注");
        assertTrue(state.has("follow", 1, 4));
        tapAndToast(detail, R.id.focus_tv, "取消关注成功");
        assertShows(detail, "关注");
        assertTrue(!state.has("follow", 1, 4));
        AppStart.letRepliesArrive(500); // the unfollow's "refresh" reloads every open video page, an earlier test's too
    }

    /** Logged in, comment on a video from its 评论 tab, then open a comment and reply to it. */
    @Test
    public void commentAndReply() throws Exception {
        String comment = "画面很棒 " + System.nanoTime();
        String reply = "同意 " + System.nanoTime();
        Activity detail = openVideo(videoTab(AccountSteps.login()), "晚风 MV");
        tap(detail, "评论");
        assertShows(detail, "MV 拍得真美");
        ((EditText) detail.findViewById(R.id.pl_ed)).setText(comment);
        tapAndToast(detail, R.id.send_tv, "评论成功");
        assertShows(detail, comment, "MV 拍得真美");
        tap(detail, comment);
        Activity replies = AppStart.follow(detail);
        assertTrue("" + replies, replies instanceof VideoCommentDetailActivity);
        assertShows(replies, "全部回复", comment, "小明");
        ((EditText) replies.findViewById(R.id.pl_ed)).setText(reply);
        tapAndToast(replies, R.id.send_tv, "评论成功");
        assertShows(replies, comment, reply);
    }

    /** Logged in, share a video to WeChat: the share stand-in can't share, so nothing is forwarded and 分享失败啦 shows. */
    @Test
    public void shareVideo() throws Exception {
        Activity detail = openVideo(videoTab(AccountSteps.login()), "晚风 MV");
        assertShows(detail, "晚风 MV", "详情");
        Map<String, Object> video = AppStart.backend().getState().get("videos", 101);
        Object shares = video.get("share_num");
        detail.findViewById(R.id.more_iv).performClick();
        assertShows(detail, "微信", "朋友圈", "QQ", "QQ空间", "取消");
        ShadowToast.reset();
        tap(detail, "微信");
        AppStart.passTime(1000);
        assertTrue("share pop closed: " + seen(detail), !seen(detail).contains("朋友圈"));
        assertEquals(shares, video.get("share_num"));
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A user whose flag allows it opens 更多 > 影视广场, picks a tab, watches a video, then another, then the
     * first recommendation, each playing under its own title.
     */
    @Test
    public void filmPlaza() throws Exception {
        Map<String, Object> user = AppStart.backend().getState().get("users", 1);
        user.put("is_jia", 1);
        try {
            Activity plaza = openFilmPlaza(AccountSteps.login());
            assertShows(plaza, "影视广场", "电视剧", "电影", "动画片", "电视台", "戏曲", "评书小说", "电台");
            tap(plaza, "动画片");
            assertShows(plaza, "霓虹节拍 现场版", "黄河谣 不插电");
            tap(plaza, "黄河谣 不插电");
            Activity watch = AppStart.follow(plaza);
            assertTrue("" + watch, watch instanceof VideoDetail2Activity);
            assertShows(watch, "黄河谣 不插电", "晚风 MV", "霓虹节拍 现场版", "Midnight Run Dance", "黄河谣", "古筝·渔舟唱晚");
            JZVideoPlayerStandard player = watch.findViewById(R.id.video_view);
            assertTrue("" + player.getCurrentUrl(), String.valueOf(player.getCurrentUrl()).endsWith("/103.mp4"));
            tap(watch, "Midnight Run Dance");
            assertTrue("" + player.getCurrentUrl(), String.valueOf(player.getCurrentUrl()).endsWith("/104.mp4"));
            AppStart.letRepliesArrive(1000);
            tap(watch, "晚风 MV");
            AppStart.letRepliesArrive(1000);
            assertTrue("" + player.getCurrentUrl(), String.valueOf(player.getCurrentUrl()).endsWith("/101.mp4"));
            assertEquals("晚风 MV", ((TextView) watch.findViewById(R.id.tit_tv)).getText().toString());
        } finally {
            user.put("is_jia", 0);
        }
    }

    /** Mine tab > 更多 > the film plaza entry (shown once the server's user flag allows it). */
    static Activity openFilmPlaza(Activity tabs) throws Exception {
        tabs.findViewById(R.id.ll_five).performClick();
        assertShows(tabs, "更多");
        tap(tabs, "更多");
        final Activity more = AppStart.follow(tabs);
        assertTrue("" + more, more instanceof MoreActivity);
        assertTrue("film plaza entry shown", AppStart.waitFor(() -> more.findViewById(R.id.ll7).getVisibility() == View.VISIBLE, 10000));
        more.findViewById(R.id.ll7).performClick();
        Activity plaza = AppStart.follow(more);
        assertTrue("" + plaza, plaza instanceof VideoListActivity);
        return plaza;
    }

    private static int likes(Activity detail) {
        return Integer.parseInt(((TextView) detail.findViewById(R.id.zanNum_tv)).getText().toString());
    }

    /** Taps the view and waits for the toast the answer brings. */
    static void tapAndToast(Activity activity, int id, final String toast) throws Exception {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        boolean shown = AppStart.waitFor(() -> ShadowToast.showedToast(toast), 10000);
        assertTrue("toast " + toast + ", got " + ShadowToast.getTextOfLatestToast(), shown);
    }

    /** Taps a video in the list on screen and returns the detail screen it opens. */
    static Activity openVideo(Activity from, String name) throws Exception {
        assertShows(from, name);
        tap(from, name);
        Activity detail = AppStart.follow(from);
        assertTrue("" + detail, detail instanceof VideoDetailActivity);
        assertShows(detail, name, "详情", "评论");
        return detail;
    }

    private Activity videoTab() throws Exception {
        return videoTab(AppStart.startToTabs());
    }

    static Activity videoTab(Activity tabs) throws Exception {
        assertTrue("reached " + tabs, tabs instanceof TabsActivity);
        tabs.findViewById(R.id.ll_two).performClick();
        assertShows(tabs, "推荐", "精选");
        return tabs;
    }

    static void assertShows(final Activity activity, final String... texts) throws Exception {
        boolean shown = AppStart.waitFor(() -> {
            List<String> now = seen(activity);
            for (String t : texts) {
                if (!now.contains(t)) {
                    return false;
                }
            }
            return true;
        }, 10000);
        assertTrue(String.join(", ", texts) + " in " + seen(activity), shown);
    }

    /** Taps the visible view showing this text, or its nearest clickable parent. */
    static void tap(final Activity activity, final String text) throws Exception {
        AppStart.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null, 10000);
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + seen(activity), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(activity);
    }

    /** Lets time pass and draws the window once, so scrolls and page changes under way complete. */
    static void settle(Activity activity) {
        AppStart.passTime(1000);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ShadowLooper.idleMainLooper();
    }

    /** The list row (the child of its RecyclerView) that shows this text on screen. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + seen(activity), view != null);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Drags the refresh layout down by a finger, as a user pulls a list to refresh it. */
    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 600, 0));
    }

    /** The page of the pager that is on screen. */
    static View shownPage(Activity activity, int pagerId) {
        ViewGroup pager = activity.findViewById(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getGlobalVisibleRect(new Rect())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
