/*
 * Covers the reward jobs on fresh accounts: daily sign-in from the mine tab, the task hall with
 * its rewards and income list, and a lucky-draw spin from the points mall. Each test makes a new
 * user, logs in as it, and reads back the rows the backend keeps for that user's id through signs
 * and luck. Records inserted straight into the backend feed the task hall before its screen opens.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.TaskActivity;
import com.veldelor.cloudmusic.ui.mine.CoinShopActivity;
import com.veldelor.cloudmusic.ui.mine.LuckyDrawActivity;
import com.veldelor.cloudmusic.ui.mine.MingxiActivity;
import com.veldelor.cloudmusic.ui.mine.MoreActivity;
import com.veldelor.cloudmusic.weight.MySurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/** Daily sign-in, the task hall and its rewards, the lucky draw. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    @Test
    public void signInDailyOnTheMineTab() throws Exception {
        // A new user, so no earlier sign-in or record can sway the counts.
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        AppStart.letRepliesArrive(0); // the label reads 签到 before the task reply too
        assertEquals("签到", AccountSteps.text(tabs, R.id.sign_tv));
        AccountSteps.tap(tabs, R.id.sign_ll);
        // Worked number: one sign-in is expected to leave the fresh user's balance at 10.
        assertTrue(AppStart.waitFor(() -> "已签到".equals(AccountSteps.text(tabs, R.id.sign_tv)), 10000));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, State.d(AccountSteps.user(mobile), "music_money"), 0.001);

        // A second tap the same day is refused and stores no second sign row.
        AccountSteps.tap(tabs, R.id.sign_ll);
        assertEquals("请勿重复签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, signs(mobile));
    }

    @Test
    public void seeTasksAndTheirRewards() throws Exception {
        String mobile = AccountSteps.newUser();
        int uid = State.i(AccountSteps.user(mobile), "id");
        State st = AppStart.backend().getState();
        // Two finished task records worth 5 and 10, inserted before the screen opens so its first
        // reply carries them.
        st.insert("records", State.obj("uid", uid, "kind", "task", "music_money", 5, "cash_price", 5, "desc", "分享歌曲", "state", 1));
        st.insert("records", State.obj("uid", uid, "kind", "task", "music_money", 10, "cash_price", 10, "desc", "每日签到", "state", 1));
        final Activity task = openTasks(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        assertTrue(AppStart.waitFor(() -> AppStart.texts(task).containsAll(Arrays.asList(
                "任务大厅", "(10)", "(5)", "未完成")), 10000));

        // Tapping the first task's label marks it done, and money_tv then reads 10.
        AccountSteps.tap(task, R.id.taskType_tv1);
        assertTrue(AppStart.waitFor(() -> "已完成".equals(AccountSteps.text(task, R.id.taskType_tv1)), 10000));
        assertEquals("10", AccountSteps.text(task, R.id.money_tv));

        AccountSteps.tapText(task, "任务明细");
        final Activity income = AppStart.follow(task);
        assertTrue("" + income, income instanceof MingxiActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(income).containsAll(Arrays.asList(
                "任务收益明细", "每日签到", "+10", "分享歌曲", "+5")), 10000));
    }

    @Test
    public void spinTheLuckyDraw() throws Exception {
        // Starts with 30 points to spend on the draw.
        String mobile = AccountSteps.newUser("music_money", 30);
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll1);
        Activity shop = AppStart.follow(tabs);
        assertTrue("" + shop, shop instanceof CoinShopActivity);
        AccountSteps.tap(shop, R.id.choujia_tv);
        final Activity draw = AppStart.follow(shop);
        assertTrue("" + draw, draw instanceof LuckyDrawActivity);
        // Lets the draw screen's replies arrive before spinning.
        AppStart.letRepliesArrive(1500);

        AccountSteps.tap(draw, R.id.click_ll);
        final MySurfaceView wheel = draw.findViewById(R.id.lucky);
        // Either flag shows the spin began; by then exactly one luck record is stored.
        assertTrue(AppStart.waitFor(() -> wheel.isRotating() || wheel.isShouldEndFlag(), 10000));
        assertEquals(1, luck(mobile).size());
        // Worked example: the record's desc is "抽奖: " followed by the prize; cutting that
        // 4-character prefix leaves the prize name alone.
        String prize = State.s(luck(mobile).get(0), "desc").substring("抽奖: ".length());
        // Gives the wheel time to stop, after which the toast names the same prize.
        AppStart.passTime(3500);
        assertEquals("恭喜你，中了" + prize, ShadowToast.getTextOfLatestToast());
    }

    /** Mine tab > 更多 > 任务: the task screen. */
    static Activity openTasks(Activity tabs) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tapText(tabs, "更多");
        Activity more = AppStart.follow(tabs);
        assertTrue("" + more, more instanceof MoreActivity);
        AccountSteps.tap(more, R.id.ll6);
        Activity task = AppStart.follow(more);
        assertTrue("" + task, task instanceof TaskActivity);
        return task;
    }

    private static int signs(String mobile) throws Exception {
        // Looks up the user's id by mobile and counts that user's sign rows.
        return AppStart.backend().getState().where("signs", "uid", AccountSteps.user(mobile).get("id")).size();
    }

    private static List<Map<String, Object>> luck(String mobile) throws Exception {
        // Lucky-draw results are the user's records of kind luck.
        return AppStart.backend().getState().where("records", "uid", AccountSteps.user(mobile).get("id"), "kind", "luck");
    }
}
