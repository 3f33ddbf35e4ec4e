/*
 * Drives the mine tab through Robolectric against a backend seeded by the LibraryJobsTest helpers.
 * One test taps each library entry while logged out and checks which activity opens. The other
 * seeds three created and three collected playlists, then checks that both titles count three
 * while only two names of each kind appear. The tall screen qualifier gives every row room to lay
 * out, so text and id lookups can find it.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.collect;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mineLoggedIn;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.sheet;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.RecentPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The library part of the mine tab (MineFragment): its playlists and its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryMineTest {

    /**
     * JUnit runs this after every test, pass or fail, so the server reset still happens when an
     * assertion throws.
     */
    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
    }

    /** Logged out, the playlists, 我喜欢 and 我的关注 open the login screen; 最近播放 opens as it is. */
    @Test
    public void loggedOutTheLibraryAsksForLogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        // ll_five switches to the mine tab; every lookup below relies on that tab being shown.
        tap(tabs.findViewById(R.id.ll_five));
        // open taps the view and returns the activity it started; logged out, both more_add_iv and
        // more_collection_iv must lead to LoginActivity.
        assertTrue(open(tabs, R.id.more_add_iv) instanceof LoginActivity);
        assertTrue(open(tabs, R.id.more_collection_iv) instanceof LoginActivity);
        tapText(tabs, "+ 新建歌单");
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
        tap(row(tabs, "我喜欢"));
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
        tap(row(tabs, "我的关注"));
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
        tap(row(tabs, "最近播放"));
        assertTrue(AppStart.follow(tabs) instanceof RecentPlayActivity);
    }

    /** The tab shows two playlists of each kind; both titles count them all; no 新建 row then. */
    @Test
    public void theTabShowsTwoPlaylistsOfEach() throws Exception {
        // Three created playlists and three collections (1, 2 and 4) mean each title must read
        // (3), while the tab may show only two rows of each kind.
        sheet("一号歌单", 1);
        sheet("二号歌单", 3);
        sheet("三号歌单", 5);
        collect(1);
        collect(2);
        collect(4);
        Activity tabs = mineLoggedIn();
        assertShows(tabs, "我创建的歌单(3)", "一号歌单", "二号歌单", "我收藏的歌单(3)");
        List<String> texts = AppStart.texts(tabs);
        assertFalse(texts.contains("三号歌单"));
        assertFalse(texts.contains("+ 新建歌单"));
        // The test does not fix which two of the three collected names appear, so it counts the
        // hits among them and expects exactly two.
        int collected = 0;
        for (String name : new String[]{"深夜民谣", "燃脂舞曲", "纯音乐时光"}) {
            collected += texts.contains(name) ? 1 : 0;
        }
        assertEquals(2, collected);
    }
}
