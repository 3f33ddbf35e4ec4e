package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.AppStart.find;
import static com.veldelor.cloudmusic.AppStart.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.JuBaoActivity;
import com.veldelor.cloudmusic.ui.home.MusicCommentActivity;
import com.veldelor.cloudmusic.ui.home.MyNewActivity;
import com.veldelor.cloudmusic.ui.home.NewsDetailActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.music_circle.AddMusicCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import server.State;

/** The music circle jobs, each from the program's start through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h8000dp")
public class CircleJobsTest {

    static final String USER5 = "13800000005";
    static final String POST1 = "今天发新歌《晚风》，欢迎来听！@阿杰";
    static final String POST2 = "周末派对歌单已更新";
    static final String POST3 = "循环《黄河谣》一整天@山风乐队";

    /** 全部 lists every post; 同城 those of the user's city (北京); 我的 the user's own. */
    @Test
    public void browseTheCircle() throws Exception {
        Activity tabs = circle(USER5);
        assertShows(tabs, POST3, POST2, POST1);
        tapText(tabs, "同城");
        assertShows(tabs, POST3, POST1);
        assertFalse(seen(tabs).toString(), seen(tabs).contains(POST2));
        tapText(tabs, "我的");
        assertShows(tabs, POST3);
        assertFalse(seen(tabs).toString(), seen(tabs).contains(POST1) || seen(tabs).contains(POST2));
    }

    /**
     * A member taps + > two photos picked > 你在哪 > 上海 in the city list > @朋友 > two people
     * they follow > text > 发布: the post is listed with its mentions, in 上海 (not in the 北京
     * user's 同城), with both photos.
     */
    @Test
    public void publishAPost() throws Exception {
        AppStart.backend().getState().get("users", 5).put("is_member", 1);
        Activity tabs = circle(USER5);
        Activity add = openAdd(tabs);
        assertTrue("" + add, add instanceof AddMusicCircleActivity);

        AccountSteps.gallery(2);
        RecyclerView images = add.findViewById(R.id.image_recycler_view);
        settle(add);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image_add).performClick();
        Activity picker = started(add);
        tapCell(picker, 0);
        tapCell(picker, 1);
        tapText(picker, "完成(2/6)");
        returnTo(add, picker);

        AccountSteps.tap(add, R.id.city_ll);
        Activity city = started(add);
        tapText(city, "上海");
        returnTo(add, city);
        assertShows(add, "上海");

        RecyclerView mentions = add.findViewById(R.id.mention_recycler_view);
        settle(add);
        mentions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl).performClick();
        Activity people = started(add);
        assertShows(people, "林晚", "阿杰");
        tapInRow(people, "林晚", R.id.ll);
        tapInRow(people, "阿杰", R.id.ll);
        tapText(people, "确定");
        returnTo(add, people);
        assertShows(add, "林晚", "阿杰", "@朋友");

        String text = "新年音乐会见 " + System.nanoTime();
        AccountSteps.type(add, R.id.content_ed, text);
        AccountSteps.tap(add, R.id.push_tv);
        assertTrue("published", AppStart.waitFor(add::isFinishing, 10000));
        assertShows(tabs, text + "@林晚@阿杰", POST3);
        tapText(tabs, "同城");
        assertShows(tabs, POST3);
        assertFalse(seen(tabs).contains(text + "@林晚@阿杰"));
        Map<String, Object> post = AppStart.backend().getState().where("posts", "content", text).get(0);
        assertEquals("上海", post.get("location"));
        assertEquals(2, post.get("img").toString().split("\\|").length);
    }

    /** 评论 on a post opens its comments; a comment sent shows there beside the earlier one. */
    @Test
    public void commentOnAPost() throws Exception {
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST1);
        tapInRow(tabs, POST1, R.id.pl_ll);
        Activity comments = AppStart.follow(tabs);
        assertTrue("" + comments, comments instanceof MusicCommentActivity);
        assertShows(comments, "支持！");
        String text = "期待新专辑 " + System.nanoTime();
        AccountSteps.type(comments, R.id.pl_ed, text);
        tapAndToast(comments, comments.findViewById(R.id.send_tv), "评论成功");
        assertShows(comments, text, "支持！");
    }

    /** 表情 under a post's comments opens the emoji grid; a tapped emoji goes into the comment box. */
    @Test
    public void pickAnEmojiForAComment() throws Exception {
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST1);
        tapInRow(tabs, POST1, R.id.pl_ll);
        Activity comments = AppStart.follow(tabs);
        AccountSteps.tap(comments, R.id.biaoqing_iv);
        GridView grid = comments.findViewById(R.id.emoji_grid);
        assertEquals(107, grid.getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("f000", AccountSteps.text(comments, R.id.pl_ed));
    }

    /** 分享 on a post opens the share sheet; 微信 is handed to the share stand-in, which can't share. */
    @Test
    public void shareAPost() throws Exception {
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST1);
        tapInRow(tabs, POST1, R.id.share_ll);
        View sheet = tabs.findViewById(R.id.wx_ll);
        assertNotNull("share sheet shown", sheet);
        AppStart.letRepliesArrive(1500);
        ShadowToast.reset();
        sheet.performClick();
        settle(tabs);
        assertTrue("sheet closed", tabs.findViewById(R.id.wx_ll) == null);
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((Number) AppStart.backend().getState().get("posts", 1).get("share_num")).intValue());
    }

    /** ⋯ on my own post > 删除: the post leaves the list (and the server). */
    @Test
    public void deleteMyPost() throws Exception {
        String mine = "这条动态要删除 " + System.nanoTime();
        AppStart.backend().getState().insert("posts", State.obj("uid", 1, "content", mine, "img", "",
                "alt", new ArrayList<>(), "location", "北京", "share_num", 0));
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, mine, POST1);
        tapInRow(tabs, mine, R.id.more_iv);
        tapAndToast(tabs, tabs.findViewById(R.id.del_ll), "删除成功");
        assertTrue(AppStart.waitFor(() -> !seen(tabs).contains(mine), 10000));
        assertShows(tabs, POST1);
        assertTrue(AppStart.backend().getState().where("posts", "content", mine).isEmpty());
    }

    /** ⋯ on someone else's post > 举报 > a reason and details > 提交: the report screen closes with 已举报. */
    @Test
    public void reportAPost() throws Exception {
        Activity report = openReport();
        AccountSteps.type(report, R.id.cause_ed, "广告");
        AccountSteps.type(report, R.id.content_ed, "动态里有广告链接");
        tapAndToast(report, report.findViewById(R.id.sure_tv), "已举报");
        assertTrue(report.isFinishing());
    }

    /** A post whose text holds a bracketed word with a target that is no user id: tapping it leaves the circle as it is. */
    @Test
    public void aLinkInAPostThatIsNoUserOpensNothing() throws Exception {
        String text = "听[新歌](好听) " + System.nanoTime();
        AppStart.backend().getState().insert("posts", State.obj("uid", 2, "content", text, "img", "",
                "alt", new ArrayList<>(), "location", "北京", "share_num", 0));
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        String shown = text.replace("[新歌](好听)", "新歌");
        assertShows(tabs, shown);
        TextView post = (TextView) find(tabs.getWindow().getDecorView(), shown);
        ((Spanned) post.getText()).getSpans(0, post.length(), ClickableSpan.class)[0].onClick(post);
        settle(tabs);
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
    }

    /** A post's avatar opens its author's page; the 动态 tab lists the author's posts. */
    @Test
    public void seeAUsersPosts() throws Exception {
        String other = "排练中，新歌快来了 " + System.nanoTime();
        AppStart.backend().getState().insert("posts", State.obj("uid", 2, "content", other, "img", "",
                "alt", new ArrayList<>(), "location", "北京", "share_num", 0, "create_time", "2026-12-01 10:00:00"));
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST1);
        tapInRow(tabs, POST1, R.id.singerIcon_iv);
        Activity page = AppStart.follow(tabs);
        assertTrue("" + page, page instanceof SingerDetailActivity);
        assertShows(page, "动态");
        AppStart.letRepliesArrive(1500);
        tapText(page, "动态");
        assertShows(page, POST1, other);
        assertFalse(seen(page).contains(POST2));
    }

    /**
     * 我的 > 更多 > 消息: an official message opens with its text and is marked read; 系统 lists the system ones,
     * and one opened there is marked read too: it is still listed, as read, the next time.
     */
    @Test
    public void readMessages() throws Exception {
        Activity tabs = AccountSteps.login();
        AccountSteps.tap(tabs, R.id.ll_five);
        tapText(tabs, "更多");
        Activity more = AppStart.follow(tabs);
        AccountSteps.tap(more, R.id.ll5);
        Activity news = AppStart.follow(more);
        assertTrue("" + news, news instanceof MyNewActivity);
        assertShows(news, "欢迎来到云音乐");
        tapText(news, "欢迎来到云音乐");
        Activity detail = AppStart.follow(news);
        assertTrue("" + detail, detail instanceof NewsDetailActivity);
        assertShows(detail, "欢迎来到云音乐", "发现好音乐，从这里开始。");
        assertTrue(AppStart.waitFor(() -> AppStart.backend().getState().has("read", 1, 1), 10000));
        tapText(news, "系统");
        assertShows(news, "系统维护通知", "你的订单已发货");
        tapText(news, "系统维护通知");
        assertTrue(AppStart.follow(news) instanceof NewsDetailActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.backend().getState().has("read", 1, 2), 10000));
        AccountSteps.tap(more, R.id.ll5);
        Activity again = AppStart.follow(more);
        tapText(again, "系统");
        assertShows(again, "系统维护通知", "你的订单已发货");
        assertEquals(View.GONE, inRow(again, "系统维护通知", R.id.num_tv).getVisibility());
    }

    // ---- rules and error paths, per screen ----

    /** Circle tab: + for a user who isn't a member stops at the membership prompt. */
    @Test
    public void publishingNeedsMembership() throws Exception {
        AppStart.backend().getState().get("users", 3).put("is_member", 0);
        final Activity tabs = circle("13800000003");
        ShadowToast.reset();
        assertTrue(AppStart.waitFor(() -> {
            AccountSteps.tap(tabs, R.id.add_iv);
            return "请开通会员后发布动态".equals(ShadowToast.getTextOfLatestToast());
        }, 10000));
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
    }

    /** Circle tab, logged out: the posts are listed; + and 关注 send the user to the login screen. */
    @Test
    public void loggedOutCircleAsksForLogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        AccountSteps.tap(tabs, R.id.ll_four);
        assertShows(tabs, POST1, POST2);
        AccountSteps.tap(tabs, R.id.add_iv);
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
        tapInRow(tabs, POST2, R.id.focus_tv);
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
    }

    /** Publish screen: empty text is refused before anything is sent; over 500 characters the counter stops at 500/500. */
    @Test
    public void publishChecksTheText() throws Exception {
        AppStart.backend().getState().get("users", 5).put("is_member", 1);
        Activity add = openAdd(circle(USER5));
        int before = AppStart.backend().getState().all("posts").size();
        tapAndToast(add, add.findViewById(R.id.push_tv), "内容不能为空");
        assertFalse(add.isFinishing());
        assertEquals(before, AppStart.backend().getState().all("posts").size());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            text.append('a');
        }
        ShadowToast.reset();
        AccountSteps.type(add, R.id.content_ed, text.toString());
        settle(add);
        assertEquals("输入的内容不能多于500字", ShadowToast.getTextOfLatestToast());
        assertShows(add, "500/500");
    }

    /** Comments: an empty comment is refused with a prompt. */
    @Test
    public void commentMustNotBeEmpty() throws Exception {
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST2);
        tapInRow(tabs, POST2, R.id.pl_ll);
        Activity comments = AppStart.follow(tabs);
        tapAndToast(comments, comments.findViewById(R.id.send_tv), "评论内容不能为空");
    }

    /** Share sheet of a post: 微博 can't share; 举报 reports it. */
    @Test
    public void shareSheetWeiboAndReport() throws Exception {
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST2);
        tapInRow(tabs, POST2, R.id.share_ll);
        tapAndToast(tabs, tabs.findViewById(R.id.weibo_ll), "暂不能分享");
        tapAndToast(tabs, tabs.findViewById(R.id.jubao_ll), "举报成功");
        assertTrue("sheet closed", tabs.findViewById(R.id.wx_ll) == null);
    }

    /** Report screen: the reason, then the details, must be filled in. */
    @Test
    public void reportNeedsReasonAndDetails() throws Exception {
        Activity report = openReport();
        tapAndToast(report, report.findViewById(R.id.sure_tv), "举报原因不能为空");
        AccountSteps.type(report, R.id.cause_ed, "广告");
        tapAndToast(report, report.findViewById(R.id.sure_tv), "举报内容不能为空");
        assertFalse(report.isFinishing());
    }

    /** Logged in, the circle tab > ⋯ on someone else's post > 举报: the report screen. */
    static Activity openReport() throws Exception {
        Activity tabs = circle(AccountSteps.DEMO_MOBILE);
        assertShows(tabs, POST2);
        tapInRow(tabs, POST2, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.jubao_rl);
        Activity report = AppStart.follow(tabs);
        assertTrue("" + report, report instanceof JuBaoActivity);
        return report;
    }

    /** Taps the view and waits for the toast the answer brings. */
    static void tapAndToast(Activity activity, View view, final String toast) throws Exception {
        assertNotNull("view to tap for " + toast, view);
        ShadowToast.reset();
        view.performClick();
        boolean shown = AppStart.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue("toast " + toast + ", got " + ShadowToast.getTextOfLatestToast(), shown);
        settle(activity);
    }

    /** Taps + on the circle tab until the user info has come back and the publish screen opens. */
    static Activity openAdd(final Activity tabs) throws Exception {
        AppStart.waitFor(() -> {
            AccountSteps.tap(tabs, R.id.add_iv);
            return shadowOf(tabs).peekNextStartedActivity() != null;
        }, 10000);
        return AppStart.follow(tabs);
    }

    /** Starts the app, logs in with this mobile through the login screen and opens the circle tab. */
    static Activity circle(String mobile) throws Exception {
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_four);
        return tabs;
    }

    static void assertShows(final Activity activity, final String... texts) throws Exception {
        boolean shown = AppStart.waitFor(() -> {
            settle(activity);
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
    static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + seen(activity), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(activity);
    }

    /** Taps the view with this id inside the list row that shows this text. */
    static void tapInRow(Activity activity, String text, int id) {
        inRow(activity, text, id).performClick();
        settle(activity);
    }

    /** The view with this id inside the list row that shows this text. */
    static View inRow(Activity activity, String text, int id) {
        View row = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + seen(activity), row);
        View target = null;
        while (target == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            target = row.findViewById(id);
        }
        assertNotNull("no " + activity.getResources().getResourceEntryName(id) + " beside " + text, target);
        return target;
    }

    /** Starts the activity {@code from} opened for a result, remembering the request. */
    static Activity started(Activity from) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from, request);
        Activity next = AppStart.launch((Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName()), request.intent);
        REQUESTS.put(next, request.intent);
        return next;
    }

    /** Hands the result of a finished activity back to the one that opened it. */
    static void returnTo(Activity from, Activity finished) {
        assertTrue(finished + " finished", finished.isFinishing());
        shadowOf(from).receiveResult(REQUESTS.remove(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(from);
    }

    private static final Map<Activity, Intent> REQUESTS = new HashMap<>();

    /** Taps a cell of the image picker's grid. */
    static void tapCell(Activity picker, int index) {
        RecyclerView grid = AccountSteps.find(picker.getWindow().getDecorView(), RecyclerView.class);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets time pass and draws the window once, so page changes and list layouts complete. */
    static void settle(Activity activity) {
        AppStart.passTime(1000);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ShadowLooper.idleMainLooper();
    }
}
