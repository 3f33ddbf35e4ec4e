/*
 * Checks rules of driving mode, reached while logged out from the player's 驾驶 button once a song
 * from the new songs list plays. drive() returns the screen only after its play icon shows
 * music_play, so each test starts from a known playing state. The tests cover like asking for
 * login, previous at the first song, play toggling pause and resume, and a closed screen no longer
 * listening to the player.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.AppStart.followController;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.listening;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.image;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.listen;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.newSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.player;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.playing;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.text;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.JiaShiActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules of driving mode (JiaShiActivity), as the driving mode job rests on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerDriveRulesTest {

    @Before
    public void freshStart() throws Exception {
        PlayerJobsTest.fresh();
    }

    @Test
    public void likeAsksForLoginWhenLoggedOut() throws Exception {
        Activity drive = drive(newSongs().get(0));
        tap(drive, R.id.like_iv);
        assertTrue(AppStart.follow(drive) instanceof LoginActivity);
    }

    @Test
    public void previousAtTheFirstSongInOrderSaysThereIsNone() throws Exception {
        // Index 0 of newSongs is the newest song, the top of the list, so in order mode nothing
        // comes before it.
        String first = newSongs().get(0);
        Activity drive = drive(first);
        tap(drive, R.id.shang_iv);
        assertEquals("没有上一首了", ShadowToast.getTextOfLatestToast());
        // Lets the service run for 1.5 s, so a song change caused by the tap would reach name_tv
        // before the check.
        listen(1500);
        assertEquals(first, text(drive, R.id.name_tv));
    }

    /** Once the player has reported the song, play pauses it and a second tap resumes it. */
    @Test
    public void playPausesAndASecondTapResumes() throws Exception {
        Activity drive = drive(newSongs().get(0));
        listen(1500);
        tap(drive, R.id.play_iv);
        // Each round of until runs the queued service commands and passes 300 ms; both the
        // service's state and the icon must agree.
        until(() -> !playing() && image(drive, R.id.play_iv) == R.drawable.play_zanting);
        tap(drive, R.id.play_iv);
        until(() -> playing() && image(drive, R.id.play_iv) == R.drawable.music_play);
    }

    @Test
    public void aClosedDrivingModeStopsHearingThePlayer() throws Exception {
        Activity player = player(AppStart.startToTabs(), newSongs().get(0));
        tap(player, R.id.jiashi_ll);
        // Destroys the driving mode screen the player started, through its controller.
        AppStart.close(followController(player));
        // An empty list means that no JiaShiActivity is left listening once the screen is closed.
        assertEquals("[]", listening(JiaShiActivity.class).toString());
    }

    /** Logged out: the song playing, the player's 驾驶, once driving mode follows the service. */
    private static Activity drive(String song) throws Exception {
        Activity player = player(AppStart.startToTabs(), song);
        tap(player, R.id.jiashi_ll);
        Activity drive = AppStart.follow(player);
        assertTrue("" + drive, drive instanceof JiaShiActivity);
        // The icon turns to music_play only after the service reports playback, so tests start
        // with the song known to be playing.
        until(() -> image(drive, R.id.play_iv) == R.drawable.music_play);
        return drive;
    }
}
