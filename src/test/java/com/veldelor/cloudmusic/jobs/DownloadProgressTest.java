/*
 * A single test manages two song downloads on a server slowed through Backend.audioPace. It pauses
 * each song by tapping its row's status text, resumes one, and taps start-all. It then restores
 * full speed and waits until both files reach AUDIO_SIZE and leave the in-progress list. The
 * stores are reset before the test, and settle() in a finally block restores the pace and drains
 * the services even when an assertion fails.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.AUDIO_SIZE;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.find;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.fragmentView;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.loggedInTabs;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.mineTab;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.openDownloads;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.runServices;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.serviceShows;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.settle;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.startSongDownload;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tips;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.fragment.DownloadingFragment;
import com.veldelor.executor.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import server.Backend;

/** Songs downloading under 下载管理 > 音乐下载, on a slow network the server is set to (videos: DownloadVideoProgressTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class DownloadProgressTest {

    @Before
    public void freshDevice() {
        // The download stores and service queues are singletons that outlive each test's
        // application, so they start empty here.
        DownloadJobsTest.freshStores();
    }

    /** Two songs downloading under 下载管理 > 音乐下载: pause each, resume one, start all; both land. */
    @Test
    public void manageDownloadsInProgress() throws Exception {
        // AUDIO_SIZE is 44 + 8000·2·2 = 32044 bytes. That is about 32 reads of 1 KB, roughly 19 s,
        // so the first song is still downloading while the second waits.
        Backend.audioPace = 600; // a slow network: 1 KB each 0.6 s
        try {
            Activity tabs = loggedInTabs();
            startSongDownload(tabs, "山丹丹");
            startSongDownload(tabs, "派对开始");
            Activity manage = openDownloads(mineTab());
            tap(manage, "音乐下载");
            View list = fragmentView(manage, DownloadingFragment.class);
            assertShows(manage, "派对开始", "等待下载！");
            // Tapping the row's status text toggles that song's download. serviceShows runs the
            // services until the paused text appears.
            click(tips(list, "山丹丹"));
            serviceShows(manage, list, "山丹丹", "已经暂停，点击继续下载");
            click(tips(list, "派对开始"));
            serviceShows(manage, list, "派对开始", "已经暂停，点击继续下载");
            click(tips(list, "山丹丹"));
            // Any status other than paused or waiting counts as resumed, since the progress text
            // keeps changing.
            assertTrue("resumed: " + AppStart.texts(manage), AppStart.waitFor(() -> {
                runServices();
                String now = ((TextView) tips(list, "山丹丹")).getText().toString();
                return !now.equals("已经暂停，点击继续下载") && !now.equals("等待下载！");
            }, 10000));
            click(list.findViewById(R.id.tv_down_all));
            // Full speed right after start-all lets both files finish within the 15 s wait.
            Backend.audioPace = 0;
            final File one = new File(FileUtils.getMusicDir(), "山丹丹.wav");
            final File two = new File(FileUtils.getMusicDir(), "派对开始.wav");
            assertTrue(AppStart.waitFor(() -> {
                runServices();
                return one.length() == AUDIO_SIZE && two.length() == AUDIO_SIZE;
            }, 15000));
            // A finished song leaves the in-progress list, so both rows must disappear.
            assertTrue("in progress: " + AppStart.texts(manage), AppStart.waitFor(() -> find(list, "山丹丹") == null
                    && find(list, "派对开始") == null, 5000));
            // A fresh mine tab and downloads screen must list both songs as downloaded.
            assertShows(openDownloads(mineTab()), "山丹丹", "派对开始");
        } finally {
            // Runs even on failure, so the slow pace cannot leak into later tests.
            settle();
        }
    }
}
