/*
 * Drives one video download through the downloads screen while the test backend paces its
 * transfer, so the job can be paused, resumed and paused again before it finishes. The shared
 * DownloadJobsTest steps start the download, open 下载管理 and read the row's status text. After 全部开始
 * the pace is lifted, and the test waits for the file to reach AUDIO_SIZE bytes and for its row to
 * leave the list. settle() sits in a finally block, so it runs whether the test passes or an
 * assertion throws.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.AUDIO_SIZE;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.find;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.fragmentView;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.loggedInTabs;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.mineTab;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.openDownloads;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.runServices;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.serviceShows;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.settle;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.startVideoDownload;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tips;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.fragment.DownloadingFragment1;
import com.veldelor.executor.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import server.Backend;

/** A video downloading under 下载管理 > 视频下载, on a slow network the server is set to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class DownloadVideoProgressTest {

    /**
     * Resets the stores through DownloadJobsTest before each test, the same reset the other
     * download tests use.
     */
    @Before
    public void freshDevice() {
        DownloadJobsTest.freshStores();
    }

    /** A video downloading under 下载管理 > 视频下载: pause, resume, pause, start all; it lands. */
    @Test
    public void manageAVideoDownloadInProgress() throws Exception {
        Backend.audioPace = 600; // a slow network: 1 KB each 0.6 s
        try {
            startVideoDownload(loggedInTabs(), "晚风 MV");
            Activity manage = openDownloads(mineTab());
            tap(manage, "视频下载");
            View list = fragmentView(manage, DownloadingFragment1.class);
            // Polls for up to 10 s for the row, since the list fills in after the download is
            // started.
            assertTrue(AppStart.waitFor(() -> find(list, "晚风 MV") != null, 10000));
            // The row's tips text is the control: a tap while the video downloads pauses it.
            click(tips(list, "晚风 MV"));
            serviceShows(manage, list, "晚风 MV", "已经暂停，点击继续下载");
            click(tips(list, "晚风 MV"));
            // Resumed means the tips text is neither the paused text nor the waiting text; each
            // poll runs the services first, so the job can advance and redraw.
            assertTrue("resumed: " + AppStart.texts(manage), AppStart.waitFor(() -> {
                runServices();
                String now = ((TextView) tips(list, "晚风 MV")).getText().toString();
                return !now.equals("已经暂停，点击继续下载") && !now.equals("等待下载！");
            }, 10000));
            // A second pause, so that 全部开始 below has a paused job to restart.
            click(tips(list, "晚风 MV"));
            serviceShows(manage, list, "晚风 MV", "已经暂停，点击继续下载");
            click(list.findViewById(R.id.tv_down_all));
            // With the pace back at 0 the rest of the file arrives without delay, so it can finish
            // inside the 15 s wait.
            Backend.audioPace = 0;
            final File file = new File(FileUtils.getMusicDir(), "晚风 MV.mp4");
            boolean landed = AppStart.waitFor(() -> {
                runServices();
                // Both must hold: a file of exactly AUDIO_SIZE bytes and no row left. A partial
                // file or a row still listed keeps the poll going.
                return file.length() == AUDIO_SIZE && find(list, "晚风 MV") == null;
            }, 15000);
            // On timeout the message gives the file's path, its length and the screen's texts.
            assertTrue(file + " " + file.length() + " " + AppStart.texts(manage), landed);
        } finally {
            settle();
        }
    }

}
