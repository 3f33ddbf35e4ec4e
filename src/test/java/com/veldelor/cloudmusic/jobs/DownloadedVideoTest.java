package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DL5, in a JVM of its own: a second video download in one test JVM may stall before it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class DownloadedVideoTest {

    @Before
    public void freshDevice() {
        DownloadJobsTest.freshStores();
    }

    /** DL5: a downloaded video, tapped in 下载管理 > 视频, opens its detail screen. */
    @Test
    public void openADownloadedVideo() throws Exception {
        DownloadJobsTest.downloadVideo(DownloadJobsTest.loggedInTabs(), "黄河谣 不插电");
        Activity manage = DownloadJobsTest.openDownloads(DownloadJobsTest.mineTab());
        DownloadJobsTest.tap(manage, "视频");
        DownloadJobsTest.tap(manage, "黄河谣 不插电");
        Activity detail = AppStart.follow(manage);
        assertTrue("" + detail, detail instanceof VideoDetailActivity);
        DownloadJobsTest.assertShows(detail, "黄河谣 不插电");
    }
}
