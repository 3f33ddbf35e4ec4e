/*
 * Drives the ads features end to end under Robolectric. Each test seeds or reads the backend's
 * State tables, logs in through the app's screens, and reaches ad management through openAdManage.
 * It then checks what the next screen shows or what the server stored. A screen is reached by
 * tapping a view and then calling AppStart.follow, which opens the activity that the tap started,
 * so each follow must come right after that tap. rowOf finds the list row around a shown text, so
 * a test can act inside that row.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.mine.AdMangeActivity;
import com.veldelor.cloudmusic.ui.mine.AdPutOnActivity;
import com.veldelor.cloudmusic.ui.mine.AdStatisticalActivity;
import com.veldelor.cloudmusic.ui.mine.PutOnRankActivity;
import com.veldelor.cloudmusic.ui.mine.PutOnRecordActivity;
import com.veldelor.cloudmusic.ui.mine.WebsiteActivity;
import com.veldelor.cloudmusic.ui.mine.SingerSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/** Ads management from the drawer, and the sponsored covers. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    @Test
    public void buyAdPlacementForASinger() throws Exception {
        // The user starts with 200 music coins, enough for the 180-coin 30-day placement; the
        // final check expects 200 - 180 = 20 left.
        String mobile = AccountSteps.newUser("music_money", 200);
        int uid = State.i(AccountSteps.user(mobile), "id");
        Activity manage = openAdManage(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AccountSteps.tap(manage, R.id.ad_rl1);
        final Activity put = AppStart.follow(manage);
        assertTrue("" + put, put instanceof AdPutOnActivity);

        AccountSteps.tap(put, R.id.type_ll);
        AccountSteps.tapText(put, "歌手广告");
        AccountSteps.tap(put, R.id.singer_ll);
        final Activity sel = AppStart.follow(put);
        assertTrue("" + sel, sel instanceof SingerSelActivity);
        // Singer names arrive from the server, so the list is awaited before it is read. This
        // wait's result is not asserted, so a list that never loads fails at the next assertion
        // instead.
        AppStart.waitFor(() -> AppStart.texts(sel).contains("阿杰"), 10000);
        assertTrue(AppStart.texts(sel).contains("林晚"));
        AccountSteps.tapText(sel, "阿杰");
        // Picking a singer closes the selection screen and writes the name back into the placement
        // form.
        assertEquals("阿杰", AccountSteps.text(put, R.id.name_ed));

        AccountSteps.tap(put, R.id.icon_iv);
        AccountSteps.pickImage(put);
        // The image must reach the server before submitting. An upload recorded in State marks
        // that point.
        AppStart.waitFor(() -> !AppStart.backend().getState().uploads.isEmpty(), 10000);

        AccountSteps.tap(put, R.id.payType_ll);
        AccountSteps.tapText(put, "按天付费");
        AccountSteps.tap(put, R.id.day_ll);
        AppStart.waitFor(() -> AppStart.texts(put).contains("30天"), 10000);
        AccountSteps.tapText(put, "30天");
        // The price for the chosen duration is awaited until the button carries 180, and only then
        // is the button's full wording checked.
        AppStart.waitFor(() -> AccountSteps.text(put, R.id.sure_tv).contains("180"), 10000);
        assertEquals("确认并支付音乐币180", AccountSteps.text(put, R.id.sure_tv));
        // ll_rule ticks the agreement; without it the submit stops at the agreement prompt instead
        // of paying.
        AccountSteps.tap(put, R.id.ll_rule);
        AccountSteps.tap(put, R.id.sure_tv);
        // The latest toast is the failure message, so a refused submit reports why the screen did
        // not close.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.waitFor(put::isFinishing, 10000));
        assertEquals("投放成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> ads = AppStart.backend().getState().where("adverts", "uid", uid);
        assertEquals(1, ads.size());
        // 3 is the singer_id that picking 阿杰 stores.
        assertEquals(3, State.i(ads.get(0), "singer_id"));
        assertEquals(20, State.d(AccountSteps.user(mobile), "music_money"), 0.001);
    }

    @Test
    public void seeAdStatistics() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1);
        int uid = State.i(AccountSteps.user(mobile), "id");
        State st = AppStart.backend().getState();
        // Two views of this musician's ads, worth 0.5 and 1.5 coins, by users 1 and 2. The screen
        // must show a count of 2 and, for each view, the viewer's name, the earning and the time.
        st.insert("ad_views", State.obj("advert_id", 1, "uid", 1, "singer_id", uid, "price", 0.5, "create_time", "2026-12-01 10:00:00"));
        st.insert("ad_views", State.obj("advert_id", 1, "uid", 2, "singer_id", uid, "price", 1.5, "create_time", "2026-12-02 10:00:00"));
        Activity manage = openAdManage(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AppStart.letRepliesArrive(1500); // the user's profile (musician or not) comes back first
        AccountSteps.tap(manage, R.id.ad_rl2);
        final Activity stats = AppStart.follow(manage);
        assertTrue("" + stats, stats instanceof AdStatisticalActivity);
        // containsAll only checks that each text is shown somewhere, not the order of the rows.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(stats).containsAll(Arrays.asList(
                "2", "林晚", "+1.5音乐币", "2026-12-02 10:00:00", "小明", "+0.5音乐币", "2026-12-01 10:00:00")), 10000));
    }

    @Test
    public void seeMyAdLaunchRecords() throws Exception {
        String mobile = AccountSteps.newUser();
        int uid = State.i(AccountSteps.user(mobile), "id");
        // Seconds since the epoch, the unit the tmp_time values below use, offset by a day or an
        // hour either side of now.
        long now = System.currentTimeMillis() / 1000;
        State st = AppStart.backend().getState();
        // Three records for the new user: a count-paid official ad (1000 views for 30 coins), a
        // 7-day singer ad for singer 3, and a 30-day singer ad for singer 2 for 180 coins.
        st.insert("adverts", State.obj("uid", uid, "type", 2, "singer_id", 0, "image", "/media/img/cover.png", "key", 2,
                "value", "1000", "price", 30, "views", 0, "show_time", "2026-11-01 09:00:00", "expire_time", "2026-11-02 09:00:00", "tmp_time", now - 86400));
        st.insert("adverts", State.obj("uid", uid, "type", 1, "singer_id", 3, "image", "/media/img/cover.png", "key", 1,
                "value", "7", "price", 50, "views", 0, "show_time", "2026-12-10 09:00:00", "expire_time", "2026-12-17 09:00:00", "tmp_time", now + 86400));
        st.insert("adverts", State.obj("uid", uid, "type", 1, "singer_id", 2, "image", "/media/img/cover.png", "key", 1,
                "value", "30", "price", 180, "views", 0, "show_time", "2026-10-01 09:00:00", "expire_time", "2026-10-31 09:00:00", "tmp_time", now - 3600));
        Activity manage = openAdManage(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AccountSteps.tap(manage, R.id.ad_rl3);
        final Activity records = AppStart.follow(manage);
        assertTrue("" + records, records instanceof PutOnRecordActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(records).containsAll(Arrays.asList(
                "歌手广告", "阿杰", "按天付费", "30天", "180音乐币", "开始时间:2026-10-01 09:00:00", "1000次", "30音乐币")), 10000));
        // The texts list follows screen order, so the row naming 阿杰 must be listed above the
        // 30-day record.
        assertTrue(AppStart.texts(records).indexOf("阿杰") < AppStart.texts(records).indexOf("30天"));
    }

    @Test
    public void seeAdLaunchRankingAndOpenASinger() throws Exception {
        State st = AppStart.backend().getState();
        String first = AccountSteps.newUser("username", "投放王");
        String second = AccountSteps.newUser("username", "投放新手");
        int firstId = State.i(AccountSteps.user(first), "id");
        // The first user gets two placements and the second gets one, so the ranking must put 投放王
        // above 投放新手.
        for (String m : new String[]{first, second, first}) {
            st.insert("adverts", State.obj("uid", State.i(AccountSteps.user(m), "id"), "type", 2, "singer_id", 0, "image", "/media/img/cover.png",
                    "key", 1, "value", "7", "price", 50, "views", 0, "tmp_time", 0));
        }
        Activity manage = openAdManage(AccountSteps.login());
        AccountSteps.tap(manage, R.id.ad_rl4);
        final Activity rank = AppStart.follow(manage);
        assertTrue("" + rank, rank instanceof PutOnRankActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(rank).containsAll(Arrays.asList("投放王", "投放新手")), 10000));
        assertTrue(AppStart.texts(rank).indexOf("投放王") < AppStart.texts(rank).indexOf("投放新手"));
        AccountSteps.tapText(rank, "投放王");
        Activity singer = AppStart.follow(rank);
        assertTrue("" + singer, singer instanceof SingerDetailActivity);
        // The singer page is opened for the tapped user, whose id travels as the "id" extra.
        assertEquals(firstId, singer.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void seeSponsoredCoverOnASongsMenu() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // A singer ad for singer 3 with tmp_time a day ahead. Its views are later read from the
        // returned map, which the test expects to follow the stored row.
        final Map<String, Object> ad = AppStart.backend().getState().insert("adverts", State.obj("uid", 1, "type", 1, "singer_id", 3,
                "image", "/media/img/cover.png", "key", 1, "value", "7", "price", 50, "views", 0, "tmp_time", now + 86400));
        Activity tabs = AccountSteps.login();
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tapText(tabs, "乐库");
        final Activity songs = AppStart.follow(tabs);
        assertTrue(songs + " " + AppStart.texts(songs), AppStart.waitFor(() -> AppStart.texts(songs).contains("派对开始"), 10000));
        // The song row's more_iv opens the menu that carries the sponsored cover.
        rowOf(songs, "派对开始").findViewById(R.id.more_iv).performClick();
        assertTrue(AppStart.waitFor(() -> AccountSteps.shown(songs.getWindow().getDecorView(), R.id.cover_iv) != null, 10000));
        // Time is passed while the cover is shown, and only then is the views count awaited to
        // reach 1.
        AppStart.passTime(2500);
        assertTrue(AppStart.waitFor(() -> State.i(ad, "views") == 1, 10000));
        AccountSteps.tap(songs, R.id.cover_iv);
        Activity web = AppStart.follow(songs);
        assertTrue("" + web, web instanceof WebsiteActivity);
        // Tapping the cover opens a web page whose h5Url extra must end with the share path shown.
        assertTrue(web.getIntent().getStringExtra("h5Url").endsWith("/open/share/index?id=2"));
    }

    /**
     * Shared route into ad management: the ll_five tab, its more_iv, then the more_ll5 entry,
     * which must start AdMangeActivity.
     */
    private static Activity openAdManage(Activity tabs) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll5);
        Activity manage = AppStart.follow(tabs);
        assertTrue("" + manage, manage instanceof AdMangeActivity);
        return manage;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View rowOf(Activity activity, String text) {
        View view = AppStart.find(activity.getWindow().getDecorView(), text, false);
        assertTrue("shown: " + text, view != null);
        // Climbs parent by parent until the next parent is the RecyclerView, so the returned view
        // is the row itself. The text must sit inside a RecyclerView for the climb to stop there.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
