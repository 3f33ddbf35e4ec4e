/*
 * Exercises the follow list and the fans list reached from the mine tab as user 5, checking both
 * the screen and the backend's follow marks. Each test changes marks in the shared server state,
 * so restore removes what was added and re-adds the seeded follow of user 2 that the unfollow test
 * deletes.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.ME;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mark;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mineLoggedIn;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;

/** 我的关注 and 我的粉丝 (SingerMoreActivity types 1 and 2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryFollowTest {

    /** User 5 follows 林晚 (2) and 阿杰 (3) as seeded; put back what a test undid. */
    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
        // restoreServer only removes marks, so the follow of user 2 that is deleted through the
        // screen has to be put back here.
        AppStart.backend().getState().marks.add("follow:" + ME + ":2");
    }

    /** 已关注 on a row of 我的关注 unfollows: the row leaves the list, the others stay. */
    @Test
    public void unfollowFromMyFollows() throws Exception {
        Activity tabs = mineLoggedIn();
        tap(row(tabs, "我的关注"));
        Activity follows = AppStart.follow(tabs);
        tap(row(follows, "林晚").findViewById(R.id.focus_tv));
        assertToast("取消关注成功");
        // The row can leave later than the toast shows, so this polls for up to 10 s instead of
        // checking once.
        assertTrue(AppStart.waitFor(() -> !AppStart.texts(follows).contains("林晚"), 10000));
        assertShows(follows, "阿杰");
        // The server itself must have dropped the follow, not just the list row.
        assertFalse(AppStart.backend().getState().has("follow", ME, 2));
    }

    /** 关注 on a fan follows them back; the row then shows 已关注. */
    @Test
    public void followAFanBack() throws Exception {
        mark("follow:1:" + ME);
        // Recorded only in the cleanup list, not on the server: the tap below creates the follow
        // of user 1 by user 5, and restoreServer then removes it.
        LibraryJobsTest.marks.add("follow:" + ME + ":1");
        State st = AppStart.backend().getState();
        Activity fans = open(mineLoggedIn(), R.id.fans_tv);
        TextView focus = row(fans, "小明").findViewById(R.id.focus_tv);
        tap(focus);
        assertToast("关注成功");
        assertTrue(st.has("follow", ME, 1));
        // The row is found again on every poll rather than reusing focus, since the list may
        // rebind its rows when it refreshes.
        assertTrue(AppStart.waitFor(() -> "已关注".equals(((TextView) row(fans, "小明").findViewById(R.id.focus_tv)).getText().toString()), 10000));
    }
}
