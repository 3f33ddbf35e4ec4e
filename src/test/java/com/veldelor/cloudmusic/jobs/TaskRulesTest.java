/*
 * Robolectric tests that start the app, drive its own screens and check the rules of the daily
 * sign-in, the listening task, the lucky draw's coin check and the redirects to login for a
 * logged-out user. Each test reads or changes the backend's state tables through
 * AppStart.backend(). Some tests insert rows directly between UI steps to stand for actions on
 * another device. They then check both what the screen shows and what the tables and the user's
 * coin balance hold.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.CoinShopActivity;
import com.veldelor.cloudmusic.ui.mine.LuckyDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.State;

/** The rules of sign-in, the task hall and the lucky draw. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    @Test
    public void signingAgainTheSameDayShowsTheServersAnswer() throws Exception {
        String mobile = AccountSteps.newUser();
        final Activity task = TaskJobsTest.openTasks(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        // The sign row is inserted only after the label has loaded as 未完成, so the screen still
        // shows the unsigned status when the tap reaches the server.
        assertTrue(AppStart.waitFor(() -> "未完成".equals(AccountSteps.text(task, R.id.taskType_tv1)), 10000));
        // signed meanwhile on another device
        AppStart.backend().getState().insert("signs", State.obj("uid", AccountSteps.user(mobile).get("id"), "date", State.today()));
        AccountSteps.tap(task, R.id.taskType_tv1);
        assertTrue(AppStart.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Even after the refusal, the sign label still accepts focus.
        assertTrue(task.findViewById(R.id.taskType_tv1).isFocusable());
        // One row for the user means the tap added nothing beside the inserted sign.
        assertEquals(1, AppStart.backend().getState().where("signs", "uid", AccountSteps.user(mobile).get("id")).size());
        // A refused repeat sign credits no coins, so a new user's balance stays 0.
        assertEquals(0, State.d(AccountSteps.user(mobile), "music_money"), 0.001);
    }

    @Test
    public void theListeningTaskIsDoneOnceTheDaysTargetIsPlayed() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        final Activity task = TaskJobsTest.openTasks(tabs);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(task).containsAll(Arrays.asList(
                "每日听3首不同歌曲", "连续7天签到", "听歌曲/伴奏100首")), 10000));
        // The earlier wait already proved the list loaded, so this reads the label once without
        // waiting.
        assertEquals("未完成", AccountSteps.text(task, R.id.taskType_tv3));
        // three songs played meanwhile on another device
        for (int id = 1; id <= 3; id++) {
            // Topic ids 1, 2 and 3 give three different songs, matching the task's target of
            // three.
            AppStart.backend().getState().insert("plays", State.obj("uid", AccountSteps.user(mobile).get("id"), "topic_id", id));
        }
        // The task screen is opened anew from the tabs so its list is fetched after the plays
        // exist.
        final Activity again = TaskJobsTest.openTasks(tabs);
        assertTrue(AppStart.waitFor(() -> "已完成".equals(AccountSteps.text(again, R.id.taskType_tv3)), 10000));
    }

    @Test
    public void drawingWithoutEnoughCoinsIsRefused() throws Exception {
        // The new user starts with 5 coins.
        String mobile = AccountSteps.newUser("music_money", 5);
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        // Mine tab, then the more menu, then its first entry leads to the coin shop.
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll1);
        Activity shop = AppStart.follow(tabs);
        AccountSteps.tap(shop, R.id.choujia_tv);
        Activity draw = AppStart.follow(shop);
        assertTrue("" + draw, draw instanceof LuckyDrawActivity);
        AccountSteps.tap(draw, R.id.click_ll);
        assertTrue(AppStart.waitFor(() -> "音乐币余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No luck record and a balance still at 5 show the draw was refused before anything was
        // charged.
        assertEquals(0, AppStart.backend().getState().where("records", "uid", AccountSteps.user(mobile).get("id"), "kind", "luck").size());
        assertEquals(5, State.d(AccountSteps.user(mobile), "music_money"), 0.001);
    }

    @Test
    public void loggedOutSignInAndDrawGoToLogin() throws Exception {
        // No login here, so every tap below runs as a logged-out user.
        Activity tabs = AppStart.startToTabs();
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.sign_ll);
        Activity login = AppStart.follow(tabs);
        assertTrue("" + login, login instanceof LoginActivity);

        // The same tabs screen is used again after the login screen was started from it.
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll1);
        Activity shop = AppStart.follow(tabs);
        assertTrue("" + shop, shop instanceof CoinShopActivity);
        AccountSteps.tap(shop, R.id.choujia_tv);
        login = AppStart.follow(shop);
        assertTrue("" + login, login instanceof LoginActivity);
    }
}
