/*
 * Drives the Mine tab and its drawer through Robolectric against the app's test backend: logging
 * out, exiting, the musician level badge and level page, the user's id, and what a logged-out user
 * or a non-musician sees. Each test starts from AccountSteps.login or AppStart.startToTabs and
 * reaches the drawer through openDrawer. It then checks the result in PreferencesManager, in the
 * backend's state, and in which activities finish or are started next.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.MyVipLevelActivity;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/** From the Mine tab: logging out, exiting, the musician level. */
@RunWith(RobolectricTestRunner.class)
public class AccountMineTest {

    @Test
    public void logOutThenExitTheApp() throws Exception {
        // login() leaves the demo user signed in on the tab screen, so the drawer's log-out row
        // has someone to log out.
        Activity tabs = AccountSteps.login();
        openDrawer(tabs);
        AccountSteps.tap(tabs, R.id.login_rl);
        // The login flag must read false even though the default asked for is true, so the value
        // was actually written and is not just absent.
        assertFalse(PreferencesManager.getInstance().getBoolean("isLogin", true));
        assertEquals("", PreferencesManager.getInstance().getString("userToken", null));
        assertTrue(tabs.isFinishing());
        // AppStart.follow starts the activity that the finishing tab screen launched, which here
        // must be the login screen.
        Activity login = AppStart.follow(tabs);
        assertTrue("" + login, login instanceof LoginActivity);

        // A fresh tab screen is launched directly so the exit row can be tried while the login
        // screen is still open; exiting must finish both of them.
        Activity again = AppStart.launch(com.veldelor.cloudmusic.ui.TabsActivity.class, new android.content.Intent());
        openDrawer(again);
        AccountSteps.tap(again, R.id.out_rl);
        assertTrue(again.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void seeMyMusicianLevel() throws Exception {
        // The backend user at index 3 serves as the musician, and its mobile logs in with the
        // shared demo password.
        Map<String, Object> musician = AppStart.backend().getState().get("users", 3);
        final Activity tabs = AccountSteps.login(AppStart.startToTabs(), musician.get("mobile").toString(), AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        int lv = 3; // 阿杰's songs were played 500-odd times: the highest level the app shows
        assertTrue(AppStart.waitFor(() -> AppStart.texts(tabs).contains("Lv." + lv), 10000));
        AccountSteps.tap(tabs, R.id.lv_tv);
        final Activity level = AppStart.follow(tabs);
        assertTrue("" + level, level instanceof MyVipLevelActivity);
        assertTrue(AppStart.waitFor(() -> ("Lv." + lv).equals(AccountSteps.text(level, R.id.lv_tv)), 10000));
        // The level page's count is expected to be the level times 100, so Lv.3 shows 300.
        assertEquals(String.valueOf(lv * 100), AccountSteps.text(level, R.id.count_tv));
        List<String> texts = AppStart.texts(level);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("lv.1：", "lv.2：", "lv.3：")));
    }

    @Test
    public void seeMyIdOnTheMineTab() throws Exception {
        final Activity tabs = AccountSteps.login();
        AccountSteps.tap(tabs, R.id.ll_five);
        // The id shown on the Mine tab is the record's rand_id field, not its primary id.
        final String id = String.valueOf(State.i(AccountSteps.user(AccountSteps.DEMO_MOBILE), "rand_id"));
        assertTrue(AppStart.waitFor(() -> id.equals(AccountSteps.text(tabs, R.id.id_tv)), 10000));
    }

    // ---- rules of the Mine tab and its drawer ----

    @Test
    public void loggedOutTheDrawerHasNoOneToLogOutAndTheHeaderAsksForLogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        openDrawer(tabs);
        // When logged out, the log-out row only shows its message, and the tab screen stays open.
        AccountLoginTest.says(tabs, R.id.login_rl, "您没有登录无需退出登录");
        assertFalse(tabs.isFinishing());
        // With no one signed in, the header's level view leads to the login screen instead.
        AccountSteps.tap(tabs, R.id.lv_tv);
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
    }

    @Test
    public void aUserWhoIsNoMusicianHasNoLevelBadge() throws Exception {
        final Activity tabs = AccountSteps.login();
        AccountSteps.tap(tabs, R.id.ll_five);
        // Waiting until the name of the backend user at index 1 appears shows that the header has
        // loaded before the badge is checked.
        final String name = AppStart.backend().getState().get("users", 1).get("username").toString();
        assertTrue(AppStart.waitFor(() -> AppStart.texts(tabs).contains(name), 10000));
        assertFalse(AppStart.texts(tabs).toString(), AppStart.texts(tabs).toString().contains("Lv."));
        assertTrue(AppStart.texts(tabs).contains("音乐认证"));
    }

    /**
     * The Mine tab must be shown first, because tap only reaches visible views and the drawer's
     * more icon sits on that tab's page.
     */
    private static void openDrawer(Activity tabs) {
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
    }
}
