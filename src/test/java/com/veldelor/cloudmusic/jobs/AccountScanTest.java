/*
 * Tests logging in on another device by scanning its QR code from the home page. scan stands in
 * for the camera screen: it takes the ScanActivity request the scan icon started and hands back a
 * ZXing-style result intent carrying the code text. It then returns whatever the tab screen starts
 * next, or null if it starts nothing. Tests check the confirm screen and the scans table in the
 * backend's State.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.ScanActivity;
import com.veldelor.cloudmusic.ui.home.ScanLoginActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Logging in on another device by scanning its QR code from the home page. */
@RunWith(RobolectricTestRunner.class)
public class AccountScanTest {

    @Test
    public void logInElsewhereByScanningAQrCode() throws Exception {
        Activity tabs = AccountSteps.login();
        // A JSON code of type scan counts as a login code, and its content is the unique key later
        // looked up in the scans table.
        final Activity confirm = scan(tabs, "{\"type\":\"scan\",\"content\":\"web-login-42\"}");
        assertTrue("" + confirm, confirm instanceof ScanLoginActivity);
        AccountSteps.tap(confirm, R.id.login_tv);
        assertTrue(AppStart.waitFor(() -> confirm.isFinishing(), 10000));
        assertTrue(ShadowToast.showedToast("登录成功"));
        List<Map<String, Object>> scans = AppStart.backend().getState().where("scans", "unique", "web-login-42");
        // Confirming leaves exactly one scan row for that key, with state 2.
        assertEquals(1, scans.size());
        assertEquals(2, ((Number) scans.get(0).get("state")).intValue());
    }

    // ---- rules of the scan ----

    @Test
    public void aCodeThatIsNoLoginCodeStartsNothing() throws Exception {
        Activity tabs = AccountSteps.login();
        // Counting the scans rows beforehand shows that codes which are not for login add no row.
        int before = AppStart.backend().getState().all("scans").size();
        assertNull(scan(tabs, "{\"type\":\"song\",\"content\":\"7\"}"));
        assertNull(scan(tabs, "https://example.com/hello"));
        assertEquals(before, AppStart.backend().getState().all("scans").size());
    }

    @Test
    public void scanningNeedsALogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        // When logged out, the scan icon leads to the login screen instead of the camera.
        AccountSteps.tap(tabs, R.id.saomiao_iv);
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
    }

    /**
     * Home page scan icon > the capture screen (a camera device: its result, the code's text, is
     * handed back as it returns it) > what the tab screen then starts.
     */
    private static Activity scan(final Activity tabs, String code) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_one);
        AccountSteps.tap(tabs, R.id.saomiao_iv);
        ShadowActivity.IntentForResult capture = shadowOf(tabs).getNextStartedActivityForResult();
        assertNotNull("capture screen", capture);
        assertEquals(ScanActivity.class.getName(), capture.intent.getComponent().getClassName());
        // The same start is also taken off the plain started-activity queue, so the peek below
        // sees only what the result triggers.
        shadowOf(tabs).getNextStartedActivity();
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, code);
        result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(tabs).receiveResult(capture.intent, Activity.RESULT_OK, result);
        // The wait's outcome is ignored; for codes that start nothing it gives up after three
        // seconds, and the tests expect follow to return null.
        AppStart.waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null, 3000);
        return AppStart.follow(tabs);
    }
}
