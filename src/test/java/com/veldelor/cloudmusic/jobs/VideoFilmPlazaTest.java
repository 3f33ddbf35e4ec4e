/*
 * Robolectric tests of the film plaza entry on the 更多 screen and of its player page. One test
 * checks that the entry stays hidden under the default user flag. The other sets is_jia on the
 * users row with id 1 in the backend state, opens the plaza and taps an audio item. It then checks
 * the service intent started for PlayerService. The flag is put back to 0 in a finally block, so a
 * failure leaves the state as the hidden-entry test expects it.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.VideoJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.openFilmPlaza;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.mine.MoreActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetail2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The rules of the film plaza: its entry in 更多 (MoreActivity) and its player page (VideoDetail2Activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoFilmPlazaTest {

    /** Without the server's is_jia flag the 更多 screen keeps the film plaza entry hidden. */
    @Test
    public void entryHiddenWithoutFlag() throws Exception {
        Activity tabs = AccountSteps.login();
        tabs.findViewById(R.id.ll_five).performClick();
        assertShows(tabs, "更多");
        tap(tabs, "更多");
        Activity more = AppStart.follow(tabs);
        assertTrue("" + more, more instanceof MoreActivity);
        // Waiting for the server's replies makes the GONE check meaningful, because checking at
        // once would pass before any reply could change the entry.
        AppStart.letRepliesArrive(2000);
        assertEquals(View.GONE, more.findViewById(R.id.ll7).getVisibility());
    }

    /** An audio item among the recommendations is handed to PlayerService with its file. */
    @Test
    public void audioItemGoesToPlayerService() throws Exception {
        // The row map is changed in place, so the backend serves the flag on its next reply.
        Map<String, Object> user = AppStart.backend().getState().get("users", 1);
        user.put("is_jia", 1);
        try {
            Activity plaza = openFilmPlaza(AccountSteps.login());
            tap(plaza, "动画片");
            assertShows(plaza, "黄河谣 不插电");
            tap(plaza, "黄河谣 不插电");
            Activity watch = AppStart.follow(plaza);
            assertTrue("" + watch, watch instanceof VideoDetail2Activity);
            assertShows(watch, "黄河谣", "古筝·渔舟唱晚");
            // Started-service intents left over from login and screen setup are discarded, so the
            // loop below sees only those from the tap.
            drainStartedServices();
            tap(watch, "黄河谣");
            Intent play = null;
            // Every queued intent is read and the last one with MSG 4001 is kept; any others are
            // ignored.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (i.getIntExtra("MSG", 0) == 4001) {
                    play = i;
                }
            }
            assertTrue("4001 sent to PlayerService", play != null && play.getComponent().getClassName().equals(PlayerService.class.getName()));
            // The audio item's file is expected to end in /5.wav.
            assertTrue(play.getStringExtra("url"), play.getStringExtra("url").endsWith("/5.wav"));
        } finally {
            user.put("is_jia", 0);
        }
    }

    /**
     * Pops recorded started-service intents until none are left; the loop condition does the
     * popping, so the body stays empty.
     */
    private static void drainStartedServices() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
    }
}
