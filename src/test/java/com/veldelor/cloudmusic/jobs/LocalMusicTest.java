package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.fragmentView;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.last;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.row;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.fragment.LocalMusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules of 本地音乐 (LocalMusicActivity): storage permission first; nothing to play on an empty device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class LocalMusicTest {

    /** Without storage permission, 本地音乐 says so and opens nothing. */
    @Test
    public void localMusicNeedsStoragePermission() throws Exception {
        Activity tabs = AppStart.startToTabs();
        click(tabs.findViewById(R.id.ll_five));
        tap(tabs, "本地音乐");
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown(
                "[android.permission.READ_EXTERNAL_STORAGE, android.permission.WRITE_EXTERNAL_STORAGE]权限拒绝"));
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
    }

    /** A song row shows its singer under the title. */
    @Test
    public void songRowShowsItsSinger() throws Exception {
        LocalJobsTest.deviceMedia().song("海边", "小周", LocalJobsTest.file("Music/海边.mp3"), 180000);
        Activity local = LocalJobsTest.openLocal();
        assertEquals("小周 - 海边", ((TextView) row(local, "海边").findViewById(R.id.content_tv)).getText().toString());
    }

    /** A device with no music: the songs list is empty and 播放全部 says there is nothing to play. */
    @Test
    public void playAllOnADeviceWithNoMusic() throws Exception {
        LocalJobsTest.deviceMedia();
        Activity local = LocalJobsTest.openLocal();
        click(fragmentView(local, LocalMusicFragment.class).findViewById(R.id.paly_ll));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("没有歌曲，无法播放"));
    }

    /** A device with no music and nothing queued: the bar's play button leaves the screen as it is. */
    @Test
    public void playOnTheBarWithNothingQueued() throws Exception {
        LocalJobsTest.deviceMedia();
        Activity local = LocalJobsTest.openLocal();
        click(last(local.getWindow().getDecorView(), R.id.play_iv));
        assertFalse(local.isFinishing());
    }
}
