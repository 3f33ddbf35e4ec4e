/*
 * Checks the rules of the ad screens: the order of the placement form's checks, refusal when the
 * balance is short, the price kept for each pay type, and the empty states of statistics and
 * records. Each test opens the form through openPutOn or the manage screen through openManage,
 * which log in and walk the ll_five tab's menu. Tests then tap views and read toasts. submitSays
 * taps submit and expects a given toast, and pickPrice opens a day or count list and waits for the
 * button's price.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.ui.mine.AdMangeActivity;
import com.veldelor.cloudmusic.ui.mine.AdPutOnActivity;
import com.veldelor.cloudmusic.ui.mine.AdStatisticalActivity;
import com.veldelor.cloudmusic.ui.mine.PutOnRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The rules of the ads screens: the placement form's checks, the balance, empty statistics and records. */
@RunWith(RobolectricTestRunner.class)
public class AdsPutOnRulesTest {

    @Test
    public void placementFormChecksEachFieldInOrder() throws Exception {
        // 500 coins cover any price picked here, so no step fails on the balance.
        String mobile = AccountSteps.newUser("music_money", 500);
        final Activity put = openPutOn(mobile);
        // Each submit names only the first missing field, so the fields are filled one at a time
        // and the next prompt is expected after each.
        submitSays(put, "请选择投放类型");
        AccountSteps.tap(put, R.id.type_ll);
        AccountSteps.tapText(put, "歌手广告");
        submitSays(put, "请选择歌手");
        // Switching to 官方广告 after 歌手广告 drops the singer requirement and hides the singer row, so
        // the next prompt skips to the image.
        AccountSteps.tap(put, R.id.type_ll);
        AccountSteps.tapText(put, "官方广告");
        assertEquals(View.GONE, put.findViewById(R.id.singer_wai).getVisibility());
        submitSays(put, "请上传图片");
        AccountSteps.tap(put, R.id.icon_iv);
        AccountSteps.pickImage(put);
        // Gives the upload reply time to arrive, so the next submit gets past the image check.
        AppStart.letRepliesArrive(1000);
        submitSays(put, "请选择付费类型");
        AccountSteps.tap(put, R.id.payType_ll);
        AccountSteps.tapText(put, "按点击量付费");
        submitSays(put, "请选择次数");
        pickPrice(put, R.id.count_ll, "5000次", "120");
        submitSays(put, "请您详细阅读并同意广告服务协议");
        // Every field but the agreement is set, yet nothing has been stored for this user.
        assertEquals(0, AppStart.backend().getState().where("adverts", "uid", AccountSteps.user(mobile).get("id")).size());

        // The agreement link opens the agreement text in a web content screen.
        AccountSteps.tap(put, R.id.login_rule_btn);
        Activity rule = AppStart.follow(put);
        assertTrue("" + rule, rule instanceof WebviewContentActivity);
        assertTrue(AppStart.texts(rule).contains("广告服务协议"));
    }

    @Test
    public void placementBeyondTheBalanceIsRefused() throws Exception {
        // 20 coins against the 50-coin 7-day placement chosen below.
        String mobile = AccountSteps.newUser("music_money", 20);
        final Activity put = openPutOn(mobile);
        AccountSteps.tap(put, R.id.type_ll);
        AccountSteps.tapText(put, "官方广告");
        AccountSteps.tap(put, R.id.icon_iv);
        AccountSteps.pickImage(put);
        AccountSteps.tap(put, R.id.payType_ll);
        AccountSteps.tapText(put, "按天付费");
        pickPrice(put, R.id.day_ll, "7天", "50");
        // Lets pending server replies, such as the image upload, arrive before the submit.
        AppStart.letRepliesArrive(0);
        AccountSteps.tap(put, R.id.ll_rule);
        AccountSteps.tap(put, R.id.sure_tv);
        // The refusal is awaited, unlike the form's own checks in submitSays, which are read at
        // once.
        assertTrue(AppStart.waitFor(() -> "音乐币余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(put.isFinishing());
        // The refused placement leaves the balance at 20.
        assertEquals(20, State.d(AccountSteps.user(mobile), "music_money"), 0.001);
    }

    @Test
    public void switchingThePayTypeBackShowsThatTypesPrice() throws Exception {
        // Each pay type keeps its own price. 7 days gives 50 and 5000 views gives 120, so going
        // back to the day type must show 50 again rather than 120.
        final Activity put = openPutOn(AccountSteps.newUser("music_money", 500));
        AccountSteps.tap(put, R.id.payType_ll);
        AccountSteps.tapText(put, "按天付费");
        pickPrice(put, R.id.day_ll, "7天", "50");
        AccountSteps.tap(put, R.id.payType_ll);
        AccountSteps.tapText(put, "按点击量付费");
        pickPrice(put, R.id.count_ll, "5000次", "120");
        AccountSteps.tap(put, R.id.payType_ll);
        AccountSteps.tapText(put, "按天付费");
        assertTrue(AccountSteps.text(put, R.id.sure_tv), AppStart.waitFor(() -> "确认并支付音乐币50".equals(AccountSteps.text(put, R.id.sure_tv)), 10000));
    }

    @Test
    public void statisticsAreForMusiciansAndRecordsStartEmpty() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity manage = openManage(mobile);
        // Lets the profile reply arrive, so the statistics entry knows the user is not a musician
        // before it is tapped.
        AppStart.letRepliesArrive(1000);
        AccountSteps.tap(manage, R.id.ad_rl2);
        Activity stats = AppStart.follow(manage);
        assertTrue("" + stats, stats instanceof AdStatisticalActivity);
        // no_ll shown and yes_ll gone is the screen a non-musician gets.
        assertEquals(View.VISIBLE, stats.findViewById(R.id.no_ll).getVisibility());
        assertEquals(View.GONE, stats.findViewById(R.id.yes_ll).getVisibility());

        // The manage screen is still open behind statistics, so its records entry can be tapped
        // next.
        AccountSteps.tap(manage, R.id.ad_rl3);
        final Activity records = AppStart.follow(manage);
        assertTrue("" + records, records instanceof PutOnRecordActivity);
        // Records load from the server. With none, no_ll shows and jilu_tv stays hidden.
        assertTrue(AppStart.waitFor(() -> records.findViewById(R.id.no_ll).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, records.findViewById(R.id.jilu_tv).getVisibility());
    }

    private static void submitSays(Activity put, String message) {
        AccountSteps.tap(put, R.id.sure_tv);
        // The toast is read straight after the tap, without waiting, so this fits only checks the
        // form makes itself; each tap's toast becomes the new latest one.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static Activity openManage(String mobile) throws Exception {
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll5);
        Activity manage = AppStart.follow(tabs);
        assertTrue("" + manage, manage instanceof AdMangeActivity);
        return manage;
    }

    private static Activity openPutOn(String mobile) throws Exception {
        Activity manage = openManage(mobile);
        AccountSteps.tap(manage, R.id.ad_rl1);
        Activity put = AppStart.follow(manage);
        assertTrue("" + put, put instanceof AdPutOnActivity);
        return put;
    }

    /** Opens the day or count list, picks this option and waits until the button asks for this price. */
    private static void pickPrice(Activity put, int list, String option, String price) throws Exception {
        AccountSteps.tap(put, list);
        // These waits are not asserted, so an option or price that never shows makes a later step
        // fail instead.
        AppStart.waitFor(() -> AppStart.texts(put).contains(option), 10000);
        AccountSteps.tapText(put, option);
        AppStart.waitFor(() -> AccountSteps.text(put, R.id.sure_tv).contains(price), 10000);
    }
}
