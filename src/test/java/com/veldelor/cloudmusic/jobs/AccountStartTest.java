/*
 * Covers what the splash screen does beyond the very first start. That includes refusing or
 * accepting the agreement dialog, showing the server's start picture for its configured time
 * before the tabs, opening the picture's link, and a closed tab screen dropping its player
 * listener. Tests drive the main looper and AppStart's clock by hand, then read from the splash's
 * shadow which activities it started. agreement finds the dialog by its fragment tag and returns
 * its decor view so its buttons can be clicked.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.listening;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.SplashActivity;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** What AppStartTest leaves of the start: refusing the agreement, and a later start through the splash. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    @Test
    public void refusingTheAgreementExits() throws Exception {
        // The backend is brought up before the splash is launched.
        AppStart.backend();
        Activity splash = AppStart.launch(SplashActivity.class, new Intent());
        // Idling the looper lets the splash show its agreement dialog.
        ShadowLooper.idleMainLooper();
        // btn_left refuses the agreement, so the splash finishes and starts nothing.
        agreement(splash).findViewById(R.id.btn_left).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    /** One who has signed in before, shown the agreement again, goes on to the tabs once they accept it. */
    @Test
    public void acceptingTheAgreementAfterASignInOpensTheTabs() throws Exception {
        AppStart.backend();
        // firsttime set to false marks someone who has started before, yet the agreement still
        // appears.
        PreferencesManager.getInstance().putBoolean("firsttime", false);
        Activity splash = AppStart.launch(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        agreement(splash).findViewById(R.id.btn_right).performClick();
        // Lets pending server replies be handled so the splash can move on after acceptance.
        AppStart.letRepliesArrive(0);
        assertTrue("the splash stays", splash.isFinishing());
        assertEquals(TabsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After the first run the splash asks the server for its start picture and time: it shows the
     * picture with its skip button, and the tab screen follows once that time has passed.
     */
    @Test
    public void aLaterStartShowsTheServersStartImageThenTheTabs() throws Exception {
        AppStart.startToTabs();
        // The config's start entry gives the display time in seconds, and passTime takes
        // milliseconds; for example, 3 becomes 3000.
        Map<String, Object> start = (Map<String, Object>) AppStart.backend().getState().conf.get("start");
        final SplashActivity splash = AppStart.launch(SplashActivity.class, new Intent());
        final View skip = splash.findViewById(R.id.tv_skip);
        final ImageView image = splash.findViewById(R.id.splash_view);
        // A visible skip button and a loaded picture show the start request has been answered.
        assertTrue(AppStart.waitFor(() -> skip.getVisibility() == View.VISIBLE && image.getDrawable() != null, 10000));
        AppStart.passTime(((Number) start.get("time")).intValue() * 1000L);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The splash ad (none here) and the start picture's timer both end the splash: the tabs open once. */
    @Test
    public void aLaterStartOpensTheTabsOnce() throws Exception {
        AppStart.startToTabs();
        Map<String, Object> start = (Map<String, Object>) AppStart.backend().getState().conf.get("start");
        final SplashActivity splash = AppStart.launch(SplashActivity.class, new Intent());
        final View skip = splash.findViewById(R.id.tv_skip);
        assertTrue(AppStart.waitFor(() -> skip.getVisibility() == View.VISIBLE, 10000));
        AppStart.passTime(((Number) start.get("time")).intValue() * 1000L);
        assertEquals(TabsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null proves the tabs were started once, even though both the ad
        // and the timer end the splash.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingTheStartImageOpensItsLinkOverTheTabs() throws Exception {
        AppStart.startToTabs();
        final SplashActivity splash = AppStart.launch(SplashActivity.class, new Intent());
        final View skip = splash.findViewById(R.id.tv_skip);
        assertTrue(AppStart.waitFor(() -> skip.getVisibility() == View.VISIBLE, 10000));
        // Earlier starts are cleared, so the next two read are those caused by the tap: the
        // browser intent first, then the tabs.
        shadowOf(splash).clearNextStartedActivities();
        AccountSteps.tap(splash, R.id.splash_view);
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link opened is the share page with id 1.
        assertTrue(browser.getDataString(), browser.getDataString().contains("/open/share/index?id=1"));
    }

    /** A tab screen, once closed, no longer hears the player; the one still open does. */
    @Test
    public void aClosedTabScreenStopsHearingThePlayer() throws Exception {
        AppStart.startToTabs();
        // A second tab screen is built and closed, and only the one opened by startToTabs should
        // still be listening.
        AppStart.close(Robolectric.buildActivity(TabsActivity.class, new Intent()).setup());
        assertEquals("[TabsActivity]", listening(TabsActivity.class).toString());
    }

    private static View agreement(Activity splash) {
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("operationDialog");
        assertNotNull("agreement dialog", dialog);
        // The dialog's buttons live in its own window, not in the activity's view tree.
        return dialog.getDialog().getWindow().getDecorView();
    }
}
