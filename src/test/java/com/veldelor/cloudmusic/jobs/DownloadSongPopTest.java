package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.downloadSong;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.last;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.loggedInTabs;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.moreOf;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.openLibrary;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The rules of the song download popups (MusicMorePop > DownPop > MusicListYizhiPop1 > SelPop) and their error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class DownloadSongPopTest {

    @Before
    public void freshDevice() {
        DownloadJobsTest.freshStores();
    }

    /** A song that costs: its price, then the coin price; with no coins the server's unpaid answer ends it. */
    @Test
    public void aPaidSongEndsAtTheUnpaidAnswer() throws Exception {
        Activity pop = moreOf(openLibrary(loggedInTabs()), "夏天的信");
        payFiveCoins(pop);
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("音乐币余额不足"));
    }

    /** A non-member is asked the price, not the member price, and pays what was asked. */
    @Test
    public void aNonMemberPaysThePriceShown() throws Exception {
        String mobile = AccountSteps.newUser("music_money", 5);
        Activity pop = moreOf(openLibrary(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD)), "夏天的信");
        payFiveCoins(pop);
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("支付成功"));
        assertEquals(0, State.d(AccountSteps.user(mobile), "music_money"), 0.001);
    }

    /** 下载 > the paid download > 标准音质 > the quality sheet's 下载: the coin price asked (5), then confirmed. */
    private static void payFiveCoins(Activity pop) throws Exception {
        tap(pop, "下载");
        assertShows(pop, "下载(仅需支付5元)");
        tap(pop, "下载(仅需支付5元)");
        tap(pop, "标准音质");
        click(last(pop.getWindow().getDecorView(), R.id.cancel_tv));
        assertShows(pop, "需支付5音乐币");
        click(last(pop.getWindow().getDecorView(), R.id.sure_tv));
    }

    /** A song the server marks not downloadable is refused after the quality is chosen. */
    @Test
    public void aSongNotForDownloadIsRefused() throws Exception {
        Activity pop = moreOf(openLibrary(loggedInTabs()), "Midnight Run");
        tap(pop, "下载");
        tap(pop, "标准音质");
        click(last(pop.getWindow().getDecorView(), R.id.cancel_tv));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("抱歉，该歌曲不支持下载"));
    }

    /** A song already downloaded is not downloaded again. */
    @Test
    public void aDownloadedSongIsNotDownloadedAgain() throws Exception {
        Activity tabs = loggedInTabs();
        downloadSong(tabs, "晚风");
        Activity pop = moreOf(openLibrary(tabs), "晚风");
        tap(pop, "下载");
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("该歌曲已经下载过了"));
    }

    /** Logged out, 下载 opens the login screen. */
    @Test
    public void downloadingNeedsLogin() throws Exception {
        Activity pop = moreOf(openLibrary(AppStart.startToTabs()), "晚风");
        tap(pop, "下载");
        Activity login = AppStart.follow(pop);
        assertTrue("" + login, login instanceof LoginActivity);
    }
}
