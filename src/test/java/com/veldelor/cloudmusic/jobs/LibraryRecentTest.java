/*
 * Plays songs from the new-songs list, then reads 最近播放, which is kept on the device. One test
 * checks that the history holds one row per song; the other checks that a row tapped after the
 * list reordered starts its own song. serveSongs, newSong, runPlayer and playing come from
 * LibraryJobsTest. Each tap is followed by runPlayer until the player reports that song, so one
 * play has registered before the next starts.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.newSong;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.playing;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.runPlayer;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.serveSongs;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.State;

/** 最近播放 (RecentPlayActivity), kept locally as songs play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryRecentTest {

    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
    }

    /** A song played again is listed once. */
    @Test
    public void aSongPlayedTwiceIsListedOnce() throws Exception {
        serveSongs();
        Activity tabs = AppStart.startToTabs();
        // Song names are read from the backend's song data rather than written out, so the test
        // follows whatever newSong(0) and newSong(1) hold.
        String first = State.s(newSong(0), "name");
        String second = State.s(newSong(1), "name");
        Activity songs = open(tabs, R.id.newMusic_tv);
        // first plays twice with second in between, so a history that added a row per play would
        // list first two times.
        for (String song : new String[]{first, second, first}) {
            tap(row(songs, song));
            runPlayer(() -> playing(song));
        }
        tap(tabs.findViewById(R.id.ll_five));
        tap(row(tabs, "最近播放"));
        Activity recent = AppStart.follow(tabs);
        assertShows(recent, first, second);
        RecyclerView list = recent.findViewById(R.id.recly_view);
        // Counts the visible rows whose title_tv reads first; the null check skips children
        // without that view.
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_tv);
            rows += title != null && first.equals(title.getText().toString()) ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    /**
     * A row tapped after another row of the list played plays its own song: the list follows the new order.
     * Plays are dated in whole seconds, hence the waits between them.
     */
    @Test
    public void aRowTappedAfterAnotherPlayedPlaysItsOwnSong() throws Exception {
        serveSongs();
        Activity tabs = AppStart.startToTabs();
        String first = State.s(newSong(0), "name");
        String second = State.s(newSong(1), "name");
        Activity songs = open(tabs, R.id.newMusic_tv);
        for (String song : new String[]{first, second}) {
            tap(row(songs, song));
            runPlayer(() -> playing(song));
            // The wait is longer than one second, so consecutive plays get different times and the
            // history order is fixed.
            Thread.sleep(1100);
        }
        tap(tabs.findViewById(R.id.ll_five));
        tap(row(tabs, "最近播放"));
        Activity recent = AppStart.follow(tabs);
        assertShows(recent, first, second);
        // This play reorders the rows, so tapping second next checks that a tap resolves by the
        // row's current song rather than its old position.
        tap(row(recent, first));
        runPlayer(() -> playing(first));
        Thread.sleep(1100);
        tap(row(recent, second));
        // peekNextStartedService reads a started service intent without removing it; its url extra
        // must equal the backend's music URL for newSong(1).
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(AppStart.backend().getState().song(newSong(1), 0).get("music"), start.getStringExtra("url"));
        runPlayer(() -> playing(second));
    }
}
