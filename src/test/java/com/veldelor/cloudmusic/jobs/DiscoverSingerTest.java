/*
 * Robolectric tests of the musician page, each opened through singer(), which taps a musician on
 * the home tab screen and takes the SingerDetailActivity that tap started. The navigation and
 * check helpers come from DiscoverJobsTest. Several tests change shared state before opening the
 * page: the backend's ad list and marks, and the PlayerService singleton's queue. The first test
 * clears the ad list in place and refills it in a finally block, so tests that run later in the
 * same JVM still get the ads.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.follow;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.home;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.listening;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.login;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.musician;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity2;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules of the musician page (SingerDetailActivity) that the discover jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DiscoverSingerTest {

    /** Without a running ad the ad cover stays hidden, and tapping its place opens nothing. */
    @Test
    public void withoutAnAdNothingOpens() throws Exception {
        // The list is cleared and refilled in place, so the server's own list changes; the copy is
        // what gets put back.
        List<Map<String, Object>> ads = AppStart.backend().getState().all("adverts");
        List<Map<String, Object>> kept = new ArrayList<>(ads);
        ads.clear();
        try {
            final Activity singer = singer(home(), "阿杰");
            assertShows(singer, "阿杰", "主页");
            // The check below waits until the ad request has had time to be answered, so the cover
            // is still hidden after any reply, not just before one came.
            AppStart.letRepliesArrive(1000); // the ad's reply
            assertTrue(!singer.findViewById(R.id.ad_iv).isShown());
            click(singer.findViewById(R.id.ad_iv));
            // A null here means the tap on the hidden cover started no activity at all.
            assertNull(shadowOf(singer).getNextStartedActivity());
        } finally {
            ads.addAll(kept);
        }
    }

    /** Following from the page asks for login; then the page shows the server's follow state, and toggles it. */
    @Test
    public void thePageFollowButtonShowsAndTogglesTheServersState() throws Exception {
        // The mark is put into the server state before any page loads, so the follow state the
        // page reads after login comes from the server.
        AppStart.backend().getState().marks.add("follow:1:2");
        Activity page = singer(home(), "林晚");
        // Logged out, this tap starts LoginActivity, which follow picks up. The screen login
        // returns serves as the tab screen for opening the page again.
        click(page.findViewById(R.id.focus_tv));
        final Activity singer = singer(login(follow(page, LoginActivity.class), AccountSteps.DEMO_MOBILE), "林晚");
        final TextView focus = singer.findViewById(R.id.focus_tv);
        // Waits up to 10 s, and reports the label's current text on failure.
        assertTrue(focus.getText() + "", AppStart.waitFor(() -> focus.getText().toString().equals("已关注"), 10000));
        // The server state says followed, so the first tap must unfollow. The label and the toast
        // are checked after each of the two taps.
        click(focus);
        assertToast("取消关注成功");
        assertEquals("+关注", focus.getText().toString());
        click(focus);
        assertToast("关注成功");
        assertEquals("已关注", focus.getText().toString());
    }

    /** With nothing queued yet, the play button of the page's player bar starts nothing and the page stays. */
    @Test
    public void playWithNothingQueuedStartsNothing() throws Exception {
        Activity tabs = home();
        // The player singleton's queue is emptied so the page has nothing to play.
        PlayerService.getInstance().getMp3Infos().clear();
        Activity singer = singer(tabs, "阿杰");
        // Tabs inside the pager have their own play_iv, and findViewById would return the first
        // match anywhere. Only the direct children of the pager's parent are scanned, which
        // reaches the bar's button.
        ViewGroup page = (ViewGroup) singer.findViewById(R.id.view_pager).getParent(); // the bar's play_iv, not a tab's
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.play_iv) {
                click(page.getChildAt(i));
            }
        }
        assertNull(shadowOf(singer).getNextStartedService());
        assertTrue(!singer.isFinishing());
    }

    /** A singer page, of either kind, once closed no longer hears the player. */
    @Test
    public void aClosedSingerPageStopsHearingThePlayer() throws Exception {
        Activity tabs = home();
        click(musician(tabs, "阿杰"));
        // peek leaves the started intent queued for followController below. A copy aimed at
        // SingerDetailActivity2 opens the second kind of page with the same extras.
        Intent page = new Intent(shadowOf(tabs).peekNextStartedActivity()).setClass(tabs, SingerDetailActivity2.class);
        AppStart.close(AppStart.followController(tabs));
        AppStart.close(Robolectric.buildActivity(SingerDetailActivity2.class, page).setup());
        // An empty list means neither closed page class is still registered.
        assertEquals("[]", listening(SingerDetailActivity.class, SingerDetailActivity2.class).toString());
    }

    private static Activity singer(Activity tabs, String name) throws Exception {
        click(musician(tabs, name));
        return follow(tabs, SingerDetailActivity.class);
    }
}
