/*
 * Checks the 加入歌单 screen reached from a new song's ⋯ menu as user 5. The cases are confirming with
 * nothing picked, refusing a playlist that already holds the song, and creating a playlist from
 * this screen. joinFor walks from the home tab to that screen. restore removes every playlist of
 * user 5 afterwards, including those made through the screen, since restoreServer collects them by
 * uid.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mineLoggedIn;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.newSong;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.pickCover;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.sheet;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import server.State;

/** The 加入歌单 screen (JoinPlaylisActivity) a song's ⋯ > 收藏到歌单 opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryJoinPlaylistTest {

    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
    }

    /** 确定 needs a playlist; one that already holds the song is marked and can't be picked. */
    @Test
    public void aPlaylistMustBePickedAndNotHoldTheSongYet() throws Exception {
        Map<String, Object> song = newSong(0);
        // A playlist that already holds the newest song, so the screen should mark it.
        Map<String, Object> holding = sheet("已有这首", State.i(song, "id"));
        Activity join = joinFor(mineLoggedIn(), State.s(song, "name"));
        // 确定 pressed before anything is picked must answer with the 请选择歌单 toast.
        tap(join.findViewById(R.id.del_rl));
        assertToast("请选择歌单");
        View row = row(join, "已有这首");
        // add_tv shown on the row marks that the playlist already holds this song.
        assertEquals(View.VISIBLE, row.findViewById(R.id.add_tv).getVisibility());
        tap(row.findViewById(R.id.ll));
        tap(join.findViewById(R.id.del_rl));
        // Gives any request the confirm might send 500 ms to answer before checking that nothing
        // changed.
        AppStart.letRepliesArrive(500);
        assertFalse(join.isFinishing());
        // The playlist still holds just the one id, [id] and not [id, id], and the screen stays
        // open.
        assertEquals(Arrays.asList(State.i(song, "id")), holding.get("songs"));
    }

    /** 新建歌单 on this screen creates a playlist, which the screen then offers. */
    @Test
    public void aPlaylistCreatedHereIsOffered() throws Exception {
        Activity join = joinFor(mineLoggedIn(), State.s(newSong(0), "name"));
        // add_ll on this screen opens the create-playlist screen; pickCover waits for the cover
        // upload before the name is typed.
        Activity add = open(join, R.id.add_ll);
        pickCover(add);
        ((EditText) add.findViewById(R.id.musicName_ed)).setText("新的歌单");
        tap(add.findViewById(R.id.sure_tv));
        assertToast("创建成功");
        // The join screen must list the new playlist with 0首, empty as it was created.
        assertShows(join, "新的歌单", "0首");
    }

    /** Home > 新歌推荐 > ⋯ on the song > 收藏到歌单. */
    static Activity joinFor(Activity tabs, String song) throws Exception {
        // ll_one switches the tab activity to the home tab, where newMusic_tv is found.
        tap(tabs.findViewById(R.id.ll_one));
        Activity songs = open(tabs, R.id.newMusic_tv);
        // The ⋯ on the song's row opens its menu, and add_ll there leads to 加入歌单.
        tap(row(songs, song).findViewById(R.id.more_iv));
        Activity join = open(songs, R.id.add_ll);
        assertShows(join, "加入歌单");
        return join;
    }
}
