package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.mine.GedanActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.executor.model.MusicInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/**
 * My playlists and my library, each from the program's start, logged in as user 5; the
 * steps the other Library*Test classes share. A tall screen, so that a list shows its rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryJobsTest {

    /** The mine tab shows my created and collected playlists; 我创建的歌单 / 我收藏的歌单 list them all. */
    @Test
    public void seeMyCreatedAndCollectedPlaylists() throws Exception {
        sheet("周末歌单", 1, 3);
        sheet("通勤歌单", 5);
        collect(1);
        collect(2);
        Activity tabs = mineLoggedIn();
        assertShows(tabs, "周末歌单", "通勤歌单", "深夜民谣", "燃脂舞曲", "我收藏的歌单(2)");
        Activity created = open(tabs, R.id.more_add_iv);
        assertTrue(created instanceof GedanActivity);
        assertShows(created, "我创建的歌单", "周末歌单", "2首", "通勤歌单", "1首");
        Activity collected = open(tabs, R.id.more_collection_iv);
        assertShows(collected, "我收藏的歌单", "深夜民谣", "燃脂舞曲");
    }

    /** 我创建的歌单 > + > a cover picked and a name typed > 确定: the new playlist is listed. */
    @Test
    public void createAPlaylist() throws Exception {
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        tapText(created, "+ 新建歌单");
        Activity add = AppStart.follow(created);
        assertShows(add, "新建歌单");
        pickCover(add);
        ((EditText) add.findViewById(R.id.musicName_ed)).setText("新建的歌单");
        tap(add.findViewById(R.id.sure_tv));
        assertToast("创建成功");
        assertTrue(add.isFinishing());
        assertShows(created, "新建的歌单", "0首");
    }

    /** ⋯ on my playlist > 编辑: a new name and cover > 确定: the list shows the new name, the server the new cover. */
    @Test
    public void editAPlaylist() throws Exception {
        Map<String, Object> mine = sheet("旧名字", 1);
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        tap(row(created, "旧名字").findViewById(R.id.more_iv));
        Activity edit = open(created, R.id.edit_ll);
        assertShows(edit, "编辑歌单", "旧名字");
        pickCover(edit);
        EditText name = edit.findViewById(R.id.musicName_ed);
        name.setText("新名字");
        tap(edit.findViewById(R.id.sure_tv));
        assertToast("修改成功");
        assertShows(created, "新名字");
        assertTrue(mine.get("cover").toString().contains("/uploads/"));
    }

    /** ⋯ on my playlist > 删除: it leaves the list, the other one stays. */
    @Test
    public void deleteAPlaylist() throws Exception {
        sheet("要删的歌单", 1);
        sheet("留下的歌单", 3);
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        assertShows(created, "要删的歌单", "留下的歌单");
        tap(row(created, "要删的歌单").findViewById(R.id.more_iv));
        tap(created.findViewById(R.id.del_ll));
        assertToast("删除成功");
        assertTrue(AppStart.waitFor(() -> !AppStart.texts(created).contains("要删的歌单"), 10000));
        assertShows(created, "留下的歌单");
    }

    /** ⋯ on my playlist > 推荐: it shows in 歌单广场. */
    @Test
    @Config(qualifiers = "+zh-rCN") // a Chinese device: the home grid's 歌单 is a translated label
    public void recommendMyPlaylist() throws Exception {
        sheet("推荐的歌单", 1, 5);
        Activity tabs = mineLoggedIn();
        Activity created = open(tabs, R.id.more_add_iv);
        tap(row(created, "推荐的歌单").findViewById(R.id.more_iv));
        tap(created.findViewById(R.id.tuijian_ll));
        assertToast("提交成功");
        tap(tabs.findViewById(R.id.ll_one));
        assertShows(tabs, "歌单");
        tap(row(tabs, "歌单"));
        Activity square = AppStart.follow(tabs);
        assertShows(square, "深夜民谣", "推荐的歌单");
    }

    /** ⋯ on a song > 加入歌单 > one of my playlists > 确定: the playlist now holds the song. */
    @Test
    public void addASongToAPlaylist() throws Exception {
        sheet("周末歌单", 1);
        sheet("通勤歌单", 5);
        Activity tabs = mineLoggedIn();
        tap(tabs.findViewById(R.id.ll_one));
        Activity songs = open(tabs, R.id.newMusic_tv);
        String song = State.s(newSong(0), "name");
        tap(row(songs, song).findViewById(R.id.more_iv));
        Activity join = open(songs, R.id.add_ll);
        assertShows(join, "加入歌单", "周末歌单", "通勤歌单");
        tap(row(join, "通勤歌单").findViewById(R.id.ll));
        tap(join.findViewById(R.id.del_rl));
        assertToast("加入歌单成功");
        assertTrue(join.isFinishing());
        Activity created = open(tabs, R.id.more_add_iv);
        tap(row(created, "通勤歌单"));
        Activity detail = AppStart.follow(created);
        assertShows(detail, "黄河谣", song);
    }

    /** In my playlist, ⋯ on a song > 删除: the song leaves the playlist, the others stay. */
    @Test
    public void removeASongFromMyPlaylist() throws Exception {
        sheet("周末歌单", 1, 3);
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        tap(row(created, "周末歌单"));
        Activity detail = AppStart.follow(created);
        assertShows(detail, "周末歌单", "晚风", "霓虹节拍");
        tap(row(detail, "霓虹节拍").findViewById(R.id.more_iv));
        tap(detail.findViewById(R.id.del_ll));
        assertTrue(AppStart.waitFor(() -> !AppStart.texts(detail).contains("霓虹节拍"), 10000));
        assertShows(detail, "晚风");
    }

    /** Someone's playlist > ♡: collected (one more collector, listed under 我收藏的歌单); ♡ again: uncollected. */
    @Test
    public void collectAndUncollectSomeonesPlaylist() throws Exception {
        Activity tabs = mineLoggedIn();
        tap(tabs.findViewById(R.id.ll_one));
        assertShows(tabs, "纯音乐时光");
        tap(row(tabs, "纯音乐时光"));
        Activity detail = AppStart.follow(tabs);
        assertShows(detail, "纯音乐时光", "0人收藏", "钢琴夜曲");
        marks.add("collect:" + ME + ":4");
        tap(detail.findViewById(R.id.heart_iv));
        assertToast("收藏成功");
        assertShows(detail, "1人收藏");
        tap(tabs.findViewById(R.id.ll_five));
        Activity collected = open(tabs, R.id.more_collection_iv);
        assertShows(collected, "纯音乐时光");
        tap(detail.findViewById(R.id.heart_iv));
        assertShows(detail, "0人收藏");
    }

    /** Mine > 我喜欢: the songs I liked under 音乐, the videos under 视频. */
    @Test
    public void seeMyLikedSongsAndVideos() throws Exception {
        mark("like:" + ME + ":3");
        mark("like:" + ME + ":101");
        mark("like:" + ME + ":102");
        Activity tabs = mineLoggedIn();
        tap(row(tabs, "我喜欢"));
        Activity love = AppStart.follow(tabs);
        assertShows(love, "我喜欢", "晚风", "霓虹节拍");
        tapText(love, "视频");
        assertShows(love, "晚风 MV", "霓虹节拍 现场版");
        tap(row(love, "晚风 MV"));
        assertTrue(AppStart.follow(love) instanceof VideoDetailActivity);
    }

    /** Songs played from a list are kept as played; mine > 最近播放 lists them, and a tap plays one again. */
    @Test
    public void seeRecentlyPlayedSongsAndPlayOne() throws Exception {
        Activity tabs = AppStart.startToTabs();
        serveSongs();
        String first = State.s(newSong(0), "name");
        String second = State.s(newSong(1), "name");
        Activity songs = open(tabs, R.id.newMusic_tv);
        tap(row(songs, first));
        runPlayer(() -> playing(first));
        tap(row(songs, second));
        runPlayer(() -> playing(second));
        tap(tabs.findViewById(R.id.ll_five));
        tap(row(tabs, "最近播放"));
        Activity recent = AppStart.follow(tabs);
        assertShows(recent, "最近播放", first, second);
        tap(row(recent, first));
        runPlayer(() -> playing(first));
    }

    /** Mine > 我的关注 lists whom I follow; mine > fans count lists my fans. */
    @Test
    public void seeWhomIFollowAndMyFans() throws Exception {
        mark("follow:1:" + ME);
        mark("follow:4:" + ME);
        Activity tabs = mineLoggedIn();
        tap(row(tabs, "我的关注"));
        Activity follows = AppStart.follow(tabs);
        assertShows(follows, "我的关注", "林晚", "阿杰");
        Activity fans = open(tabs, R.id.fans_tv);
        assertShows(fans, "我的粉丝", "小明", "山风乐队");
    }

    // ---- steps ----

    static ServiceController<PlayerService> player;

    /** The server's i-th newest song, as 新曲推荐 lists them (the list shows the first two). */
    static Map<String, Object> newSong(int i) throws Exception {
        List<Map<String, Object>> songs = new ArrayList<>();
        for (Map<String, Object> s : State.sorted(AppStart.backend().getState().all("songs"), "create_time", true)) {
            if (State.i(s, "type") == 1) {
                songs.add(s);
            }
        }
        return songs.get(i);
    }

    /** The media player (Robolectric's) can play the server's songs, a minute each. */
    static void serveSongs() throws Exception {
        State st = AppStart.backend().getState();
        for (Map<String, Object> song : st.all("songs")) {
            String url = st.song(song, 0).get("music").toString();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));
        }
    }

    /** Lets the commands started for PlayerService reach it, as the system would, until the check holds. */
    static void runPlayer(AppStart.Check check) throws Exception {
        assertTrue(AppStart.waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (PlayerService.class.getName().equals(intent.getComponent().getClassName())) {
                    player = player != null ? player : Robolectric.buildService(PlayerService.class, intent).create();
                    player.withIntent(intent).startCommand(0, 1);
                }
            }
            AppStart.passTime(300);
            return check.ok();
        }, 10000));
    }

    /** The player service was told to play that song of its queue. */
    static boolean playing(String song) {
        List<MusicInfo> queue = player == null ? null : player.get().getMp3Infos();
        int current = player == null ? -1 : player.get().getmCurrentPosition();
        return queue != null && current >= 0 && player.get().isPlaying() && current < queue.size() && song.equals(queue.get(current).musicName);
    }

    /** Taps the cover and picks a picture in the image picker; the screen uploads it. */
    static void pickCover(Activity screen) throws Exception {
        final State st = AppStart.backend().getState();
        final int uploads = st.uploads.size();
        tap(screen.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(screen);
        assertTrue("uploaded", AppStart.waitFor(() -> st.uploads.size() > uploads, 5000));
        AppStart.letRepliesArrive(300);
    }

    /** Waits for the toast. */
    static void assertToast(final String text) throws Exception {
        boolean shown = AppStart.waitFor(() -> ShadowToast.showedToast(text), 10000);
        assertTrue("toast " + text + ", latest " + ShadowToast.getTextOfLatestToast(), shown);
    }

    static final String MOBILE = "13800000005";
    static final int ME = 5;

    static final List<Map<String, Object>> sheets = new ArrayList<>();
    static final List<String> marks = new ArrayList<>();

    @After
    public void restore() throws Exception {
        restoreServer();
    }

    /** Undoes the data the test gave user 5 (and the playlists user 5 made). */
    static void restoreServer() throws Exception {
        State st = AppStart.backend().getState();
        sheets.addAll(st.where("sheets", "uid", ME));
        st.all("sheets").removeAll(sheets);
        st.marks.removeAll(marks);
        sheets.clear();
        marks.clear();
        player = null;
    }

    /** A playlist of mine on the server, with the songs given. */
    static Map<String, Object> sheet(String name, Integer... songs) throws Exception {
        Map<String, Object> row = AppStart.backend().getState().insert("sheets", State.obj("uid", ME, "name", name,
                "cover", "/media/img/p1.png", "songs", new ArrayList<Object>(Arrays.asList(songs)), "play_num", 0,
                "square", false));
        sheets.add(row);
        return row;
    }

    /** Someone's playlist that I collected. */
    static void collect(int sheetId) throws Exception {
        mark("collect:" + ME + ":" + sheetId);
    }

    static void mark(String mark) throws Exception {
        AppStart.backend().getState().marks.add(mark);
        marks.add(mark);
    }

    /** The program started, logged in through LoginActivity (AccountSteps), the mine tab open. */
    static Activity mineLoggedIn() throws Exception {
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), MOBILE, AccountSteps.DEMO_PASSWORD);
        tap(tabs.findViewById(R.id.ll_five));
        return tabs;
    }

    /** Taps the view and opens the screen it starts. */
    static Activity open(final Activity from, final int id) throws Exception {
        AppStart.waitFor(() -> from.findViewById(id) != null, 10000);
        tap(from.findViewById(id));
        Activity next = AppStart.follow(from);
        assertTrue("opened from " + from, next != null);
        return next;
    }

    /** Taps the view that shows the text (or the nearest clickable one holding it). */
    static void tapText(Activity activity, String text) throws Exception {
        assertShows(activity, text);
        View view = AppStart.find(activity.getWindow().getDecorView(), text, false);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the screen shows every text. */
    static void assertShows(final Activity activity, final String... texts) throws Exception {
        boolean shown = AppStart.waitFor(() -> AppStart.texts(activity).containsAll(Arrays.asList(texts)), 10000);
        assertTrue(Arrays.toString(texts) + " in " + AppStart.texts(activity), shown);
    }

    /** The visible row (of a list) that shows the text, once it shows. */
    static View row(final Activity activity, final String text) throws Exception {
        AppStart.waitFor(() -> AppStart.find(activity.getWindow().getDecorView(), text, false) != null, 10000);
        View view = AppStart.find(activity.getWindow().getDecorView(), text, false);
        assertTrue("row " + text, view != null);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
