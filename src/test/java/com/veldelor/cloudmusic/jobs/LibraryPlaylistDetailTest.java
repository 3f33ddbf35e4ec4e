/*
 * Exercises the playlist page and the ⋯ popup of its song rows. A created playlist is reached
 * through mine's 我创建的歌单 list by myPlaylist, and someone's playlist through a row on another tab.
 * The checks cover which actions the popup offers and what 取消 leaves behind. Assertions read both
 * the screen and the backend, through the map sheet returns and the collect count, so the shown
 * result and the stored result are checked together.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mineLoggedIn;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.sheet;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

/** The playlist page (NewSongMoreActivity type 4) and the ⋯ popup of its songs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryPlaylistDetailTest {

    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
    }

    /** 取消 in the ⋯ popup of my playlist's song only closes the popup: the song stays. */
    @Test
    public void cancelInTheSongPopupKeepsTheSong() throws Exception {
        // The returned map is the stored playlist; its songs entry must still hold [1, 3] at the
        // end, so no delete reached the server.
        Map<String, Object> mine = sheet("周末歌单", 1, 3);
        Activity detail = myPlaylist("周末歌单");
        tap(row(detail, "霓虹节拍").findViewById(R.id.more_iv));
        tap(detail.findViewById(R.id.cancel_tv));
        // findViewById returns null once the popup's views are gone from the window, which is how
        // the test sees the popup closed.
        assertTrue(detail.findViewById(R.id.cancel_tv) == null);
        // Gives pending replies 1500 ms to land, so a delete sent by mistake would show up in the
        // two checks below.
        AppStart.letRepliesArrive(1500);
        assertShows(detail, "晚风", "霓虹节拍");
        assertEquals(Arrays.asList(1, 3), mine.get("songs"));
    }

    /** A song of someone's playlist can be added to mine, not deleted. */
    @Test
    public void someonesPlaylistOffersAddNotDelete() throws Exception {
        Activity tabs = mineLoggedIn();
        // mineLoggedIn ends on the mine tab, so ll_one switches tabs to reach the row of 纯音乐时光,
        // which the test treats as someone else's playlist.
        tap(tabs.findViewById(R.id.ll_one));
        tap(row(tabs, "纯音乐时光"));
        Activity detail = AppStart.follow(tabs);
        tap(row(detail, "钢琴夜曲").findViewById(R.id.more_iv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.add_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.del_ll).getVisibility());
    }

    /** Logged out, ♡ on a playlist opens the login screen and collects nothing. */
    @Test
    public void collectingLoggedOutOpensLogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        tap(row(tabs, "纯音乐时光"));
        Activity detail = AppStart.follow(tabs);
        // With no collection yet the page reads 0人收藏, the baseline for the count check at the end.
        assertShows(detail, "0人收藏");
        Activity login = open(detail, R.id.heart_iv);
        assertTrue("" + login, login instanceof LoginActivity);
        // The backend must hold no collect entry for 4 after the login screen opened, so the tap
        // stored nothing.
        assertEquals(0, AppStart.backend().getState().count("collect", 4));
    }

    /** Mine > 我创建的歌单 > the playlist's page. */
    static Activity myPlaylist(String name) throws Exception {
        // The name must be among the playlists listed on 我创建的歌单, or row finds nothing to tap.
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        tap(row(created, name));
        Activity detail = AppStart.follow(created);
        // Checking the name on the new page makes a wrong row or a slow load fail here rather than
        // in the calling test.
        assertShows(detail, name);
        return detail;
    }
}
