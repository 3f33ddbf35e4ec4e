package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.AppStart.find;
import static com.veldelor.cloudmusic.AppStart.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.MusicRankActivity;
import com.veldelor.cloudmusic.ui.home.MusicRankDetailActivity;
import com.veldelor.cloudmusic.ui.home.MusiclibraryActivity;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.SingerMoreActivity;
import com.veldelor.cloudmusic.ui.home.SongSquareActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.login.PwdLoginActivity;
import com.veldelor.cloudmusic.ui.mine.WebsiteActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.State;

/**
 * The discover jobs, each from the program's start through the app's own
 * screens against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DiscoverJobsTest {

    /** The home page shows the server's sections; a song, a sheet, a video and a musician each open. */
    @Test
    public void browseHomeAndOpenEachKind() throws Exception {
        Activity tabs = home();
        assertShows(tabs, "新歌推荐", "燃脂舞曲", "深夜民谣", "钢琴夜曲", "晚风 MV", "黄河谣 不插电", "林晚", "山风乐队");
        assertShows(open(tabs, "燃脂舞曲", NewSongMoreActivity.class), "霓虹节拍", "Midnight Run", "派对开始");
        final Activity video = open(tabs, "晚风 MV", VideoDetailActivity.class);
        assertTrue(AppStart.texts(video).toString(), AppStart.waitFor(() -> AppStart.texts(video).contains("晚风 MV"), 10000));
        click(musician(tabs, "山风乐队"));
        assertShows(follow(tabs, SingerDetailActivity.class), "山风乐队");
        assertShows(open(tabs, "夏天的信", PlayMusicActivity.class), "夏天的信");
    }

    /** Following a musician from the home page asks for login, then follows; tapping again unfollows. */
    @Test
    public void followAndUnfollowAMusician() throws Exception {
        State state = AppStart.backend().getState();
        state.marks.remove("follow:1:3");
        state.marks.remove("follow:1:4");
        Activity tabs = home();
        click(followButton(tabs, "阿杰"));
        tabs = login(follow(tabs, LoginActivity.class), AccountSteps.DEMO_MOBILE);
        assertShows(tabs, "阿杰");
        click(followButton(tabs, "阿杰"));
        assertToast("关注成功");
        final Activity home = tabs;
        assertTrue(AppStart.waitFor(() -> followButton(home, "阿杰").getText().toString().equals("已关注"), 10000));
        assertEquals("关注", followButton(tabs, "山风乐队").getText().toString());
        click(followButton(tabs, "阿杰"));
        assertToast("取消关注成功");
        assertTrue(AppStart.waitFor(() -> followButton(home, "阿杰").getText().toString().equals("关注"), 10000));
    }

    /** The home page's section headers and the instrument entry open their lists, each the server's. */
    @Test
    public void browseTheMoreLists() throws Exception {
        Activity tabs = home();
        click(tabs.findViewById(R.id.newMusic_tv));
        assertShows(follow(tabs, NewSongMoreActivity.class), "新曲推荐", "派对开始", "Midnight Run", "夏天的信");
        click(tabs.findViewById(R.id.music_recommend_tv));
        assertShows(follow(tabs, NewSongMoreActivity.class), "音乐推荐", "霓虹节拍", "Midnight Run", "晚风");
        click(tabs.findViewById(R.id.dance_recommend_tv));
        Activity dance = follow(tabs, NewSongMoreActivity.class);
        assertShows(dance, "舞曲推荐", "霓虹节拍", "Midnight Run", "派对开始");
        assertTrue(!seen(dance).contains("晚风"));
        click(tabs.findViewById(R.id.accompaniment_tv));
        assertShows(follow(tabs, NewSongMoreActivity.class), "伴奏推荐", "钢琴夜曲", "古筝·渔舟唱晚", "晚风（伴奏）");
        Activity instruments = open(tabs, "乐器演奏", NewSongMoreActivity.class);
        assertShows(instruments, "钢琴夜曲", "古筝·渔舟唱晚");
        assertTrue(!seen(instruments).contains("晚风（伴奏）"));
    }

    /** Each chart lists the server's rankings; a ranking row opens its full ranking. */
    @Test
    public void browseChartsAndOpenARanking() throws Exception {
        Activity tabs = home();
        Activity newSongs = open(tabs, "新歌榜", MusicRankActivity.class);
        assertShows(newSongs, "周榜", "月榜", "音乐榜", "伴奏榜", "视频榜");
        assertShowsPart(newSongs, "霓虹节拍-阿杰", "钢琴夜曲-阿杰", "晚风 MV-林晚");
        assertShows(open(newSongs, "音乐榜", MusicRankDetailActivity.class), "音乐榜", "霓虹节拍", "Midnight Run", "山丹丹");
        assertShows(open(tabs, "舞曲榜", MusicRankActivity.class), "新歌", "排行", "派对开始", "Midnight Run", "霓虹节拍");
        Activity chinese = open(tabs, "华语榜", MusicRankActivity.class);
        assertShows(chinese, "流行榜", "民歌榜", "视频榜", "夏天的信");
        Activity folk = open(chinese, "民歌榜", MusicRankDetailActivity.class);
        assertShows(folk, "民歌榜", "黄河谣", "山丹丹");
        assertTrue(!seen(folk).contains("霓虹节拍"));
    }

    /** A ranking scrolled to its end, then a row's song added to a playlist: the reloaded ranking lists each row once. */
    @Test
    public void rankingReloadAfterLoadMoreKeepsEachRowOnce() throws Exception {
        Activity tabs = LibraryJobsTest.mineLoggedIn();
        LibraryJobsTest.sheet("我的收藏");
        try {
            click(tabs.findViewById(R.id.ll_one));
            Activity ranking = open(open(tabs, "新歌榜", MusicRankActivity.class), "音乐榜", MusicRankDetailActivity.class);
            assertShows(ranking, "霓虹节拍", "山丹丹");
            RecyclerView rows = ranking.findViewById(R.id.recycler);
            int count = rows.getAdapter().getItemCount();
            // Pulled up past the footer, as a user pulls for more at the end of the list.
            DiscoverHomeTest.drag(ranking.findViewById(R.id.refreshLayout), 900, 850, 500, 10);
            AppStart.letRepliesArrive(500);
            click(item(rows, "晚风").findViewById(R.id.more_iv));
            Activity join = LibraryJobsTest.open(ranking, R.id.add_ll);
            click(LibraryJobsTest.row(join, "我的收藏").findViewById(R.id.ll));
            click(join.findViewById(R.id.del_rl));
            assertToast("加入歌单成功");
            AppStart.letRepliesArrive(500);
            assertEquals(count, rows.getAdapter().getItemCount());
        } finally {
            LibraryJobsTest.restoreServer();
        }
    }

    /** A ranking opened while the server can't be reached, then pulled to refresh once it can: its rows show. */
    @Test
    public void rankingOpenedOfflineShowsItsRowsAfterARefresh() throws Exception {
        Activity chart = open(home(), "新歌榜", MusicRankActivity.class);
        AppStart.letRepliesArrive(0);
        String server = System.getProperty("cloudmusic.server");
        System.setProperty("cloudmusic.server", "http://127.0.0.1:1");
        Activity ranking;
        try {
            ranking = open(chart, "音乐榜", MusicRankDetailActivity.class);
            AppStart.letRepliesArrive(0);
        } finally {
            System.setProperty("cloudmusic.server", server);
        }
        DiscoverHomeTest.pull(ranking.findViewById(R.id.refreshLayout));
        assertShows(ranking, "霓虹节拍", "山丹丹");
    }

    /** A chart, a ranking and the library, once left, no longer hear the player. */
    @Test
    public void leftChartsStopHearingThePlayer() throws Exception {
        Activity tabs = home();
        ActivityController<? extends Activity> chart = start(tabs, "华语榜");
        AppStart.close(start(chart.get(), "民歌榜"));
        AppStart.close(chart);
        click(tabs.findViewById(R.id.ll_five));
        AppStart.close(start(tabs, "乐库"));
        assertEquals("[]", listening(MusicRankActivity.class, MusicRankDetailActivity.class, MusiclibraryActivity.class).toString());
    }

    /** The playlist square lists the server's sheets per tab; a sheet opens with its songs. */
    @Test
    @Config(qualifiers = "+zh-rCN") // a Chinese device: the home grid's 歌单 is a translated label
    public void browseThePlaylistSquareAndOpenASheet() throws Exception {
        Activity tabs = home();
        final Activity square = open(tabs, "歌单", SongSquareActivity.class);
        assertShows(square, "燃脂舞曲", "深夜民谣", "纯音乐时光");
        tab(square, "精选");
        assertPage(square, "深夜民谣", "纯音乐时光");
        assertTrue(!page(square).contains("燃脂舞曲"));
        assertShows(open(square, "深夜民谣", NewSongMoreActivity.class), "深夜民谣", "晚风", "黄河谣", "山丹丹");
    }

    /** The musician list opens a musician's page, whose tabs list their songs and videos. */
    @Test
    public void browseMusiciansAndOpenOne() throws Exception {
        Activity tabs = home();
        click(tabs.findViewById(R.id.people_tv));
        Activity singers = follow(tabs, SingerMoreActivity.class);
        assertShows(singers, "林晚", "阿杰", "山风乐队");
        final Activity singer = open(singers, "阿杰", SingerDetailActivity.class);
        assertShows(singer, "阿杰", "主页", "音乐", "伴奏", "视频", "动态");
        tab(singer, "音乐");
        assertPage(singer, "霓虹节拍", "Midnight Run", "派对开始");
        tab(singer, "视频");
        assertPage(singer, "霓虹节拍 现场版", "Midnight Run Dance");
    }

    /** The music library, from the mine tab, lists the server's songs. */
    @Test
    public void browseTheMusicLibrary() throws Exception {
        Activity tabs = home();
        click(tabs.findViewById(R.id.ll_five));
        assertShows(open(tabs, "乐库", MusiclibraryActivity.class), "乐库", "派对开始", "钢琴夜曲", "黄河谣");
    }

    /** A song added on the server, then a pull to refresh the library: a song tapped again opens as itself. */
    @Test
    public void libraryTapAfterRefreshOpensTheTappedSong() throws Exception {
        State state = AppStart.backend().getState();
        Activity tabs = home();
        click(tabs.findViewById(R.id.ll_five));
        Activity library = open(tabs, "乐库", MusiclibraryActivity.class);
        assertShows(open(library, "夏天的信", PlayMusicActivity.class), "夏天的信");
        Map<String, Object> song = new LinkedHashMap<>(state.get("songs", 1));
        song.remove("create_time");
        song.put("name", "新来的歌");
        state.insert("songs", song);
        try {
            DiscoverHomeTest.pull(library.findViewById(R.id.refreshLayout));
            assertShows(library, "新来的歌");
            Activity player = open(library, "夏天的信", PlayMusicActivity.class);
            assertEquals("夏天的信", ((TextView) player.findViewById(R.id.title_tv)).getText().toString());
        } finally {
            state.all("songs").remove(song);
        }
    }

    /** A musician's page shows their running ad; tapping it opens its link in the in-app browser. */
    @Test
    public void openAMusiciansAdInTheBrowser() throws Exception {
        State state = AppStart.backend().getState();
        Map<String, Object> ad = state.insert("adverts", State.obj("singer_id", 3, "type", 1, "key", 1, "views", 0,
                "image", "/media/img/ad.png", "tmp_time", System.currentTimeMillis() / 1000 + 3600));
        try {
            Activity tabs = home();
            click(musician(tabs, "阿杰"));
            final Activity singer = follow(tabs, SingerDetailActivity.class);
            assertTrue(AppStart.waitFor(() -> singer.findViewById(R.id.ad_iv).isShown(), 10000));
            AppStart.letRepliesArrive(0); // the ad area shows before the ad's reply
            click(singer.findViewById(R.id.ad_iv));
            Activity web = follow(singer, WebsiteActivity.class);
            WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.web_view)).getChildAt(0);
            assertEquals(state.abs(State.s(state.conf, "ad_link")), shadowOf(page).getLastLoadedUrl());
        } finally {
            state.all("adverts").remove(ad);
        }
    }

    /** Logs in from the login screen the app opened, by password (AccountSteps); the tab screen it goes on to. */
    static Activity login(Activity login, String mobile) throws Exception {
        click(login.findViewById(R.id.login_tv));
        return AccountSteps.passwordLogin(follow(login, PwdLoginActivity.class), mobile, AccountSteps.DEMO_PASSWORD);
    }

    /** The follow button of the musician in the home page's musician grid. */
    static TextView followButton(Activity tabs, String name) throws Exception {
        return (TextView) musician(tabs, name).findViewById(R.id.sel_tv);
    }

    /** The musician's item in the home page's musician grid, once it shows. */
    static View musician(Activity tabs, String name) throws Exception {
        final RecyclerView grid = tabs.findViewById(R.id.recycler6);
        assertTrue(name + " in the grid", AppStart.waitFor(() -> find(grid, name) != null, 10000));
        return item(grid, name);
    }

    /** The row of the list that shows this text. */
    static View item(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (find(group.getChildAt(i), text) != null) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    static void assertToast(final String text) throws Exception {
        assertTrue("toast " + text + ", last " + ShadowToast.getTextOfLatestToast(),
                AppStart.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    static Activity home() throws Exception {
        Activity tabs = AppStart.startToTabs();
        assertShows(tabs, "新歌推荐");
        return tabs;
    }

    /** Taps the text and returns the screen it started, checking its class. */
    static Activity open(Activity from, String text, Class<? extends Activity> type) throws Exception {
        AppStart.waitFor(() -> find(from.getWindow().getDecorView(), text) != null, 10000); // a row that comes with a reply
        tap(from.getWindow().getDecorView(), text);
        return follow(from, type);
    }

    /** The screen that {@code from} started, checking its class. */
    static Activity follow(Activity from, Class<? extends Activity> type) throws Exception {
        Activity next = AppStart.follow(from);
        assertTrue(type.getSimpleName() + " expected, opened " + next, type.isInstance(next));
        return next;
    }

    /** Taps the text and returns the screen it started, created and resumed, for the test to end. */
    static ActivityController<? extends Activity> start(Activity from, String text) throws Exception {
        AppStart.waitFor(() -> find(from.getWindow().getDecorView(), text) != null, 10000);
        tap(from.getWindow().getDecorView(), text);
        return AppStart.followController(from);
    }

    /** The screens of these kinds whose receivers are still registered. */
    static List<String> listening(Class<?>... screens) {
        List<String> out = new ArrayList<>();
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (Arrays.asList(screens).contains(receiver.broadcastReceiver.getClass().getEnclosingClass())) {
                out.add(receiver.broadcastReceiver.getClass().getEnclosingClass().getSimpleName());
            }
        }
        return out;
    }

    /** Each part shows within some text on screen. */
    static void assertShowsPart(final Activity activity, final String... parts) throws Exception {
        boolean shown = AppStart.waitFor(() -> {
            for (String part : parts) {
                if (!String.join("\n", seen(activity)).contains(part)) {
                    return false;
                }
            }
            return true;
        }, 10000);
        assertTrue(String.join(", ", parts) + " in " + seen(activity), shown);
    }

    static void assertShows(final Activity activity, final String... texts) throws Exception {
        boolean shown = AppStart.waitFor(() -> seen(activity).containsAll(Arrays.asList(texts)), 10000);
        assertTrue(String.join(", ", texts) + " in " + seen(activity), shown);
    }

    /** Taps the visible view showing this text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        tap(find(root, text), root, text);
    }

    /** Taps the text on the page the screen's pager is on. */
    static void tapInPage(Activity activity, String text) {
        View page = pageView(activity);
        tap(find(page, text, false), page, text);
    }

    private static void tap(View view, View root, String text) {
        assertTrue(text + " not shown in " + seen(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps a tab of the screen's tab strip. */
    static void tab(Activity activity, String title) {
        tap(activity.findViewById(R.id.sliding_tab_layout), title);
    }

    /** The texts of the page the screen's pager is on (its scroll is not drawn here, so by its fragment). */
    static List<String> page(Activity activity) {
        View view = pageView(activity);
        return view == null ? new ArrayList<String>() : texts(view);
    }

    static View pageView(Activity activity) {
        ViewPager pager = pager(activity.getWindow().getDecorView());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static void assertPage(final Activity activity, final String... texts) throws Exception {
        boolean shown = AppStart.waitFor(() -> page(activity).containsAll(Arrays.asList(texts)), 10000);
        assertTrue(String.join(", ", texts) + " in " + page(activity), shown);
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the view and those inside it that are not hidden. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectShown(view, out);
        return out;
    }

    private static void collectShown(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks, then lets the main looper run (ButterKnife's click debouncing resets there). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
