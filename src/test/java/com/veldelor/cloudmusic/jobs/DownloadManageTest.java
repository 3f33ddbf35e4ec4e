package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.fragmentView;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.last;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.loggedInTabs;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.mineTab;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.openDownloads;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.toastShown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.dao.MyOpenHelper;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.DownMusicFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules of 下载管理 (DownManageActivity): login first, nothing to play when nothing is downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class DownloadManageTest {

    @Before
    public void freshDevice() {
        DownloadJobsTest.freshStores();
    }

    /** With nothing downloaded, 播放全部 plays nothing and says so. */
    @Test
    public void playAllWithNothingDownloaded() throws Exception {
        loggedInTabs();
        Activity manage = openDownloads(mineTab());
        click(fragmentView(manage, DownMusicFragment.class).findViewById(R.id.paly_ll));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("没有歌曲，无法播放"));
    }

    /** A database left by a newer build (version 2) still opens: 下载管理 shows as before. */
    @Test
    public void databaseOfANewerBuildOpens() throws Exception {
        MyOpenHelper.getInstance().getWritableDatabase().setVersion(2);
        MyOpenHelper.getInstance().close();
        loggedInTabs();
        Activity manage = openDownloads(mineTab());
        click(fragmentView(manage, DownMusicFragment.class).findViewById(R.id.paly_ll));
        assertTrue(ShadowToast.getTextOfLatestToast(), toastShown("没有歌曲，无法播放"));
    }

    /** Before anything has played, the bar's next button leaves the screen as it is. */
    @Test
    public void nextOnTheBarBeforeAnythingPlayed() throws Exception {
        loggedInTabs();
        Activity manage = openDownloads(mineTab());
        click(last(manage.getWindow().getDecorView(), R.id.next_iv));
        assertFalse(manage.isFinishing());
    }

    /** Logged out, 下载管理 opens the login screen. */
    @Test
    public void downloadsNeedLogin() throws Exception {
        Activity tabs = AppStart.startToTabs();
        click(tabs.findViewById(R.id.ll_five));
        tap(tabs, "下载管理");
        Activity login = AppStart.follow(tabs);
        assertTrue("" + login, login instanceof LoginActivity);
    }
}
