/*
 * Plays the first new song from the app's start, then taps buttons in the player's notification.
 * It checks the toast, the notification's song name, the service that was stopped and the list
 * screen. play() is the shared first step: it opens the list, taps the first song and waits until
 * the notification names it. It also stores the list screen in a field that the close test reads
 * afterwards.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.listen;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.newSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.notificationText;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.openNewSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.playing;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tapNotification;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tapText;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules of the player's notification and its receiver, as the notification job rests on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerNotificationRulesTest {

    /**
     * This holds the new-songs screen opened by the latest play() call, so
     * closeStopsThePlayerAndLeavesTheApp can check that it finishes.
     */
    private Activity list;

    @Before
    public void freshStart() throws Exception {
        PlayerJobsTest.fresh();
    }

    @Test
    public void previousAtTheFirstSongInOrderSaysThereIsNone() throws Exception {
        String first = play();
        tapNotification(R.id.pre_iv);
        assertEquals("没有上一首了", ShadowToast.getTextOfLatestToast());
        // Letting 1.5 s of playback pass first means a late change of song would already have
        // reached the notification when its name is compared.
        listen(1500);
        assertEquals(first, notificationText(R.id.tv_song_name));
    }

    @Test
    public void closeStopsThePlayerAndLeavesTheApp() throws Exception {
        play();
        tapNotification(R.id.close_iv);
        // Robolectric records each stopped service, and the next one recorded must be
        // PlayerService.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(PlayerService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /** From the start: Home > 新歌推荐 > the first song, once the notification shows it. */
    private String play() throws Exception {
        String first = newSongs().get(0);
        list = openNewSongs(AppStart.startToTabs());
        tapText(list, first);
        // Both playing() and the notification's name must hold, so no tapNotification call runs
        // before the notification shows the first song.
        until(() -> playing() && notificationText(R.id.tv_song_name).equals(first));
        return first;
    }
}
