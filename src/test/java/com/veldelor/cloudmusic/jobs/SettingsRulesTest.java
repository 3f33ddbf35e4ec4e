/*
 * Drives the settings screen through the running app under Robolectric and checks three rules
 * against the in-memory backend. Whitespace-only feedback is refused with a toast and stores no
 * row. A logged-out user sees no logout entry, and the feedback entry sends them to login. No
 * update dialog appears when the server's version equals the app's own.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.ProblemActivity;
import com.veldelor.cloudmusic.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules of settings, feedback and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity settings = SettingsJobsTest.openSettings(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AccountSteps.tap(settings, R.id.fankui_ll);
        Activity problem = AppStart.follow(settings);
        assertTrue("" + problem, problem instanceof ProblemActivity);
        // Three spaces rather than an empty string, so the screen must treat whitespace-only text
        // as empty.
        AccountSteps.type(problem, R.id.problem_content, "   ");
        AccountSteps.tap(problem, R.id.sure_tv);
        assertEquals("描述原因不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(problem.isFinishing());
        // Counted by the user's id in the backend, so a feedback row written despite the toast
        // would fail here.
        assertEquals(0, AppStart.backend().getState().where("feedback", "uid", AccountSteps.user(mobile).get("id")).size());
    }

    @Test
    public void loggedOutSettingsHideLogoutAndSendFeedbackToLogin() throws Exception {
        Activity settings = SettingsJobsTest.openSettings(AppStart.startToTabs());
        assertEquals(View.GONE, settings.findViewById(R.id.logout_tv).getVisibility());
        AccountSteps.tap(settings, R.id.fankui_ll);
        Activity login = AppStart.follow(settings);
        assertTrue("" + login, login instanceof LoginActivity);

        // The settings screen stays usable after the login screen opened over it, so the privacy
        // entry is tapped on it directly.
        AccountSteps.tap(settings, R.id.yinsi_ll);
        assertTrue(SettingsJobsTest.shownPage(AppStart.follow(settings), "隐私政策").contains("隐私政策内容"));
    }

    @Test
    public void noUpdateDialogWhenTheVersionsMatch() throws Exception {
        // The returned map is changed in place, so the finally block must put the old value back
        // or later tests would see matching versions.
        Map<String, Object> version = SettingsJobsTest.version();
        Object was = version.get("android_num");
        version.put("android_num", UserUtil.getAppVersionName(RuntimeEnvironment.getApplication()));
        try {
            Activity tabs = AppStart.startToTabs();
            // Gives the version reply up to a second to arrive, so a dialog shown late would still
            // be caught.
            AppStart.letRepliesArrive(1000);
            assertNull(SettingsJobsTest.updateDialog(tabs));
        } finally {
            version.put("android_num", was);
        }
    }
}
