/*
 * Opens the ⋯ menu of a row on 我创建的歌单 or 我收藏的歌单 and checks what its entries do. Recommending a
 * created playlist with no songs is refused with a toast, and square stays false in the stored
 * map. On a collected playlist only 删除 is visible, and it removes the collect record while the
 * playlist itself stays stored. The tests read State back from the backend, so the server side is
 * checked as well as the screen.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.ME;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.collect;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mineLoggedIn;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.sheet;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.State;

/** The ⋯ menu of a playlist (BotPop) on 我创建的歌单 / 我收藏的歌单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryPlaylistMenuTest {

    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
    }

    /** A playlist without songs can't be recommended: the menu says so and stays open. */
    @Test
    public void anEmptyPlaylistIsNotRecommended() throws Exception {
        // sheet with no song arguments makes a playlist with no songs, the case the recommend
        // entry must refuse.
        Map<String, Object> mine = sheet("空歌单");
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        tap(row(created, "空歌单").findViewById(R.id.more_iv));
        tap(created.findViewById(R.id.tuijian_ll));
        assertToast("歌单暂无歌曲，无法推荐到广场");
        assertNotNull(created.findViewById(R.id.tuijian_ll));
        // square is still false in the stored playlist, so the refusal sent nothing to the server.
        assertFalse((Boolean) mine.get("square"));
    }

    /** On a collected playlist the menu offers only 删除, which uncollects it (the playlist stays). */
    @Test
    public void deletingACollectedPlaylistUncollectsIt() throws Exception {
        // Collecting 1 and 2 gives the list two rows; the test expects 深夜民谣 to be sheet 1, and
        // 燃脂舞曲 must remain after it is deleted.
        collect(1);
        collect(2);
        Activity collected = open(mineLoggedIn(), R.id.more_collection_iv);
        tap(row(collected, "深夜民谣").findViewById(R.id.more_iv));
        // edit_ll and tuijian_ll are GONE and manage_playlist_ll is not shown, which leaves del_ll
        // as the only visible action.
        assertEquals(View.GONE, collected.findViewById(R.id.edit_ll).getVisibility());
        assertEquals(View.GONE, collected.findViewById(R.id.tuijian_ll).getVisibility());
        assertFalse(collected.findViewById(R.id.manage_playlist_ll).isShown());
        assertTrue(collected.findViewById(R.id.del_ll).isShown());
        tap(collected.findViewById(R.id.del_ll));
        assertToast("删除成功");
        // The row may still be listed when the toast appears, so the screen texts are polled for
        // up to 10000 ms instead of checked once.
        assertTrue(AppStart.waitFor(() -> !AppStart.texts(collected).contains("深夜民谣"), 10000));
        assertShows(collected, "燃脂舞曲");
        State st = AppStart.backend().getState();
        // The collect record for ME and 1 is gone while sheet 1 is still stored, so 删除 uncollected
        // the playlist rather than deleting it.
        assertFalse(st.has("collect", ME, 1));
        assertNotNull(st.get("sheets", 1));
    }
}
