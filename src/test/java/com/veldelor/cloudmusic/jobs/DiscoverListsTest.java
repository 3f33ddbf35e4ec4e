/*
 * Robolectric tests that open the list screen from the home page or the playlist square and check
 * it against the player's queue, the server's state, or the screen or toast that follows. Each
 * test starts from home() and reaches the list by a header's id or by tapping a label with open().
 * Tests that add a song or sheet to the server's State remove it in a finally block, so later
 * tests see the same data. rows() reads the rows drawn on screen and queue() reads the
 * PlayerService singleton's list, so the queue checks compare only as many leading queue entries
 * as there are drawn rows.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.follow;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.home;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.open;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.SongSquareActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.executor.model.MusicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.State;

/** The rules of the list screen (NewSongMoreActivity) that the home page's lists and the playlist square rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DiscoverListsTest {

    /** A tapped row queues the whole list from that row; play-all queues it from the first. */
    @Test
    public void rowsAndPlayAllQueueTheWholeList() throws Exception {
        Activity tabs = home();
        click(tabs.findViewById(R.id.music_recommend_tv));
        Activity songs = follow(tabs, NewSongMoreActivity.class);
        assertShows(songs, "霓虹节拍", "Midnight Run", "晚风");
        tap(songs.getWindow().getDecorView(), "晚风");
        // The queue's leading entries must match the drawn rows in order, even though the tapped
        // row need not be the first; subList throws if the queue is shorter than the rows, which
        // also fails the test.
        assertEquals(rows(songs), queue().subList(0, rows(songs).size()));
        // The song playing is the tapped row, not the queue's first entry.
        assertEquals("晚风", PlayerService.getInstance().getMp3Info().musicName);
        click(tabs.findViewById(R.id.accompaniment_tv));
        Activity accompaniments = follow(tabs, NewSongMoreActivity.class);
        assertShows(accompaniments, "钢琴夜曲", "古筝·渔舟唱晚");
        // After play-all, the queue and the current song both start from the list's first drawn
        // row.
        click(accompaniments.findViewById(R.id.paly_ll));
        assertEquals(rows(accompaniments), queue().subList(0, rows(accompaniments).size()));
        assertEquals(rows(accompaniments).get(0), PlayerService.getInstance().getMp3Info().musicName);
    }

    /** Play-all on the dance and instrument lists queues each list from its first row. */
    @Test
    public void playAllOnTheDanceAndInstrumentLists() throws Exception {
        Activity tabs = home();
        click(tabs.findViewById(R.id.dance_recommend_tv));
        Activity dance = follow(tabs, NewSongMoreActivity.class);
        assertShows(dance, "霓虹节拍", "Midnight Run", "派对开始");
        click(dance.findViewById(R.id.paly_ll));
        assertEquals(rows(dance), queue().subList(0, rows(dance).size()));
        // The instrument list has no header id here, so it is opened by tapping its label on the
        // home page.
        Activity instruments = open(tabs, "乐器演奏", NewSongMoreActivity.class);
        assertShows(instruments, "钢琴夜曲", "古筝·渔舟唱晚");
        click(instruments.findViewById(R.id.paly_ll));
        assertEquals(rows(instruments), queue().subList(0, rows(instruments).size()));
    }

    /** Pulling the dance list down reloads it: a dance song the server got since shows. */
    @Test
    public void pullingTheDanceListShowsNewSongs() throws Exception {
        State state = AppStart.backend().getState();
        Activity tabs = home();
        click(tabs.findViewById(R.id.dance_recommend_tv));
        Activity dance = follow(tabs, NewSongMoreActivity.class);
        assertShows(dance, "霓虹节拍", "Midnight Run");
        // The song is inserted after the dance list has loaded, so only the pull's reload can
        // bring it on screen.
        Map<String, Object> song = state.insert("songs", State.obj("uid", 2, "name", "新舞曲", "singer", "林晚",
                "type", 1, "cat", "dance", "img", "/media/img/s1.png", "music_time", 200000,
                "play_num", 999999, "price", "0", "member_price", "0", "is_download", 2));
        try {
            DiscoverHomeTest.pull(dance.findViewById(R.id.refreshLayout));
            // Checking an earlier row as well shows the reload kept the old rows rather than
            // showing only the new song.
            assertShows(dance, "新舞曲", "霓虹节拍");
        } finally {
            // Removing the same map from the table puts the server back as it was, even when an
            // assertion above fails.
            state.all("songs").remove(song);
        }
    }

    /** A sheet without songs shows the no-data view, and play-all refuses. */
    @Test
    @Config(qualifiers = "+zh-rCN") // a Chinese device: the home grid's 歌单 is a translated label
    public void anEmptySheetShowsNoDataAndWontPlay() throws Exception {
        State state = AppStart.backend().getState();
        // The sheet is flagged for the square and given an empty song list, so opening it returns
        // no rows.
        Map<String, Object> sheet = state.insert("sheets", State.obj("uid", 2, "name", "空空歌单",
                "cover", "/media/img/p1.png", "songs", new ArrayList<>(), "play_num", 1000, "square", true, "select", false));
        try {
            Activity tabs = home();
            Activity square = open(tabs, "歌单", SongSquareActivity.class);
            assertShows(square, "空空歌单");
            final Activity empty = open(square, "空空歌单", NewSongMoreActivity.class);
            assertShows(empty, "空空歌单");
            // The no-data view is polled for because it appears only once the server's reply has
            // arrived.
            assertTrue(AppStart.waitFor(() -> empty.findViewById(R.id.list_no_data_lay).isShown(), 10000));
            // The list itself is GONE, not merely empty, while the no-data view shows.
            assertEquals(View.GONE, empty.findViewById(R.id.recycler).getVisibility());
            click(empty.findViewById(R.id.paly_ll));
            assertToast("没有歌曲，无法播放");
        } finally {
            state.all("sheets").remove(sheet);
        }
    }

    /** Collecting a sheet needs a login: logged out, the heart opens the login screen. */
    @Test
    public void collectingASheetNeedsLogin() throws Exception {
        Activity tabs = home();
        Activity sheet = open(tabs, "深夜民谣", NewSongMoreActivity.class);
        assertShows(sheet, "深夜民谣", "晚风");
        // No login step runs first, so the heart must lead to the login screen; follow fails the
        // test if any other screen opens.
        click(sheet.findViewById(R.id.heart_iv));
        follow(sheet, LoginActivity.class);
    }

    /** The names the list's rows on screen show, in order (each row's first text). */
    private static List<String> rows(Activity list) {
        ViewGroup recycler = list.findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Only rows laid out in the recycler count, not the adapter's full item count; get(0)
            // throws if a row shows no text.
            names.add(DiscoverJobsTest.texts(recycler.getChildAt(i)).get(0));
        }
        return names;
    }

    private static List<String> queue() {
        List<String> names = new ArrayList<>();
        // The names keep the order of the player's list, which the queue checks compare position
        // by position.
        for (MusicInfo info : PlayerService.getInstance().getMp3Infos()) {
            names.add(info.musicName);
        }
        return names;
    }
}
