package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.downButton;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.downloadVideo;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.last;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.loggedInTabs;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.openVideo;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.toastShown;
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

/** The rules of 下载 on the video detail screen (VideoDetailFragment, SelPop) and their error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class DownloadVideoTest {

    @Before
    public void freshDevice() {
        DownloadJobsTest.freshStores();
    }

    /** A video that costs coins asks for them; with no coins the server's unpaid answer ends it. */
    @Test
    public void aPaidVideoEndsAtTheUnpaidAnswer() throws Exception {
        Activity detail = openVideo(loggedInTabs(), "霓虹节拍 现场版");
        click(downButton(detail));
        assertShows(detail, "需支付3音乐币");
        click(last(detail.getWindow().getDecorView(), R.id.sure_tv));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("音乐币余额不足"));
    }

    /** A video the server marks not downloadable is refused. */
    @Test
    public void aVideoNotForDownloadIsRefused() throws Exception {
        Activity detail = openVideo(loggedInTabs(), "Midnight Run Dance");
        click(downButton(detail));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("抱歉，该视频不支持下载"));
    }

    /** A video already downloaded is not downloaded again. */
    @Test
    public void aDownloadedVideoIsNotDownloadedAgain() throws Exception {
        Activity detail = downloadVideo(loggedInTabs(), "晚风 MV");
        click(downButton(detail));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("该视频已经下载过了"));
    }

    /** Logged out, 下载 opens the login screen. */
    @Test
    public void downloadingNeedsLogin() throws Exception {
        Activity detail = openVideo(AppStart.startToTabs(), "晚风 MV");
        click(downButton(detail));
        Activity login = AppStart.follow(detail);
        assertTrue("" + login, login instanceof LoginActivity);
    }
}
