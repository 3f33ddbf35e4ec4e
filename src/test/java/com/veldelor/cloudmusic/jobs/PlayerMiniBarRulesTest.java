/*
 * Checks two rules of the new-songs list's mini player bar. Each test drives the app from its
 * start with the PlayerJobsTest helpers and reads the outcome back from views, toasts and
 * PlayerService. One test empties the service's queue before the list opens and then presses play.
 * The other plays the list's last song and then presses next.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.newSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.openNewSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.playing;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.singer;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tapText;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.until;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules of the mini player bar of a song list (NewSongMoreActivity), as playing a song from a list rests on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerMiniBarRulesTest {

    @Before
    public void freshStart() throws Exception {
        PlayerJobsTest.fresh();
    }

    /** On a first start nothing is queued yet: the bar's play button leaves the list as it is. */
    @Test
    public void playWithNothingQueuedKeepsTheList() throws Exception {
        Activity tabs = AppStart.startToTabs();
        // The queue is emptied after the tabs open but before the list opens, so the play button
        // finds no song to start.
        PlayerService.getInstance().setMp3Infos(new ArrayList<>(), 0);
        Activity list = openNewSongs(tabs);
        tap(list, R.id.play_iv);
        assertFalse(list.isFinishing());
        // The test can tell that the tap changed nothing because the screen is not finishing and
        // the first new song is still on it.
        assertTrue(AppStart.texts(list).contains(newSongs().get(0)));
    }

    @Test
    public void nextAtTheLastSongSaysThereIsNone() throws Exception {
        List<String> songs = newSongs();
        String last = songs.get(songs.size() - 1);
        Activity list = openNewSongs(AppStart.startToTabs());
        ((RecyclerView) view(list, R.id.recycler)).scrollToPosition(songs.size() - 1);
        AppStart.passTime(100);
        tapText(list, last);
        // This waits until the bar shows the song as singer, " - ", title, so next is pressed only
        // once the last song is current.
        until(() -> playing() && AppStart.texts(list).contains(singer(last) + " - " + last));
        tap(list, R.id.next_iv);
        assertEquals("没有下一首了", ShadowToast.getTextOfLatestToast());
    }
}
